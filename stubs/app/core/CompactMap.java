// Stand-in for androidx.collection.SimpleArrayMap under its shrunk name.
package app.core;

import androidx.collection.SimpleArrayMap;

/** A small array-backed map (menus per menu model, dependency edges per node). */
public class CompactMap extends SimpleArrayMap {
}
