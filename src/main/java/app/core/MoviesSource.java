package app.core;

import java.io.Serializable;

/**
 * Item count of the movies grid source.
 */
public class MoviesSource implements Serializable {
    public int count;
}
