// Stands in for a library's default-marker object (renamed in the shrunk build).
package app.core;

/** The shared default marker that Defaults.DEFAULT holds. */
public final class DefaultValue {
}
