package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A saved Stalker playlist entry: URL and type.
 */
public class StalkerPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String id;
    public String name;
    public String displayName;
    public String url;
    public String type;
    /** Start of an episode's watch link, before its category and stream ids. */
    public String playbackPrefix;

    /** The saved portal at this list position, or null. */
    public static StalkerPortal fromPosition(int position) {
        synchronized (portals) {
            return position >= 0 && position < portals.size() ? (StalkerPortal) portals.get(position) : null;
        }
    }
}
