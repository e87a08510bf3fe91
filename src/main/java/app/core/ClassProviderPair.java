/*
 * Holds a Class together with a ClassAdapter in two final fields, set once.
 */
package app.core;

public final class ClassProviderPair {
    public final Class type;
    public final ClassAdapter provider;

    public ClassProviderPair(Class type, ClassAdapter provider) {
        this.type = type;
        this.provider = provider;
    }
}
