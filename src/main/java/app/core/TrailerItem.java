package app.core;

import java.io.Serializable;

/**
 * A trailer video of a movie (YouTube key).
 */
public class TrailerItem implements Serializable {
    public String key;
}
