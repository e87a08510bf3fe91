package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

import org.json.JSONObject;

/**
 * An Xtream live category with the channels parsed into it. fromJson registers it by category id.
 */
public class ChannelGroup implements Serializable {
    /** Groups by category id; groups is the same map. */
    public static final HashMap groupsByKey = new HashMap();
    public static final HashMap groups = groupsByKey;

    public String id;
    public String categoryId;
    public String name;
    public String displayName;
    /** parent_id as the portal sends it; "1" marks a locked group. */
    public String lockFlag = "0";
    public final Vector channels = new Vector();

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
