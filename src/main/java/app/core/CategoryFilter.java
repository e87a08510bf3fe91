package app.core;

import java.util.HashMap;
import java.util.Vector;

/**
 * A Stalker category as the series/movies grids page through it: the loaded items plus the
 * paging and search state.
 */
public class CategoryFilter extends MovieDetails {
    /** Loaded pages and search results, cleared when the grid closes. */
    public static final HashMap pageCache = new HashMap();
    public static final HashMap searchCache = new HashMap();

    public final Vector episodes = tags;
    public boolean paginated;
    public boolean isFiltered;
    public boolean isSearch;
    public int totalCount;
    public int pageCount;
    public int pageSize;
    public int loadedCount;
}
