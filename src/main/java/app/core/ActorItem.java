package app.core;

import java.io.Serializable;

/**
 * An actor name to search movies by.
 */
public class ActorItem implements Serializable {
    public String name;
}
