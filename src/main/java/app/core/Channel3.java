package app.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One Stalker portal item: a live channel, or (through Movie) a VOD entry. Fields are public
 * and filled by the portal parsers, the channel databases and the list screens.
 */
public class Channel3 implements Serializable {
    /** Channels registered by number, as the favourite/history databases load them. */
    public static final HashMap byNumber = new HashMap();

    public int id;
    public String number;
    public String name;
    public String title;
    public String label;
    public String image;
    public String logo;
    public String logoUrl = "";
    public String url;
    public String streamUrl;
    public String rawUrl;
    public String streamType;
    public String posterUrl;
    public String description;
    public String tag_str1 = "";
    public String channelId;
    public String category;
    public String categoryId;
    public String groupId;
    public String archive;
    public int archiveDuration;
    public int linkId;
    public boolean tempUrl;
    public String note;
    public int position;
    public int progress;
    public String seriesId;
    /** EPG pages loaded for this channel. */
    public ProgramListPage epg;
    /** Title of the programme now on air, shown in the channel lists. */
    public String epgTitle;
    public String favouriteName;
    public boolean favouriteChecked;

    /** Drops every registered channel. */
    public static void clearAll() {
        byNumber.clear();
    }

    public static void reset() {
        clearAll();
    }

    public static void resetCache() {
        clearAll();
    }
}
