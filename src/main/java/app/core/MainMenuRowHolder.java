package app.core;

/**
 * Receives left on the first main menu item (DpadKeyListener mode 4).
 */
public interface MainMenuRowHolder {
}
