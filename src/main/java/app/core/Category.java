/*
 * Holds one category parsed from a JSON object and registers it in the static categoriesById map.
 * That map is a LinkedHashMap, so it keeps ids in first-insertion order, and findById looks
 * entries up there.
 */
package app.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import org.json.JSONObject;

public class Category implements Serializable {
    public String categoryId;
    public String categoryName;
    public String parentId;
    public final SortedListMultimap requestQueue;
    /** By id, in the order the account gave them. */
    public static final HashMap categoriesById = new LinkedHashMap<String, Category>();

    public static Category findById(String id) {
        return (Category) categoriesById.get(id);
    }
    /**
     * If category_id or category_name is missing, the error is printed and the half-filled
     * Category is still returned, but it reaches the map only after both reads succeed. A missing
     * parent_id does not fail the parse. A repeated id replaces the earlier entry while keeping
     * its original position.
     */
    public static Category parse(JSONObject obj) {
        Category category = new Category();
        try {
            category.categoryId = obj.getString("category_id");
            category.categoryName = obj.getString("category_name");
            category.parentId = obj.optString("parent_id");

            // Store the category in the HashMap
            categoriesById.put(category.categoryId, category);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return category;
    }


    public Category() {
        Comparator2 cmp = new Comparator2(4);
        BaseComparator c = ComparatorDefaults.natural;
        requestQueue = new SortedListMultimap(cmp, Objects.requireNonNull(c));
    }
}
