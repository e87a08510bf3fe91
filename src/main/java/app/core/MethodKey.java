/*
 * Key that identifies a reflected method by an int id and the method's name, and makes the method
 * accessible when created.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int id;
    public final Method method;

    public MethodKey(int id, Method method) {
        this.id = id;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof MethodKey)) return false;
        MethodKey object = (MethodKey) obj;
        // Parameter types and the declaring class are ignored, so overloads sharing an id and a
        // name compare equal.
        return (this.id != object.id) ?
                false : this.method.getName().equals(object.method.getName());
    }

    @Override
    public final int hashCode() {
        // Combines the name hash with 31 times the id, using the same two parts as equals.
        int key = this.id;
        return this.method.getName().hashCode() + key * 31;
    }
}
