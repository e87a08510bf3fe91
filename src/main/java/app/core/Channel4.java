package app.core;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * An Xtream category as the series screens read it: a Category registered by id, whose item
 * multimap is read as items, series, itemList or movies.
 */
public class Channel4 extends Category {
    /** Categories by id, shared with Category.categoriesById. */
    public static final HashMap registry = Category.categoriesById;
    public static final HashMap categories = Category.categoriesById;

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

    /** Reads category_id/category_name/parent_id and registers the category by id. */
    public static Channel4 parse(JSONObject obj) {
        Channel4 category = new Channel4();
        read(category, obj);
        return category;
    }

    static void read(Channel4 category, JSONObject obj) {
        try {
            category.categoryId = obj.getString("category_id");
            category.categoryName = obj.getString("category_name");
            category.parentId = obj.optString("parent_id");
            // The screens list and look up categories by name under id and streamId.
            category.id = category.categoryName;
            category.streamId = category.categoryName;
            category.name = category.categoryName;
            category.lockFlag = category.parentId;
            categoriesById.put(category.categoryId, category);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Channel4 parseChannel(JSONObject obj) {
        return parse(obj);
    }
}
