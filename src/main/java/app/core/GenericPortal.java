package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A saved MAC (Stalker) portal: address, name and login.
 */
public class GenericPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String id;
    public String name;
    public String displayName;
    public String portalName;
    public String address;
    public String portalType;
    public String username;
    public String password;
    public boolean requiresLogin;
    public boolean active;

    /** The saved portal at this list position, or null. */
    public static GenericPortal fromPosition(int position) {
        synchronized (portals) {
            return position >= 0 && position < portals.size() ? (GenericPortal) portals.get(position) : null;
        }
    }

    public static GenericPortal fromIndex(int position) {
        return fromPosition(position);
    }
}
