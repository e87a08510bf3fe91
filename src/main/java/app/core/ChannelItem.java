package app.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A live channel of an Xtream/M3U playlist as the list screens show it. Channel2 is the full
 * model; this base holds what the M3U screens read.
 */
public class ChannelItem implements Serializable {
    /** Loaded channels by name, the key the favourites store keeps; read under several names. */
    public static final HashMap byId = new HashMap();
    public static final HashMap channelMap = byId;

    public String name;
    public String streamId;
    public String logoUrl = "";

    public String getName() {
        return name;
    }
}
