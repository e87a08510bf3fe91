/*
 * Base comparator that can produce a reversed form of itself through ReverseComparator.
 */
package app.core;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

	public ComparatorBase reverse() {
		return new ReverseComparator(this);
	}

}
