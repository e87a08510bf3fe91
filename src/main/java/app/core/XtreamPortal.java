package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A saved Xtream portal.
 */
public class XtreamPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String id;
    public String name;
    public String displayName;
    public String portalName;
    public String url;
    public String username;
    public String password;
    /** Set when the form saved the portal with a complete login. */
    public boolean enabled;

    /** The saved portal at this list position, or null. */
    public static XtreamPortal fromPosition(int position) {
        synchronized (portals) {
            return position >= 0 && position < portals.size() ? (XtreamPortal) portals.get(position) : null;
        }
    }

    public static XtreamPortal fromIndex(int position) {
        return fromPosition(position);
    }
}
