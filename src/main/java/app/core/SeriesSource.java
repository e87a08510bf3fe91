package app.core;

import java.io.Serializable;

/**
 * Item count of the series grid source.
 */
public class SeriesSource implements Serializable {
    public int count;
}
