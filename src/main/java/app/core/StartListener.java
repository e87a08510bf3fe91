package app.core;

/**
 * Told once the activity's context is available, before onCreate runs.
 */
public interface StartListener {
    void onContextAvailable();
}
