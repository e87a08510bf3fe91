package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.R;

/**
 * UI step of the Stalker timeshift screen's player state handling, run on the UI thread or posted
 * after a delay. code: 0 buffering shows the status view; 1 ready hides the status view and the
 * end overlay; 2 and 4 play the current program again after a reset; 3 resets the player after a
 * first error; 5 gives up after a failed retry and switches to live.
 */
public final class StalkerRetryTask implements Runnable {
    public final PlayerDialogHolder handler;
    public final int code;

    public StalkerRetryTask(PlayerDialogHolder handler, int code) {
        this.handler = handler;
        this.code = code;
    }

    @Override
    public final void run() {
        LiveTimeshiftStalkerActivity activity = (LiveTimeshiftStalkerActivity) handler.activity;
        try {
            switch (code) {
                case 0:
                    activity.statusView.setVisibility(View.VISIBLE);
                    return;
                case 1:
                    activity.statusView.setVisibility(View.GONE);
                    activity.endOverlay.setVisibility(View.GONE);
                    return;
                case 2:
                case 4:
                    new Thread(new FocusDelayRunnable(9, activity, activity.currentUrl)).start();
                    return;
                case 3:
                    activity.resetPlayer();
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
