// Stand-in for the image loader's utility class (shrunk Glide Util, not served under this name).
package app.core;

import java.util.ArrayList;
import java.util.Collection;

/** Collection helpers. */
public final class fs2 {
    private fs2() {
    }

    /** A copy of the collection that is safe to walk while the original changes. */
    public static ArrayList d(Collection collection) {
        return new ArrayList(collection);
    }
}
