// Stand-in for the view compat helper (shrunk androidx.core ViewCompat, not served under this name).
package app.core;

import java.util.WeakHashMap;

/** a holds per-view data kept by the compat helpers. */
public final class qu2 {
    public static final WeakHashMap a = new WeakHashMap();

    private qu2() {
    }
}
