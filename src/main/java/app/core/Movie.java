package app.core;

import java.util.ArrayList;

/**
 * A VOD entry (Stalker or Xtream movie). It is a Channel3 with the movie's detail fields.
 */
public class Movie extends Channel3 {
    public String streamId;
    public String tmdbId;
    public String rating;
    public String imdbRating;
    public String genre = "";
    public String categoryName;
    /** Title of the category the movie was listed in, as CategoryRegistry.findCategory looks it up. */
    public String categoryKey;
    public String releaseDate = "";
    public String duration = "";
    public String cast;
    public String director;
    public String age;
    public String imageUrl;
    public String addedDate;
    /** True when the added date must not mark the movie as new. */
    public boolean skipDateCheck;
    public int episodeCount;
    public ArrayList seasons;

    /**
     * True when url is a portal command that must go through create_link before it can be
     * played, false when it is already a playable http(s) address.
     */
    public boolean needsResolve() {
        if (url == null) {
            return true;
        }
        String cmd = url.trim();
        int space = cmd.lastIndexOf(' ');
        if (space >= 0) {
            cmd = cmd.substring(space + 1);
        }
        return !(cmd.startsWith("http://") || cmd.startsWith("https://")) || url.contains("/media/");
    }

    public String getPlot() {
        return description;
    }

    public String getId() {
        return String.valueOf(id);
    }
}
