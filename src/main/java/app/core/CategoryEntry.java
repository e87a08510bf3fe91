/*
 * Parses category objects from JSON and keeps each parsed entry in a static map keyed by id.
 * getById reads that map and clearCache empties it.
 */
package app.core;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONObject;

public class CategoryEntry {
	public static final HashMap cache = new HashMap<>();
	
	public String title;
	public String id;
	
	public int level;
	public int censored;
	public final Vector tags = new Vector<>();
	public int minAge = 14;

    public static void clearCache() {
		cache.clear();
	}

	/**
	 * Returns null and prints the stack trace when id or title is missing. A missing censored
	 * field gives 0. A later entry with the same id replaces the earlier one in the cache.
	 */
	public static CategoryEntry fromJson(JSONObject jCategory) {
		CategoryEntry category = new CategoryEntry();
		try {
			category.id = jCategory.getString("id");
			category.title = jCategory.getString("title");
			if (jCategory.has("alias")) jCategory.getString("alias");
			if (jCategory.has("censored")) category.censored = jCategory.getInt("censored");	else category.censored = 0;
			cache.put(category.id, category);
		} catch (Exception e) {
			category = null;
			e.printStackTrace();
		}
		return category;
	}

	public static CategoryEntry getById(String id) {
		return (CategoryEntry)cache.get(id);
	}

	public final int getLevel() {
		return level;
	}

}
