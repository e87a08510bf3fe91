// Stands in for the collections library's multimap values view (Guava AbstractMultimap.Values).
package app.core;

import java.util.AbstractCollection;

/** Every value of a multimap, as a view backed by it. */
public abstract class ValuesCollection extends AbstractCollection {
}
