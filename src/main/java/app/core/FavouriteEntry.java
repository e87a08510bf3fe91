package app.core;

import java.io.Serializable;

/**
 * A favourite entry of the old series screen.
 */
public class FavouriteEntry implements Serializable {
    public String name;
}
