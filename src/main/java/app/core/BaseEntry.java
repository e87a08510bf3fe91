/*
 * Abstract LinkedNode subclass whose constructor always passes 0 to the superclass.
 */
package app.core;

public abstract class BaseEntry extends LinkedNode {
    protected BaseEntry() {
        super(0);
    }
}
