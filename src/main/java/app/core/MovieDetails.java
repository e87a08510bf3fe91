package app.core;

import org.json.JSONObject;

/**
 * A Stalker VOD category as the movie detail screens read it: its id and lock level; see VideoInfo.
 */
public class MovieDetails extends MovieCategory {
    public String category;
    public int accessLevel;

    /**
     * Reads an Xtream movie category (category_id, category_name, parent_id), the one caller's
     * answer: the category is registered by id as the Xtream screens look it up (Channel4), and
     * category holds its name, the name the screen lists, hides and orders it by.
     */
    public static MovieDetails fromJson(JSONObject obj) {
        Channel4 parsed = Channel4.parse(obj);
        MovieDetails details = new MovieDetails();
        details.id = parsed.categoryId;
        details.categoryId = parsed.categoryId;
        details.category = parsed.categoryName;
        details.title = parsed.categoryName;
        details.name = parsed.categoryName;
        return details;
    }
}
