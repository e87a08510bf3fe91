/*
 * Keeps one int array for two uses: a power-of-two circular queue written by push and read by get,
 * and a flat list of (layout position, pixel distance) pairs that collectPrefetchPositions clears
 * and addPosition appends to. In the pair use, mask counts stored pairs instead of masking
 * indices.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import app.core.xz1;

/**
 * Serves both as a growable circular int queue and as a registry of layout prefetch
 * positions; the fields are shared between the two uses.
 */
public final class PrefetchRing {
   public int head;
   public int[] positions;
   /**
    * Queue use: capacity minus one. Pair use: the number of stored pairs.
    */
   public int mask;
   public int tail;

   public PrefetchRing() {
      this.initDefaultCapacity();
   }

   /**
    * When tail meets head the ring is full, so the array doubles: length 8 with head 3 copies
    * slots 3–7, then slots 0–2, leaving head 0, tail 8 and mask 15.
    */
   public final void push(int value) {
      this.positions[this.tail] = value;
      int currentMask = this.mask;
      int next = this.tail + 1;
      this.tail = currentMask & next;
      if (this.tail == this.head) {
         int length = this.positions.length;
         int headCount = length - this.head;
         int newCapacity = length << 1;
         // Doubling goes negative once the length reaches 2^30.
         if (newCapacity < 0) {
            throw new RuntimeException("Max array capacity exceeded");
         }

         int[] grown = new int[newCapacity];
         System.arraycopy(this.positions, this.head, grown, 0, headCount);
         System.arraycopy(this.positions, 0, grown, headCount, this.head);
         this.positions = grown;
         this.head = 0;
         this.tail = length;
         this.mask = grown.length - 1;
      }

   }

   /**
    * Pair n sits at slots 2n and 2n+1. The first call allocates four slots set to -1, and a full
    * array grows to twice the index, so a count of 2 gives index 4 and a new length of 8.
    */
   public final void addPosition(int layoutPosition, int pixelDistance) {
      if (layoutPosition < 0) {
         throw new IllegalArgumentException("Layout positions must be non-negative");
      } else if (pixelDistance < 0) {
         throw new IllegalArgumentException("Pixel distance must be non-negative");
      } else {
         int index = this.mask * 2;
         if (this.positions == null) {
            this.positions = new int[4];
            Arrays.fill(this.positions, -1);
         } else if (index >= this.positions.length) {
            int[] previous = this.positions;
            this.positions = new int[index * 2];
            System.arraycopy(previous, 0, this.positions, 0, previous.length);
         }

         this.positions[index] = layoutPosition;
         this.positions[index + 1] = pixelDistance;
         ++this.mask;
      }

   }

   /**
    * Clears the pair count and marks old pairs -1 before the layout is handed this object. The
    * count and nested flag are written back to the layout only if the count exceeds the layout's
    * stored count.
    */
   public final void collectPrefetchPositions(RecyclerView view, boolean nested) {
      this.mask = 0;
      if (this.positions != null) {
         Arrays.fill(this.positions, -1);
      }

      xz1 layout = view.A;
      if (view.z != null && layout != null && layout.i) {
         if (nested) {
            if (!view.r.g()) {
               layout.j(view.z.a(), this);
            }
         } else {
            boolean readyForPrefetch = view.I && !view.R && !view.r.g();
            if (readyForPrefetch) {
               layout.i(this.head, this.tail, view.v0, this);
            }
         }

         int count = this.mask;
         int observed = layout.j;
         if (count > observed) {
            layout.j = count;
            layout.k = nested;
            view.p.l();
         }
      }

   }

   /**
    * The size (tail - head) & mask stays correct across wraparound: head 6, tail 2 and mask 7 give
    * 4 entries, and get(3) reads slot (6+3)&7 = 1.
    */
   public final int get(int index) {
      if (index >= 0 && index < (this.tail - this.head & this.mask)) {
         return this.positions[this.head + index & this.mask];
      } else {
         throw new ArrayIndexOutOfBoundsException();
      }
   }

   public PrefetchRing(int kind) {
      this.initForFlag(kind);
   }

   /**
    * Rounding keeps the capacity a power of two, which & mask indexing needs; 8 already is one.
    */
   private void initDefaultCapacity() {
      int capacity = 8;
      if (Integer.bitCount(capacity) != 1) {
         capacity = Integer.highestOneBit(capacity - 1) << 1;
      }

      this.mask = capacity - 1;
      this.positions = new int[capacity];
   }

   // kind 1 leaves the storage unallocated
   private void initForFlag(int kind) {
      if (kind != 1) {
         this.initDefaultCapacity();
      }
   }
}
