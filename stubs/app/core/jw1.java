// Stand-in for a work-state value (shrunk androidx library class, not served under this name).
package app.core;

/** A value passed to a gg2 listener. */
public class jw1 {
}
