package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A local playlist entry.
 */
public class LocalPortal implements Serializable {
    /** The saved portals of this kind, in list order. */
    public static final Vector portals = new Vector();
    public String name;
    public String url;
}
