/*
 * Final subclass of NullableBase that always passes null to its superclass constructor.
 */
package app.core;

public final class NullBaseSubclass extends NullableBase {
    protected NullBaseSubclass() {
        super(null);
    }
}
