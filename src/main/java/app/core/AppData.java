package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Shared lists of the loaded Xtream/M3U content. Several names read one object: the screens were
 * written against different names for the same list.
 */
public class AppData {
    /** Every loaded movie, series and live channel. */
    public static final StreamList allMovies = new StreamList();
    /** The loaded playlist's movies and series by group (M3uParser); an account's fill allMovies and allSeries by title. */
    public static final ItemList movies = new ItemList();
    public static final ItemList vodCache = allMovies;
    public static final ItemList allSeries = new ItemList();
    public static final ItemList series = new ItemList();
    public static final ItemList seriesList = allSeries;
    public static final ItemList seriesCache = allSeries;
    public static final Vector channels = Channel2.channels;
    public static final Vector channelList = channels;
    public static final Vector liveChannels = channels;

    /** Xtream live groups as loaded, in order. */
    public static final Vector groups = new Vector();
    public static final Vector channelGroups = groups;
    /** Category ids in the order the live groups arrived. */
    public static final Vector categoryKeys = new Vector();
    public static final Vector categoryIds = categoryKeys;

    public static final Vector categories = new Vector();
    public static final Vector categoryNames = new Vector();
    public static final Vector entries = new Vector();
    public static final Vector items = new Vector();

    public static final Vector favouriteIds = new Vector();
    public static final Vector favouriteItemIds = favouriteIds;
    public static final Vector favouriteKeys = new Vector();
    public static final Vector favouriteNames = new Vector();

    public static final HashMap categoryCache = new HashMap();
    public static final HashMap categoryMap = categoryCache;
    public static final HashMap detailCache = new HashMap();
    /** Episode groups of the open series by season number. */
    public static final TreeMap episodeGroups = new TreeMap();
    public static final TreeMap seasons = episodeGroups;

    public static MovieItem2 currentItem;
    public static MovieItem2 selected;
    public static MovieItem2 selectedMovie;
    public static MovieItem2 selectedDetailMovie;
    public static SeriesItem selectedItem;
    public static SeriesItem selectedSeries;

    /** The Xtream movie category with this name, or null. */
    public static Channel4 getCategory(String name) {
        return getCategory(Category.categoriesById, name);
    }

    /** The Xtream series category with this name, or null. */
    public static Channel4 getSeriesCategory(String name) {
        return getCategory(Channel4.registry, name);
    }

    static Channel4 getCategory(HashMap byId, String name) {
        synchronized (byId) {
            Iterator it = byId.values().iterator();
            while (it.hasNext()) {
                Object category = it.next();
                if (category instanceof Channel4 && ((Channel4) category).categoryName.equals(name)) {
                    return (Channel4) category;
                }
            }
        }
        return null;
    }

    public static Channel4 findCategory(String name) {
        return getCategory(name);
    }

    public static Category loadDetails(String name) {
        return getCategory(name);
    }

    /** Names of the live groups, in load order. */
    public static Vector getGroupNames() {
        Vector names = new Vector();
        for (Object group : groups) {
            names.add(((ChannelGroup) group).name);
        }
        return names;
    }

    public static Vector getCategoryNames() {
        return getGroupNames();
    }

    /** The live group with this name, or null. */
    public static ChannelGroup getGroup(String name) {
        for (Object group : groups) {
            if (((ChannelGroup) group).name.equals(name)) {
                return (ChannelGroup) group;
            }
        }
        return null;
    }

    /** Files a season's episodes under its number, so seasons iterate in number order. */
    public static void putEpisodeGroup(String season, EpisodeGroup group) {
        episodeGroups.put(Integer.valueOf(season.trim()), group);
    }

    public static void putSeason(String season, EpisodeGroup group) {
        putEpisodeGroup(season, group);
    }

    public static void setSelectedMovie(MovieItem2 movie) {
        selectedMovie = movie;
        selectedDetailMovie = movie;
    }
}
