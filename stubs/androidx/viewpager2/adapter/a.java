// Stand-in for viewpager2's shrunk fragment adapter internals: the grace-period flag j and the
// clean-up step s that app code calls after the grace period ends.
package androidx.viewpager2.adapter;

public class a {
    /** True while fragments that left the screen are kept for a short grace period. */
    public boolean j;

    /** Drops the fragments kept past the grace period; this stand-in keeps none. */
    public void s() {
    }
}
