// Stands in for an injected value provider (javax.inject.Provider under its shrunk name), one of the
// sources Tooltip's second form is built from.
package app.core;

public interface ValueProvider {
    /** The provided value. */
    Object get();
}
