package app.core;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * One Xtream VOD entry. parseMovie registers it by stream id and files it under its category and,
 * once, in AppData.allMovies.
 */
public class MovieItem2 extends VodStream implements Comparable {
    /** The same map as VodStream.streamsById, read under the names the screens use. */
    public static final HashMap byId = streamsById;
    public static final HashMap itemsByKey = streamsById;
    public static final HashMap allItems = streamsById;
    public static final HashMap registry = streamsById;
    public static final HashMap<String, MovieItem2> groupsByName = streamsById;

    /** stream_id, under the names the screens read it. */
    public String id;
    public String itemId;
    public String vodId;
    public String channelId;
    public String logo = "";
    public String categoryId;
    public String extension;
    public String addedTime;
    public String addedTimestamp;
    /** Key of the backdrop shown for this movie: its stream id. */
    public String backdropKey;

    public static MovieItem2 parseMovie(JSONObject obj) {
        MovieItem2 item = new MovieItem2();
        try {
            item.streamId = obj.getString("stream_id");
            item.id = item.streamId;
            item.itemId = item.streamId;
            item.vodId = item.streamId;
            item.channelId = item.streamId;
            item.backdropKey = item.streamId;
            item.name = obj.getString("name");
            item.title = item.name;
            item.movieId = item.streamId;
            item.logo = obj.optString("stream_icon", "");
            item.posterUrl = item.logo;
            item.rating = obj.optString("rating", "");
            item.extension = obj.optString("container_extension", "mp4");
            item.categoryId = obj.optString("category_id");
            String added = obj.has("added") && !obj.isNull("added") ? obj.optString("added") : null;
            item.added = added;
            item.addedTime = added;
            item.addedTimestamp = added;
            Category category = Category.findById(item.categoryId);
            item.categoryName = category != null ? category.categoryName : "";
            synchronized (streamsById) {
                streamsById.put(item.streamId, item);
            }
            // A movie loaded again (the whole list after its group) is listed once.
            boolean listed = false;
            for (Object same : AppData.allMovies.get(item.name)) {
                listed = listed || same instanceof MovieItem2 && item.streamId.equals(((MovieItem2) same).streamId);
            }
            if (!listed) {
                AppData.allMovies.put(item.name, item);
            }
            if (category != null) {
                category.requestQueue.put(item.name, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    public String getBackdropKey() {
        return backdropKey;
    }

    /** Movies sort by name, then stream id. */
    @Override
    public int compareTo(Object other) {
        MovieItem2 item = (MovieItem2) other;
        int byName = String.valueOf(name).compareToIgnoreCase(String.valueOf(item.name));
        return byName != 0 ? byName : String.valueOf(streamId).compareTo(String.valueOf(item.streamId));
    }
}
