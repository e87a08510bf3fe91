package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A saved playlist portal: server, MAC and optional login.
 */
public class PlaylistPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String id;
    public String name;
    public String url;
    public String server;
    public String mac;
    public String user;
    public String password;
    public boolean useCredential;
    /** Set from the is_active column of ServerDatabase. */
    public boolean active;

    public PlaylistPortal() {
    }

    /** A row of ServerDatabase's serversplayer table. */
    public PlaylistPortal(int id, String server, String name, String mac) {
        this.id = String.valueOf(id);
        this.server = server;
        this.name = name;
        this.mac = mac;
    }

    /** The saved portal at this list position, or null. */
    public static PlaylistPortal fromPosition(int position) {
        synchronized (portals) {
            return position >= 0 && position < portals.size() ? (PlaylistPortal) portals.get(position) : null;
        }
    }
}
