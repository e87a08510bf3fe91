// Stands in for the missing factory ConstructorFactory builds around a type's no-argument constructor.
package app.core;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;

public class Frame implements ObjectFactory {
    public final ConstructorFactory owner;
    public final AccessibleObject constructor;
    public final int kind;

    public Frame(ConstructorFactory owner, AccessibleObject constructor, int kind) {
        this.owner = owner;
        this.constructor = constructor;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        try {
            return ((Constructor) this.constructor).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke " + this.constructor + " with no args", e);
        }
    }
}
