package app.core;

import java.util.Vector;

/**
 * A Stalker movies category as the movies grid loads it: movies is the loaded page list (the
 * same list as items), level the number of movies shown, isComplete set once every page is in.
 */
public class ImageSource extends CategoryPage {
    public final Vector movies = tags;
    public boolean isComplete;

    public Vector<Movie> getItems() {
        return (Vector<Movie>) tags;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** True once the portal reported how many movies the category holds. */
    public boolean isLoaded() {
        return totalCount > 0;
    }
}
