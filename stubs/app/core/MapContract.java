// Stands in for the collections library's multimap interface (Guava Multimap), renamed in the shrunk build.
package app.core;

import java.util.Map;

/** A map from each key to a collection of values. */
public interface MapContract {
    /** The multimap as a map from key to its collection of values. */
    Map contents();
}
