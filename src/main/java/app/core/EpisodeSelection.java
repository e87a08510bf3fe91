package app.core;

import java.io.Serializable;

/**
 * The screen an episode pick belongs to.
 */
public class EpisodeSelection implements Serializable {
    public Object activity;
}
