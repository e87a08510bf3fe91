/*
 * Marker interface through which implementing types inherit Cloneable.
 */
package app.core;

public interface CloneableMarker extends Cloneable {
}
