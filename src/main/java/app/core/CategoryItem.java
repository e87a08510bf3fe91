package app.core;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A series category row of the edit screen.
 */
public class CategoryItem implements Serializable {
    /** Rows by name. */
    public static final HashMap itemsById = new HashMap();
    public String name;
}
