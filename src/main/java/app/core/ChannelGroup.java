package app.core;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONObject;

/**
 * An Xtream live category with the channels parsed into it. fromJson registers it by category id.
 */
public class ChannelGroup extends M3uPlaylistGroup {
    /** Groups by category id; groups is the same map. */
    public static final HashMap groupsByKey = new HashMap();
    public static final HashMap groups = groupsByKey;

    public String id;
    public String categoryId;
    public String name;
    public String displayName;
    /** parent_id as the portal sends it; "1" marks a locked group. */
    public String lockFlag = "0";
    /** The group's channels; the PIN check (MainController) reads them as the playlist group's entries. */
    public final Vector channels = entries;

    /** Reads category_id/category_name/parent_id; null when a key is missing. */
    public static ChannelGroup fromJson(JSONObject obj) {
        try {
            ChannelGroup group = new ChannelGroup();
            group.categoryId = obj.getString("category_id");
            group.id = group.categoryId;
            group.name = obj.getString("category_name");
            group.displayName = group.name;
            group.lockFlag = obj.optString("parent_id", "0");
            synchronized (groupsByKey) {
                if (!groupsByKey.containsKey(group.categoryId)) {
                    AppData.categoryKeys.add(group.categoryId);
                }
                groupsByKey.put(group.categoryId, group);
            }
            return group;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
