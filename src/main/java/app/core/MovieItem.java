package app.core;

import java.io.Serializable;

/**
 * A movie row, or a trailer entry (video key) of a movie.
 */
public class MovieItem implements Serializable {
    public String movieId;
    public String title;
    public String rating;
    public String posterUrl;
    public String airTimestamp;
    public String key;
    public String videoKey;

    public MovieItem() {
    }

    /** A trailer entry for this video key. */
    public MovieItem(String key) {
        this.key = key;
        this.videoKey = key;
    }
}
