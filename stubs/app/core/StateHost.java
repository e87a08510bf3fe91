// Stands in for the view whose state SavedFragmentState keeps (a library view renamed in the shrunk build); only its class loader is used.
package app.core;

/** Names the class loader that saved adapter state is read with. */
public final class StateHost {
    private StateHost() {
    }
}
