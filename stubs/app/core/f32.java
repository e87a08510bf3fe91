// Stand-in for the HTTP request queue's response listener (shrunk library interface, not served).
package app.core;

/** Receives the body of a successful request. */
public interface f32 {
    void h(String response);
}
