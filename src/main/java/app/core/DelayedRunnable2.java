/*
 * Runnable that acts on a Refresher by code: 0 turns the refreshing state off, and any other value
 * calls refreshNow() at once.
 */
package app.core;

public final class DelayedRunnable2 implements Runnable {
    private final Refresher target;
    private final int action;

    public DelayedRunnable2(Refresher refresher, int val) {
        this.action = val;
        this.target = refresher;
    }

    @Override
    public void run() {
        switch(this.action) {
            case 0:
                this.target.setRefreshing(false);
                return;
            default:
                this.target.refreshNow();
                return;
        }
    }
}
