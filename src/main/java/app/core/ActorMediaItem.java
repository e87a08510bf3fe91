package app.core;

import java.io.Serializable;

/**
 * One image of an actor (TMDB), by URL.
 */
public class ActorMediaItem implements Serializable {
    public String url;
}
