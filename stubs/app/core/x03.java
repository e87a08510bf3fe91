// Stand-in for the tintable drawable wrapper marker (shrunk androidx interface, not served under this name).
package app.core;

/** Marks a drawable that already wraps another one. */
public interface x03 {
}
