package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.R;

/**
 * UI step of the M3U timeshift screen's player state handling, run on the UI thread or posted
 * after a delay. code: 0 buffering shows the status view; 1 ready hides the status view and the
 * end overlay; 2 and 4 play the current program again after a reset; 3 resets the player after a
 * first error; 5 gives up after a failed retry and switches to live.
 */
public final class ActivityTask implements Runnable {
    public final Activity target;
    public final int code;

    public ActivityTask(Activity target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        LiveTimeshiftM3uActivity activity = (LiveTimeshiftM3uActivity) target;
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
                    new Thread(new FocusDelayRunnable(8, activity, activity.currentUrl)).start();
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
