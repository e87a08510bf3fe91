package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A saved M3U playlist URL.
 */
public class M3uPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String id;
    public String name;
    public String displayName;
    public String url;

    /** The saved portal at this list position, or null. */
    public static M3uPortal fromPosition(int position) {
        synchronized (portals) {
            return position >= 0 && position < portals.size() ? (M3uPortal) portals.get(position) : null;
        }
    }
}
