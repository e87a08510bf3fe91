package app.core;

import java.io.Serializable;
import java.util.Vector;

/** The episodes of one season. */
public class EpisodeGroup implements Serializable {
    public final Vector episodes = new Vector();
    public int count;
}
