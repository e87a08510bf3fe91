// Stand-in for the media player's clock interface (shrunk library interface, not served).
package app.core;

/** A time source. */
public interface s62 {
}
