package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * The channels of one M3U playlist group.
 */
public class M3uPlaylistGroup implements Serializable {
    public final Vector entries = new Vector();
}
