/*
 * Multimap whose keys live in a TreeMap ordered by the key comparator and whose values for each
 * key live in a TreeSet ordered by the value comparator. The map and key-set views are returned as
 * their navigable forms.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SortedListMultimap extends ItemList {
	public final transient Comparator keyComparator;
	public final transient Comparator valueComparator;

	public SortedListMultimap(Comparator2 keyComparator, BaseComparator valueComparator) {
		super(new TreeMap(keyComparator));
		this.keyComparator = keyComparator;
		this.valueComparator = valueComparator;
	}

	@Override
	public final Map asMap() {
		return (NavigableMap)super.asMap();
	}

	@Override
	public final Set createKeySet() {
		return (NavigableSet)super.createKeySet();
	}

	@Override
	public final Collection createCollection() {
		// Values that the value comparator treats as equal are stored only once per key.
		return new TreeSet(this.valueComparator);
	}

	@Override
	public final Collection createCollectionForKey(Object key) {
		// a null key is passed to the comparator so that it can reject it
		if(key == null) {
			this.keyComparator.compare(key, key);
		}
		return this.createCollection();
	}
}
