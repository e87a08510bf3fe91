// Stand-in for androidx.collection.ArrayMap under its shrunk name.
package app.core;

import androidx.collection.ArrayMap;

/** An array-backed java.util.Map. */
public class CompactArrayMap extends ArrayMap {
}
