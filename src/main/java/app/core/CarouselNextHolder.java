package app.core;

/**
 * Called when right is pressed on the last carousel item (DpadKeyListener mode 7).
 */
public interface CarouselNextHolder {
    void onNext();
}
