package app.core;

/** A Stalker series category page as the series grid loads it; see CategoryFilter. */
public class SeriesGridCategory extends CategoryFilter {
    /** Set once every page of the category is loaded. */
    public boolean complete;
}
