package app.core;

/**
 * Carries the holder of a player screen for VisibilityController (types 6, 7, 9 and 10), which
 * reads target back once the logo image is ready. The image request itself is started by the
 * screen, so running this does nothing more.
 */
public final class PlayerLogoRunnable implements Runnable {
    public final Object target;

    public PlayerLogoRunnable(Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
    }
}
