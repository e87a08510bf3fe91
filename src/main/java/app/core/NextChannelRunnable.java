package app.core;

/**
 * The follow-up that DeferredAction3 action 0 posts after the multiscreen switch delay (task 29):
 * the second screen was announced, so the third one is announced next (DeferredAction3 action 2
 * on the same ChannelSwitchHolder; an empty third screen is skipped there).
 */
public final class NextChannelRunnable implements Runnable {
    public final int task;
    public final DeferredAction3 previous;

    public NextChannelRunnable(int task, DeferredAction3 previous) {
        this.task = task;
        this.previous = previous;
    }

    @Override
    public void run() {
        try {
            new DeferredAction3(2, previous.target).run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
