// Stand-in for the media player's value supplier interface (renamed ExoPlayer/Guava Supplier, not served).
package app.core;

/** Hands out a value on request. */
public interface Supplier {
    Object get();
}
