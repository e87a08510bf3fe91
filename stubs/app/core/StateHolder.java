// Stands in for a material behaviour's current animation state holder (renamed in the shrunk build).
package app.core;

/** Holds the state that the running or finished animation put the view in. */
public class StateHolder {
    public int state;
}
