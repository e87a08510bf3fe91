package app.core;

import com.torlarex.f2classic.CSMRlox23;

/**
 * Posted once the details of the selected series are in: loads its backdrop (or the fallback
 * picture) behind the detail view.
 */
public final class ShowDetailsRunnable implements Runnable {
    public final CSMRlox23 activity;

    public ShowDetailsRunnable(CSMRlox23 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadBackdrop();
    }
}
