package app.core;

import org.json.JSONObject;

/**
 * A Stalker VOD category as the movie detail screens read it: its id and lock level; see VideoInfo.
 */
public class MovieDetails extends MovieCategory {
    public String category;
    public int accessLevel;

    /** Reads id/title/censored of a portal category. */
    public static MovieDetails fromJson(JSONObject obj) {
        MovieDetails details = new MovieDetails();
        details.id = obj.optString("id");
        details.category = details.id;
        details.categoryId = details.id;
        details.title = obj.optString("title");
        details.name = details.title;
        details.censored = obj.optInt("censored");
        details.accessLevel = details.censored;
        return details;
    }
}
