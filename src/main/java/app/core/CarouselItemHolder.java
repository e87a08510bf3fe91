package app.core;

/**
 * Called when left is pressed on the first carousel item (DpadKeyListener mode 7).
 */
public interface CarouselItemHolder {
    void onClick();
}
