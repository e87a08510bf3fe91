// Stand-in for the HTTP request queue's error listener (shrunk library interface, not served).
package app.core;

/** Receives the error of a failed request. */
public interface e32 {
    void n(ey2 error);
}
