// Stands in for the missing last-resort factory ConstructorFactory returns when a type has no no-argument constructor.
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class FallbackFactory implements ObjectFactory {
    public final ConstructorFactory owner;
    public final Class rawType;
    public final Type type;

    public FallbackFactory(ConstructorFactory owner, Class rawType, Type type) {
        this.owner = owner;
        this.rawType = rawType;
        this.type = type;
    }

    /** Allocates the instance without running a constructor. */
    @Override
    public Object construct() {
        try {
            Class unsafeClass = Class.forName("sun.misc.Unsafe");
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return unsafeClass.getMethod("allocateInstance", Class.class).invoke(f.get(null), this.rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + this.type, e);
        }
    }
}
