// Stands in for the image loader's renamed options map: the values set for a load, by option.
package app.core;

import java.util.HashMap;

public class DecodeOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    /** The value set for option, or null. */
    public Object get(Object option) {
        return values.get(option);
    }
}
