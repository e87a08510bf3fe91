// Stands in for the JSON library's insertion-ordered map (Gson LinkedTreeMap), renamed in the shrunk build.
package app.core;

import java.util.HashMap;

/** A map that keeps its entries in a ring after header, in the order they were put. */
public class LinkedEntryMap {
    /** Sentinel: header.next is the first entry, header.prev the last. */
    public final LinkedEntry header = new LinkedEntry(null, null);
    private final HashMap index = new HashMap();

    public Object get(Object key) {
        LinkedEntry e = (LinkedEntry) index.get(key);
        return e == null ? null : e.value;
    }

    public Object put(Object key, Object value) {
        LinkedEntry e = (LinkedEntry) index.get(key);
        if (e != null) {
            Object old = e.value;
            e.value = value;
            return old;
        }
        e = new LinkedEntry(key, value);
        e.prev = header.prev;
        e.next = header;
        header.prev.next = e;
        header.prev = e;
        index.put(key, e);
        return null;
    }

    /** Removes the entry of key; returns it, or null if there was none. */
    public LinkedEntry remove(Object key) {
        LinkedEntry e = (LinkedEntry) index.remove(key);
        if (e != null) {
            e.prev.next = e.next;
            e.next.prev = e.prev;
        }
        return e;
    }

    public int size() {
        return index.size();
    }
}
