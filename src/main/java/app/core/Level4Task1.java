package app.core;

import android.app.Activity;

/**
 * Plays the selected item of a ViewFragment in the quality just picked (mode 1). A newer task
 * marks this one cancelled, and a cancelled task plays nothing.
 */
public final class Level4Task1 implements Runnable {
    public final ViewFragment fragment;
    public final Activity activity;
    public final Object item;
    public final int mode;
    public volatile boolean cancelled;

    public Level4Task1(ViewFragment fragment, Activity activity, Object item, int mode) {
        this.fragment = fragment;
        this.activity = activity;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (cancelled || activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                if (!cancelled && fragment.selectedItem == item) {
                    fragment.playSelectedItem();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
