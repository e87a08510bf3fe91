// Stand-in for the HTTP client's queued task (shrunk library class, not served).
package app.core;

/** A named task; a() runs it and returns the delay in ns before it runs again, or -1. */
public abstract class ii2 {
    public final String name;
    public final boolean cancelable;

    public ii2(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long a();
}
