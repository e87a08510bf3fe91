// Stand-in for a result consumer (shrunk androidx.core Consumer, not served under this name).
package app.core;

/** Receives a value. */
public interface rh0 {
    void a(Object value);
}
