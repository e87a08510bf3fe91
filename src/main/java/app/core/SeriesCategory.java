package app.core;

import org.json.JSONObject;

/**
 * An Xtream series category as the mobile series screen lists it: a Channel4, whose itemList
 * collects the category's series as they are parsed.
 */
public class SeriesCategory extends Channel4 {

    /** Reads category_id, category_name and parent_id and registers the category by id. */
    public static SeriesCategory parse(JSONObject obj) {
        SeriesCategory category = new SeriesCategory();
        read(category, obj, registry);
        return category;
    }
}
