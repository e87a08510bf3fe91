package app.core;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Xtream live stream. parse registers it by name, in Channel2.channels and in its category's
 * ChannelGroup.
 */
public class Channel2 extends ChannelItem {
    public static final Vector channels = new Vector();
    public static final HashMap channelsById = byId;
    public static final HashMap byName = byId;

    public String id;
    public String groupKey;
    /** Days of catch-up when archive (Channel3) is "1". */
    public String archiveDuration = "0";
    public String currentProgram = "";

    /** Reads one get_live_streams entry; a missing name or stream_id throws. */
    public static Channel2 parse(JSONObject obj) throws JSONException {
        Channel2 channel = new Channel2();
        channel.name = obj.getString("name");
        channel.title = channel.name;
        channel.streamId = obj.getString("stream_id");
        channel.id = channel.streamId;
        channel.logo = obj.optString("stream_icon", "");
        channel.logoUrl = channel.logo;
        channel.categoryId = obj.optString("category_id");
        channel.groupKey = channel.categoryId;
        channel.archive = obj.optString("tv_archive", "0");
        channel.archiveDuration = obj.optString("tv_archive_duration", "0");
        ChannelGroup group = (ChannelGroup) ChannelGroup.groupsByKey.get(channel.categoryId);
        channel.category = group != null ? group.name : "";
        synchronized (channels) {
            channels.add(channel);
            byId.put(channel.name, channel);
        }
        if (group != null) {
            group.channels.add(channel);
        }
        return channel;
    }
}
