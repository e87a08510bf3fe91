package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A search result title.
 */
public class ResultItem implements Serializable {
    public String title;
    public final Vector items = new Vector();
}
