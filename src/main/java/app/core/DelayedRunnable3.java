package app.core;

/**
 * Posted 500 ms after ScreenUpdateTask (action 0) switched the series screen to a category
 * (branch 0 favourites, 1 history, 2 a cached category): the switch is done, so the next category
 * selection may be handled again.
 */
public final class DelayedRunnable3 implements Runnable {
    public final ScreenUpdateTask task;
    public final int branch;

    public DelayedRunnable3(ScreenUpdateTask task, int branch) {
        this.task = task;
        this.branch = branch;
    }

    @Override
    public final void run() {
        task.host.isSelectionPending = false;
    }
}
