/*
 * Exposes one shared DefaultValue instance, created once when the interface initializes.
 */
package app.core;

public interface Defaults {
    DefaultValue DEFAULT = new DefaultValue();
}
