package app.core;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One series (Xtream get_series entry, or through Episode a Stalker series). The parse methods
 * register the series by its id and add it to its category and to AppData.allSeries.
 */
public class SeriesItem implements Serializable, Comparable {
    /** Loaded series by series id; the other names read the same map. */
    public static final HashMap byId = new HashMap();
    public static final HashMap itemsById = byId;
    public static final HashMap registry = byId;
    public static final HashMap episodeMap = byId;

    public String id;
    public String seriesId;
    public String streamId;
    public String identifier;
    /** The id the favourites/history tables keep in chId. */
    public String chId;
    /** Key of the backdrop shown for this series: its id. */
    public String backdropKey;
    public String name;
    public String title;
    public String posterUrl;
    public String logo;
    public String image;
    public String plot;
    public String description;
    public String cast;
    public String director;
    public String genre = "";
    public String releaseDate = "";
    public String rating;
    public String imdbId;
    public String tmdbId;
    public String category;
    public String categoryName;
    /** last_modified, in seconds, under the names the screens read it. */
    public String added;
    public String addedTimestamp;
    public String airTimestamp;
    public String timestamp;

    /** Reads one Xtream series object; nothing is registered. */
    public static SeriesItem fromJson(JSONObject obj) {
        SeriesItem item = new SeriesItem();
        try {
            item.id = obj.optString("series_id", obj.optString("id"));
            item.seriesId = item.id;
            item.streamId = item.id;
            item.identifier = item.id;
            item.chId = item.id;
            item.backdropKey = item.id;
            item.name = obj.optString("name");
            item.title = item.name;
            item.posterUrl = obj.optString("cover", obj.optString("stream_icon"));
            item.logo = item.posterUrl;
            item.image = item.posterUrl;
            item.plot = obj.optString("plot");
            item.description = item.plot;
            item.cast = obj.optString("cast");
            item.director = obj.optString("director");
            item.genre = obj.optString("genre");
            item.releaseDate = obj.optString("releaseDate", obj.optString("release_date"));
            item.rating = obj.optString("rating");
            item.imdbId = item.rating;
            item.tmdbId = obj.optString("tmdb", obj.optString("tmdb_id"));
            item.category = obj.optString("category_id");
            Category category = (Category) Channel4.registry.get(item.category);
            item.categoryName = category != null ? category.categoryName : "";
            String modified = obj.has("last_modified") && !obj.isNull("last_modified") ? obj.optString("last_modified") : null;
            item.added = modified;
            item.addedTimestamp = modified;
            item.airTimestamp = modified;
            item.timestamp = modified;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Reads one series, registers it by id, files it under its category and, once, in
     * AppData.allSeries. Returns the series.
     */
    public static SeriesItem parse(JSONObject obj) {
        SeriesItem item = fromJson(obj);
        synchronized (byId) {
            byId.put(item.seriesId, item);
        }
        // A series loaded again (with a category holding it) is listed once.
        boolean listed = false;
        for (Object same : AppData.allSeries.get(item.name)) {
            listed = listed || item.seriesId.equals(((SeriesItem) same).seriesId);
        }
        if (!listed) {
            AppData.allSeries.put(item.name, item);
        }
        Category category = (Category) Channel4.registry.get(item.category);
        if (category != null) {
            category.requestQueue.put(item.name, item);
        }
        return item;
    }

    public static SeriesItem parseSeries(JSONObject obj) {
        return parse(obj);
    }

    public String getPlot() {
        return plot != null ? plot : description;
    }

    public String getId() {
        return id;
    }

    /** Series sort by name, then id, so equal names still stay apart. */
    @Override
    public int compareTo(Object other) {
        SeriesItem item = (SeriesItem) other;
        int byName = String.valueOf(name).compareToIgnoreCase(String.valueOf(item.name));
        return byName != 0 ? byName : String.valueOf(id).compareTo(String.valueOf(item.id));
    }
}
