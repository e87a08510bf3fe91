// Stand-in for a background call's result callback (shrunk androidx.core class, not served under this name).
package app.core;

/** Receives the result of a call made off the main thread. */
public interface dt extends rh0 {
}
