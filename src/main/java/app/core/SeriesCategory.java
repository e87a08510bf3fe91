package app.core;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * An Xtream series category.
 */
public class SeriesCategory implements Serializable {
    public String id;
    public String name;

    /** Reads category_id and category_name. */
    public static SeriesCategory parse(JSONObject obj) {
        SeriesCategory category = new SeriesCategory();
        category.id = obj.optString("category_id");
        category.name = obj.optString("category_name");
        return category;
    }
}
