package app.core;

/**
 * Receives back from the main menu (DpadKeyListener mode 4); the listener set here is a PlaybackController.
 */
public interface MainMenuBackHolder {
}
