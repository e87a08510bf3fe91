package app.core;

import java.util.LinkedList;
import java.util.Vector;

/**
 * The live categories of the multiscreen channel list: the EPG requests waiting to be sent (one
 * channel JSON string each) and the channels of the "*" (all) category.
 */
public final class CategoryCache {
    /** Channel JSON strings whose EPG is still to be fetched, oldest first. */
    public static final LinkedList epgQueue = new LinkedList();
    /** The loaded channels of the "*" category. */
    public static final Vector channels = CategoryRegistry.channels;

    /** The loaded live category with this title (case ignored), or null. */
    public static VideoInfo getCategory(String title) {
        synchronized (CategoryRegistry.lock) {
            for (Object category : CategoryRegistry.categories) {
                if (category instanceof VideoInfo && title != null && title.equalsIgnoreCase(((VideoInfo) category).title)) {
                    return (VideoInfo) category;
                }
            }
        }
        return null;
    }
}
