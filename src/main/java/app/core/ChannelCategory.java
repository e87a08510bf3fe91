package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/** A group of an M3U playlist and its channels. */
public class ChannelCategory implements Serializable {
    /** Groups by id. */
    public static final HashMap byId = new HashMap();

    public String name;
    public final Vector channels = new Vector();

    public String getName() {
        return name;
    }

    public Vector getChannels() {
        return channels;
    }
}
