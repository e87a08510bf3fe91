package core;

import com.torlarex.f2classic.CMMRwqs87;

/**
 * Posted once the details of the selected movie are in: loads its backdrop (or the fallback
 * picture) behind the detail view.
 */
public final class InfoRevealTask implements Runnable {
    public final CMMRwqs87 activity;

    public InfoRevealTask(CMMRwqs87 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadBackdrop();
    }
}
