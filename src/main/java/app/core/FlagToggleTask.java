/*
 * Sets the shared AppConfig.enabled flag when run: mode 0 turns it on, and any other mode turns it
 * off.
 */
package app.core;

public final class FlagToggleTask implements Runnable {
    public final int mode;
    public FlagToggleTask(int i) {
        this.mode = i;
    }
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppConfig.enabled = true;
                break;
            default:
                AppConfig.enabled = false;
        }
    }
}
