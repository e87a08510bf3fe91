/*
 * Holds three reflected Method references, named read, write and reset, which are fixed at
 * construction.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodSet {
    public final Method readMethod;
    public final Method writeMethod;
    public final Method resetMethod;

    public MethodSet(Method readMethod, Method writeMethod, Method resetMethod) {
        this.readMethod = readMethod;
        this.writeMethod = writeMethod;
        this.resetMethod = resetMethod;
    }
}
