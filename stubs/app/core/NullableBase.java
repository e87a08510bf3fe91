// Stands in for the shrunk base class of NullBaseSubclass: it keeps the one value its subclass hands on (null there).
package app.core;

public abstract class NullableBase {
    public final Object value;

    protected NullableBase(Object value) {
        this.value = value;
    }
}
