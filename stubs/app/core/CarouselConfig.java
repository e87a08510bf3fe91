// Stands in for the carousel library's settings (renamed in the shrunk build).
package app.core;

/** Carousel settings that its creator sets. */
public final class CarouselConfig {
    /** Length of a snap or rotate animation, in ms. */
    public int flingDuration;
    /** Lowest item alpha, 0 to 255. */
    public int minAlpha;
}
