/*
 * Describes a range from start to an exclusive end, with an owning block and a next link.
 */
package app.core;

public final class Segment {

    public long start;
    public long end; // Exclusive.
    public MemoryBlock owner;

    public Segment next;

    public Segment(int capacity, long start) {
        Checks.checkState(owner == null);
        this.start = start;
        // For example, start 100 with capacity 20 covers 100 through 119, with end 120.
        this.end = start + capacity;
    }
}
