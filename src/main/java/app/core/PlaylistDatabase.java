package app.core;

import android.content.Context;

import java.util.Vector;

/**
 * The names of the saved playlists, read from the serversplayer table that ServerDatabase keeps
 * (one row per playlist portal, its name in the servername column).
 */
public final class PlaylistDatabase {

    public static PlaylistDatabase instance;
    public final ServerDatabase servers;

    public PlaylistDatabase(Context context) {
        this.servers = ServerDatabase.getInstance(context);
    }

    public static synchronized PlaylistDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new PlaylistDatabase(context);
        }
        return instance;
    }

    /** The names of the rows that hold a server URL, in table order. */
    public synchronized Vector getPlaylistNames() {
        Vector names = new Vector();
        for (Object portal : servers.getActiveServers()) {
            names.add(((PlaylistPortal) portal).name);
        }
        return names;
    }
}
