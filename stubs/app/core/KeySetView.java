// Stands in for the collections library's multimap key set view (Guava AbstractMapBasedMultimap.KeySet).
package app.core;

import java.util.AbstractSet;

/** The keys of a multimap, as a view backed by it. */
public abstract class KeySetView extends AbstractSet {
}
