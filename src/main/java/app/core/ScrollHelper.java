package app.core;

/** Scroll state of a detail panel. */
public class ScrollHelper {
}
