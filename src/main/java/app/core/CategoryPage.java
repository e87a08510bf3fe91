package app.core;

import java.util.HashMap;

/** A Stalker movies category page as the movies grid shows it; see CategoryFilter. */
public class CategoryPage extends CategoryFilter {
    public static final HashMap cachedPages = pageCache;
    public static final HashMap cachedSearches = searchCache;

    public boolean searchResult;
}
