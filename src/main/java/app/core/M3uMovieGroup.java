package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * The movies of one M3U group.
 */
public class M3uMovieGroup implements Serializable {
    public final Vector entries = new Vector();
}
