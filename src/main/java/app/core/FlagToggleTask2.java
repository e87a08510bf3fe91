/*
 * Sets the shared AppConfig.flagEnabled when run: taskId 0 turns it on and every other taskId
 * turns it off, so a task built with 1 or −5 behaves the same.
 */
package app.core;

public final class FlagToggleTask2 implements Runnable {
    public final int taskId;

    public FlagToggleTask2(int val) {
        this.taskId = val;
    }
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                AppConfig.flagEnabled = true;
                break;
            }
            default: {
                AppConfig.flagEnabled = false;
                break;
            }
        }
    }
}
