package app.core;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.torlarex.f2classic.HomeActivity;

/**
 * Puts a full-screen mobile screen back into immersive mode when the system bars come back.
 * mode 8 is the series detail screen (DeferredAction3 kind 10 one second later, which refreshes the
 * layout on tablets only); any other mode (10, the radio player) refreshes the layout at once.
 */
public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;
    public final int mode;

    public UiVisibilityListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Only the bars becoming visible matters; hiding them again needs nothing.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0) {
            return;
        }
        try {
            if (mode == 8) {
                new Handler().postDelayed(new DeferredAction3(10, this), 1000);
            } else {
                HomeActivity.refreshLayout(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
