package app.core;

import java.util.HashMap;
import java.util.Vector;

/** A live group of an M3U playlist and its channels (M3uParser files them by name). */
public class ChannelCategory extends M3uChannelGroup {
    /** Groups by id. */
    public static final HashMap byId = new HashMap();

    public String name;
    /** The group's channels; the PIN check (MainController) reads them as the group's entries. */
    public final Vector channels = entries;

    public String getName() {
        return name;
    }

    public Vector getChannels() {
        return channels;
    }
}
