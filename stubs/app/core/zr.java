// Stand-in for a connection event (shrunk library class, not served).
package app.core;

/** b is the new connection state. */
public class zr {
    public final yr b;

    public zr(yr state) {
        this.b = state;
    }
}
