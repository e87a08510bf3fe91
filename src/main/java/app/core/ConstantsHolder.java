/*
 * Exposes one shared Constants object, made as an empty anonymous subclass.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final Constants INSTANCE = new Constants() {};
}
