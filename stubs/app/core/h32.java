// Stand-in for the HTTP request queue's response holder (shrunk library class, not served).
package app.core;

/** A parsed response: result (b) or error (d, null on success); a marks an intermediate one. */
public class h32 {
    public boolean a;
    public final Object b;
    public final Object d;

    public h32(Object result, ey2 error) {
        this.b = result;
        this.d = error;
    }
}
