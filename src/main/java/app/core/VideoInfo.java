package app.core;

import java.util.Vector;

/**
 * A Stalker category with its loaded page of items. items, channels and the inherited tags are
 * one list; level holds the portal's total.
 */
public class VideoInfo extends CategoryEntry {
    public String name;
    public String categoryId;
    public final Vector items = tags;
    public final Vector channels = tags;
    public int maxCount;
    public int count;
    public int channelCount;

    /** The loaded category with this id, or null. */
    public static VideoInfo findById(String id) {
        Object category = CategoryEntry.getById(id);
        return category instanceof VideoInfo ? (VideoInfo) category : null;
    }
}
