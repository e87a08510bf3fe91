// Stands in for the carousel library's scroll listener (renamed in the shrunk build).
package app.core;

/** Told about carousel scrolling; the carousel ignores the one it is given. */
public interface CarouselScrollListener {
}
