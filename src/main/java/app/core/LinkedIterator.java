/*
 * Walks a LinkedEntryMap's circular chain of entries from header.next until it comes back to
 * header, which marks the end.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedIterator implements Iterator {
    public final LinkedEntryMap list;
    public LinkedEntry next;
    public LinkedEntry last;

    public LinkedIterator(LinkedEntryMap list) {
        this.list = list;
        this.next = list.header.next;
        this.last = null;
    }

    public final LinkedEntry nextNode() {
        LinkedEntry ret = next;
        if (ret == list.header) {
            throw new NoSuchElementException();
        }
        next = ret.next;
        last = ret;
        return ret;
    }

    @Override
    public final boolean hasNext() {
        return next != list.header;
    }

    /**
     * Removes the entry that nextNode last returned, using the map's remove by key. last is then
     * cleared, so a second remove without a new nextNode throws IllegalStateException.
     */
    @Override
    public final void remove() {
        LinkedEntry lastVar = last;
        if (lastVar == null) {
            throw new IllegalStateException();
        }
        list.remove(lastVar.key);
        last = null;
    }
}
