package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerCase2Activity;
import com.torlarex.f2classic.R;

/**
 * UI step of the second Stalker timeshift screen's player state handling, run on the UI thread or posted
 * after a delay. code: 0 buffering shows the status view; 1 ready hides the status view and the
 * controls shown at the end; 2 and 4 play the current program again after a reset; 3 releases the player after a
 * first error; 5 gives up after a failed retry and switches to live.
 */
public final class CaseTwoTask implements Runnable {
    public final PlayerDialogHolder handler;
    public final int code;

    public CaseTwoTask(PlayerDialogHolder handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public final void run() {
        LiveTimeshiftStalkerCase2Activity activity = (LiveTimeshiftStalkerCase2Activity) handler.activity;
        try {
            switch (code) {
                case 0:
                    activity.statusView.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    activity.statusView.setVisibility(View.GONE);
                    activity.controlsView.setVisibility(View.GONE);
                    return;
                case 2:
                case 4:
                    new Thread(new FocusDelayRunnable(10, activity, activity.streamUrl)).start();
                    return;
                case 3:
                    activity.releasePlayer();
                    return;
                default:
                    Toast.makeText(activity, activity.getResources().getString(R.string.retry_failed), Toast.LENGTH_LONG).show();
                    activity.goToLive();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
