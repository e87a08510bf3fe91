// Stand-in for the list layout manager's prefetch part (shrunk androidx.recyclerview LayoutManager, not served under this name).
package app.core;

/** i: item prefetch on; j: most prefetched so far; k: counted while nested. */
public class xz1 {
    public boolean i = true;
    public int j;
    public boolean k;

    /** Adds the positions to prefetch for a nested list of itemCount items. */
    public void j(int itemCount, PrefetchRing registry) {
    }

    /** Adds the positions to prefetch for a scroll of dx, dy. */
    public void i(int dx, int dy, Object state, PrefetchRing registry) {
    }
}
