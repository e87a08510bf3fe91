package app.core;

/**
 * Called when left is pressed on the first item of a shelf (DpadKeyListener mode 3).
 */
public interface ShelfActionHolder {
    void onAction();
}
