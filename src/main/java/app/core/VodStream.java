package app.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An Xtream VOD stream as the mobile movies screen reads it; MovieItem2 is the full model. The
 * TV movies rows read it as a MovieItem (movieId, title, rating, posterUrl).
 */
public class VodStream extends MovieItem implements Serializable {
    /** Loaded movies by stream id. */
    public static final HashMap streamsById = new HashMap();

    public String streamId;
    public String name;
    public String categoryName;
    /** The added time in seconds, or null. */
    public String added;
}
