/*
 * Pairs an item with its index, both fixed at construction.
 */
package app.core;

public final class IndexedItem {
    public final Item item;
    public final int index;
    public IndexedItem(Item item, int index) {
        this.item = item;
        this.index = index;
    }
}
