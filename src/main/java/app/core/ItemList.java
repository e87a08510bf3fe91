package app.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A multimap of loaded items: each key holds a collection of values, and the lists read all
 * values in key order. The backing map and the per-key collections come from the constructor and
 * createCollection, so a subclass (SortedListMultimap) can keep them sorted.
 */
public class ItemList implements Serializable {
    public final Map map;
    public int totalSize;

    public ItemList() {
        this(new LinkedHashMap());
    }

    public ItemList(Map map) {
        this.map = map;
    }

    /** A new, empty value collection for one key. */
    public Collection createCollection() {
        return new ArrayList();
    }

    public Collection createCollectionForKey(Object key) {
        return createCollection();
    }

    public Map asMap() {
        return map;
    }

    public Set createKeySet() {
        return map.keySet();
    }

    public synchronized boolean put(Object key, Object value) {
        Collection values = (Collection) map.get(key);
        if (values == null) {
            values = createCollectionForKey(key);
            map.put(key, values);
        }
        if (values.add(value)) {
            totalSize++;
            return true;
        }
        return false;
    }

    /** Adds a value under itself as key. */
    public boolean add(Object value) {
        return put(value, value);
    }

    public synchronized Collection get(Object key) {
        Collection values = (Collection) map.get(key);
        return values != null ? values : createCollectionForKey(key);
    }

    /** The items filed under a category (the radio screens' channel lists). */
    public Collection channelsForCategory(Object category) {
        return get(category);
    }

    /** Every value, in key order. */
    public synchronized ArrayList getItems() {
        ArrayList all = new ArrayList(totalSize);
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            all.addAll((Collection) it.next());
        }
        return all;
    }

    public ArrayList items() {
        return getItems();
    }

    public ArrayList getMovies() {
        return getItems();
    }

    public int size() {
        return totalSize;
    }

    public boolean isEmpty() {
        return totalSize == 0;
    }

    /** True once something has been loaded into the list. */
    public boolean isReady() {
        return totalSize > 0;
    }

    public synchronized void clear() {
        map.clear();
        totalSize = 0;
    }
}
