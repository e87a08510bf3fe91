package app.core;

import com.torlarex.f2classic.CUPSMwax43;

/**
 * Posted to the CUPSMwax43 grid when the category list closes (mode 0): the grid takes focus
 * again on its first channel and the counter shows that position.
 */
public final class ResetSelectionTask implements Runnable {
    public final int mode;
    public final CUPSMwax43 activity;

    public ResetSelectionTask(int mode, CUPSMwax43 activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            activity.channelGrid.setSelectedPosition(0);
            activity.channelGrid.requestFocus();
            CUPSMwax43.updateCounter(activity, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
