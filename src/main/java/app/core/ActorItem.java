package app.core;

import java.io.Serializable;

/**
 * An actor name to search movies by.
 */
public class ActorItem implements Serializable {
    public String name;
    /** The ActorItem name variants the movie search walks, when this is the actor shown. */
    public java.util.Vector names = new java.util.Vector();
}
