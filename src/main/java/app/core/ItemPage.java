package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A page of loaded items and the total.
 */
public class ItemPage implements Serializable {
    public final Vector items = new Vector();
    public int totalItems;
    /** The page's number, its selected row (1-based) and the rows a page holds, as the portal gives them. */
    public int pageNumber;
    public int selectedPosition;
    public int pageSize;
}
