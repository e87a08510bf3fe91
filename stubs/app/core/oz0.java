// Stand-in for a scheduled work entry (shrunk library class, not served).
package app.core;

/** One entry waiting for the network. */
public class oz0 {
    public final Runnable work;

    public oz0(Runnable work) {
        this.work = work;
    }
}
