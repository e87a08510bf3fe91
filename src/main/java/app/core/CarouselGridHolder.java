package app.core;

/**
 * Called when up is pressed on a carousel item (DpadKeyListener mode 7).
 */
public interface CarouselGridHolder {
    void onSelect();
}
