/*
 * Maps item ids to counts and keeps a list of unique items, with reads of both guarded by one lock
 * object.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ItemCounter implements Iterable {

        public final Object lock = new Object();
        public final HashMap counts = new HashMap<>();

        public Set uniqueItemIds = Collections.emptySet();
        public List uniqueItems = Collections.emptyList();

    public final int getCount(Object id) {
      synchronized (lock) {
          // An id with no entry counts as 0; stored values must be Integer for the unboxing cast.
          return counts.containsKey(id) ? (int) counts.get(id) : 0;
      }
    }

    @Override
    public final Iterator iterator() {
      synchronized (lock) {
          // The lock covers only creating the iterator, not the iteration that follows.
          return uniqueItems.iterator();
      }
  }
}
