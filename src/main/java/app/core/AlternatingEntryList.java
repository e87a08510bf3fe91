/*
 * Shows every second slot of a shared array, starting at offset, as a read-only list holding
 * length items.
 */
package app.core;

import java.util.Objects;

public final class AlternatingEntryList extends ReadOnlyList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public AlternatingEntryList(int i, int i2, Object[] objArr) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        Checks.checkIndex(i, this.length);
        // Index i maps to slot offset + 2i, so with offset 1, index 2 reads elements[5]. A null
        // slot throws NullPointerException.
        Object obj = this.elements[(i * 2) + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
