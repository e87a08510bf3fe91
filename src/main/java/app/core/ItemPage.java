package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A page of loaded items and the total.
 */
public class ItemPage implements Serializable {
    public final Vector items = new Vector();
    public int totalItems;
}
