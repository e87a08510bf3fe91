/*
 * Holds elements in a ring buffer whose capacity is a power of two, so mask (capacity minus one)
 * wraps indices and the size is (tail - head) & mask. The default constructor starts with 64
 * slots; grow doubles them, and removeFirst and removeLast null out the slots they drop. The
 * (rows, columns) constructor instead fills the buffer with ByteRow rows and uses tail as the row
 * count and mask as the row width for toByteMatrix. The last constructor stores the given values
 * unchanged.
 */
package app.core;

import android.util.SparseArray;

import java.lang.reflect.Array;

public final class ObjectDeque {
    public int mask;
    public Cloneable elements;
    public int tail;
    public int head;

    /**
     * Copies every old slot, from head to the end and then from 0 to head, so the copy is in order
     * only when the buffer is full with tail equal to head. Example: length 4 and head 2 send
     * slots 2 and 3 to 0 and 1, then 0 and 1 to 2 and 3, leaving head 0, tail 4 and mask 7.
     * Doubling a length of 2^30 or more goes negative and throws.
     */
    public final void grow() {
        Object[] array = (Object[]) this.elements;
        int length = array.length;
        int start = this.head;
        int headCount = length - start;
        int newCapacity = length << 1;
        if (newCapacity < 0) {
            throw new RuntimeException("Max array capacity exceeded");
        }
        Object[] grown = new Object[newCapacity];
        System.arraycopy(array, start, grown, 0, headCount);
        System.arraycopy((Object[]) this.elements, 0, grown, headCount, this.head);
        this.elements = grown;
        this.head = 0;
        this.tail = length;
        this.mask = newCapacity - 1;
    }

    public final ByteRow peekFirst() {
        return ((ByteRow[]) this.elements)[this.head];
    }

    // Rows are written bottom-up, each one widened by xScale and repeated yScale times.
    public final byte[][] toByteMatrix(int xScale, int yScale) {
        // Example: tail 3 and yScale 2 give 6 rows; i=0 and i=1 both read row 0 into targets 5 and
        // 4, so the first row ends up at the bottom. Each allocated row is replaced by one of
        // length source.length * xScale, so xScale 3 turns [a, b] into [a, a, a, b, b, b].
        int[] dimensions = {this.tail * yScale, this.mask * xScale};
        byte[][] matrix = (byte[][]) Array.newInstance(byte.class, dimensions);
        int rowCount = this.tail * yScale;
        for (int i = 0; i < rowCount; i++) {
            int target = rowCount - i - 1;
            byte[] source = ((ByteRow[]) this.elements)[i / yScale].bytes;
            int scaledLength = source.length * xScale;
            byte[] scaled = new byte[scaledLength];
            for (int j = 0; j < scaledLength; j++) {
                scaled[j] = source[j / xScale];
            }
            matrix[target] = scaled;
        }
        return matrix;
    }

    /**
     * Clears slots from tail back toward index 0 first, then wraps to the end of the array for the
     * rest. Example: 8 slots, head 6, tail 2 (size 4) and count 3 clear slots 0 and 1, then slot
     * 7, leaving tail 7 and size 1. Asking for more than size throws.
     */
    public final void removeLast(int count) {
        if (count <= 0) {
            return;
        }
        if (count <= size()) {
            int currentTail = this.tail;
            int from = count < currentTail ? currentTail - count : 0;
            for (int i = from; i < this.tail; i++) {
                ((Object[]) this.elements)[i] = null;
            }
            int removed = this.tail - from;
            count -= removed;
            this.tail -= removed;
            if (count > 0) {
                this.tail = ((Object[]) this.elements).length;
                int newTail = this.tail - count;
                for (int i = newTail; i < this.tail; i++) {
                    ((Object[]) this.elements)[i] = null;
                }
                this.tail = newTail;
                return;
            }
            return;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Clears slots from head up to the end of the array, then wraps to index 0 for the rest.
     * Example: 8 slots, head 6, tail 2 and count 3 clear slots 6 and 7, wrap head to 0, then clear
     * slot 0 and set head to 1. Asking for more than size throws.
     */
    public final void removeFirst(int count) {
        if (count <= 0) {
            return;
        }
        if (count <= size()) {
            int end = count < ((Object[]) this.elements).length - this.head ? this.head + count : ((Object[]) this.elements).length;
            for (int i = this.head; i < end; i++) {
                ((Object[]) this.elements)[i] = null;
            }
            int removed = end - this.head;
            count -= removed;
            this.head = this.mask & (this.head + removed);
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    ((Object[]) this.elements)[i] = null;
                }
                this.head = count;
                return;
            }
            return;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    public final int size() {
        return (this.tail - this.head) & this.mask;
    }

    public ObjectDeque(int rows, int columns) {
        this.elements = new ByteRow[rows];
        for (int i = 0; i < ((ByteRow[]) this.elements).length; i++) {
            ((ByteRow[]) this.elements)[i] = new ByteRow(((columns + 4) * 17) + 1);
        }
        this.mask = columns * 17;
        this.tail = rows;
        this.head = -1;
    }

    public ObjectDeque(int head, int tail, int mask, SparseArray sparseArray) {
        this.head = head;
        this.tail = tail;
        this.mask = mask;
        this.elements = sparseArray;
    }

    public ObjectDeque() {
        int capacity = 64;
        // 64 already has a single bit set, so the rounding is skipped and the capacity stays 64.
        if (Integer.bitCount(64) != 1) {
            capacity = Integer.highestOneBit(63) << 1;
        }
        this.mask = capacity - 1;
        this.elements = new Object[capacity];
    }
}
