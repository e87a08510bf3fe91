package app.core;

/**
 * Called when up is pressed on a shelf item (DpadKeyListener mode 3).
 */
public interface ShelfSelectHolder {
    void onSelect();
}
