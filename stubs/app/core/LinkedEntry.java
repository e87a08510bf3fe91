// Stands in for the JSON library's linked map node (Gson LinkedTreeMap.Node), renamed in the shrunk build.
package app.core;

/** A key/value in insertion order; the map's header links the first and last entries. */
public final class LinkedEntry {
    public LinkedEntry next = this;
    public LinkedEntry prev = this;
    public final Object key;
    public Object value;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
