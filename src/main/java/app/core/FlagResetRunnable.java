package app.core;

/**
 * Sets or clears the shared flag depending on the mode.
 */
public final class FlagResetRunnable implements Runnable {

    public final int mode;

    public FlagResetRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Mode 0 sets AppConfig.active to true, and every other mode clears it.
        switch (mode) {
            case 0:
                AppConfig.active = true;
                break;
            default:
                AppConfig.active = false;
                break;
        }
    }
}
