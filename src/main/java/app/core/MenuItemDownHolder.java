package app.core;

/**
 * Called on a key press of an ActorsMediaAdapter card (DpadKeyListener mode 0).
 */
public interface MenuItemDownHolder {
    void moveDown();
}
