// Stand-in for a work-state listener (shrunk androidx library interface, not served under this name).
package app.core;

/** Receives a jw1 value. */
public interface gg2 {
    void a(jw1 value);
}
