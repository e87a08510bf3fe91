// Stands in for the collections library's multimap entries view (Guava AbstractMultimap.Entries).
package app.core;

import java.util.AbstractCollection;

/** The key/value pairs of a multimap, as a view backed by it. */
public abstract class EntriesView extends AbstractCollection {
}
