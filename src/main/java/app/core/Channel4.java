package app.core;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * An Xtream category as the series screens read it: a Category registered by id, whose item
 * multimap is read as items, series, itemList or movies.
 */
public class Channel4 extends Category {
    /** Series categories by id, in the order the account gave them; the movie ones are in Category.categoriesById. */
    public static final HashMap registry = new LinkedHashMap<String, Category>();
    public static final HashMap categories = registry;

    /** The category's name: the screens list, hide and look up categories by it under these names. */
    public String id;
    public String streamId;
    public String name;
    /** parent_id as the portal sends it; "1" marks a locked category. */
    public String lockFlag = "0";
    public final ItemList items;
    public final ItemList series;
    public final ItemList itemList;
    public final ItemList movies;

    public Channel4() {
        super();
        items = requestQueue;
        series = requestQueue;
        itemList = requestQueue;
        movies = requestQueue;
    }

    /** Reads a movie category's category_id/category_name/parent_id and registers it by id. */
    public static Channel4 parse(JSONObject obj) {
        Channel4 category = new Channel4();
        read(category, obj, categoriesById);
        return category;
    }

    static void read(Channel4 category, JSONObject obj, HashMap byId) {
        try {
            category.categoryId = obj.getString("category_id");
            category.categoryName = obj.getString("category_name");
            category.parentId = obj.optString("parent_id");
            // The screens list and look up categories by name under id and streamId.
            category.id = category.categoryName;
            category.streamId = category.categoryName;
            category.name = category.categoryName;
            category.lockFlag = category.parentId;
            byId.put(category.categoryId, category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Reads a series category and registers it by id among the series ones. */
    public static Channel4 parseChannel(JSONObject obj) {
        Channel4 category = new Channel4();
        read(category, obj, registry);
        return category;
    }
}
