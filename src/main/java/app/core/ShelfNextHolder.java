package app.core;

/**
 * Called when right is pressed on the last episode of a shelf (DpadKeyListener mode 3).
 */
public interface ShelfNextHolder {
    void onNext();
}
