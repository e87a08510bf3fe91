package app.core;

import java.util.HashMap;

/**
 * A live channel of an Xtream/M3U playlist as the list screens show it. Channel2 is the full
 * model; this base holds what the M3U screens read. The channel lists (ChannelListAdapter2) read
 * every kind of channel as the Stalker Channel3, so the playlist channels are Channel3s too.
 */
public class ChannelItem extends Channel3 {
    /** Loaded channels by name, the key the favourites store keeps; read under several names. */
    public static final HashMap byId = new HashMap();
    public static final HashMap channelMap = byId;

    public String streamId;

    public String getName() {
        return name;
    }
}
