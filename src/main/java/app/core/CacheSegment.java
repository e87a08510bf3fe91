/*
 * Implements one lock-striped segment of a concurrent hash cache. The segment is its own
 * ReentrantLock: put, rehash and removal run under it, while getEntry reads the volatile table
 * without locking. Entries sit in per-bucket chains indexed by hash & (table length − 1), and
 * creating, copying and setting entries all go through the owner's entryHelper, whose copy may
 * return null for an entry that was collected. maybeCleanUp runs cleanUp on every 64th call, and
 * removeCollected drains a reference queue across segments, locking whichever segment owns each
 * hash.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

public abstract class CacheSegment extends ReentrantLock {
    public final ConcurrentCache owner;
    /**
     * Counts maybeCleanUp calls since the last successful cleanUp, which resets it to zero.
     */
    public final AtomicInteger readCounter = new AtomicInteger();
    /**
     * Incremented on each structural or value change made under the lock.
     */
    public int modCount;
    /**
     * Entry count above which put rehashes: three quarters of the table length, e.g. 12 for a
     * 16-slot table.
     */
    public int threshold;
    /**
     * Volatile so the unlocked getEntry sees the latest count and can skip an empty segment.
     */
    public volatile int count;
    /**
     * Bucket array whose length is treated as a power of two, so hash & (length − 1) picks a slot.
     * rehash replaces the whole array instead of growing it in place.
     */
    public volatile AtomicReferenceArray table;

    public CacheSegment(ConcurrentCache map, int i) {
        this.owner = map;
        AtomicReferenceArray atomicReferenceArray = new AtomicReferenceArray(i);
        int length = (atomicReferenceArray.length() * 3) / 4;
        this.threshold = length;
        if (length == -1) {
            this.threshold = length + 1;
        }
        this.table = atomicReferenceArray;
    }

    /**
     * Runs the cleanup hook only if the lock is free right now; a busy segment is skipped instead
     * of blocking the caller.
     */
    public final void cleanUpIfUnlocked() {
        if (tryLock()) {
            try {
                runCleanup();
            } finally {
                unlock();
            }
        }
    }

    // Removes up to 16 entries whose references were collected.
    public final void removeCollected(ReferenceQueue referenceQueue) {
        // The counter counts polled references, whether or not a matching entry is still found, so
        // at most 16 are handled per call and the rest wait in the queue.
        int i = 0;
        while (true) {
            Reference poll = referenceQueue.poll();
            if (poll != null) {
                CacheEntry collected = (CacheEntry) poll;
                ConcurrentCache map = this.owner;
                int hash = collected.getHash();
                // The collected entry may live in another segment, so the owner picks the segment
                // by hash and that segment's lock is taken.
                CacheSegment segment = map.segmentFor(hash);
                segment.lock();
                try {
                    AtomicReferenceArray atomicReferenceArray = segment.table;
                    int length = (atomicReferenceArray.length() - 1) & hash;
                    CacheEntry first = (CacheEntry) atomicReferenceArray.get(length);
                    CacheEntry entry = first;
                    while (true) {
                        if (entry != null) {
                            if (entry == collected) {
                                segment.modCount++;
                                CacheEntry newFirst = segment.removeEntry(first, entry);
                                // Read after removeEntry, which already lowered count for any
                                // copies it dropped, so this subtracts only the removed entry
                                // itself.
                                int i2 = segment.count - 1;
                                atomicReferenceArray.set(length, newFirst);
                                segment.count = i2;
                                break;
                            }
                            entry = entry.getNext();
                        } else {
                            break;
                        }
                    }
                    i++;
                    if (i == 16) {
                        return;
                    }
                } finally {
                    segment.unlock();
                }
            } else {
                return;
            }
        }
    }

    /**
     * Doubles the table, e.g. 16 to 32 slots with threshold 24, and does nothing once the table
     * has 2^30 slots. The new array is fully built before it is published, so lock-free readers
     * see either the old table or the new one.
     */
    public final void rehash() {
        AtomicReferenceArray atomicReferenceArray = this.table;
        int length = atomicReferenceArray.length();
        if (length < 1073741824) {
            int i = this.count;
            AtomicReferenceArray atomicReferenceArray2 = new AtomicReferenceArray(length << 1);
            this.threshold = (atomicReferenceArray2.length() * 3) / 4;
            int length2 = atomicReferenceArray2.length() - 1;
            for (int i2 = 0; i2 < length; i2++) {
                CacheEntry entry = (CacheEntry) atomicReferenceArray.get(i2);
                if (entry != null) {
                    CacheEntry next = entry.getNext();
                    // Doubling adds one hash bit to each slot index: a hash of 53 moves from slot
                    // 5 of 16 to slot 21 of 32.
                    int headIndex = entry.getHash() & length2;
                    if (next == null) {
                        atomicReferenceArray2.set(headIndex, entry);
                    } else {
                        // Reuse the trailing run of entries that land in the same bucket.
                        CacheEntry tail = entry;
                        for (CacheEntry e = entry; e != null; e = e.getNext()) {
                            int index = e.getHash() & length2;
                            if (index != headIndex) {
                                tail = e;
                                headIndex = index;
                            }
                        }
                        atomicReferenceArray2.set(headIndex, tail);
                        // Each node before tail is copied separately and prepended to its new
                        // slot. A null copy means the entry was collected, so the count shrinks
                        // instead.
                        while (entry != tail) {
                            int newIndex = entry.getHash() & length2;
                            CacheEntry newNext = (CacheEntry) atomicReferenceArray2.get(newIndex);
                            CacheEntry copied = this.owner.entryHelper.copyEntry(onAccessSegment(), entry, newNext);
                            if (copied != null) {
                                atomicReferenceArray2.set(newIndex, copied);
                            } else {
                                i--;
                            }
                            entry = entry.getNext();
                        }
                    }
                }
            }
            this.table = atomicReferenceArray2;
            // count is written after the new table and already reflects any entries dropped while
            // copying.
            this.count = i;
        }
    }

    /**
     * Walks the bucket for hash i without locking and returns the entry whose hash matches and
     * whose key is equivalent to obj under the owner's keyEquivalence, or null. An entry whose key
     * reads as null has been collected: it is skipped and a cleanup is tried if the lock is free.
     */
    public final CacheEntry getEntry(int i, Object obj) {
        if (this.count != 0) {
            AtomicReferenceArray<CacheEntry> atomicReferenceArray = this.table;
            for (CacheEntry entry = atomicReferenceArray.get(atomicReferenceArray.length() - 1 & i); entry != null; entry = entry.getNext()) {
                if (entry.getHash() == i) {
                    Object key = entry.getKey();
                    if (key == null) {
                        cleanUpIfUnlocked();
                    } else if (this.owner.keyEquivalence.equivalent(obj, key)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    public void onAccess() {
    }

    public void runCleanup() {
    }

    /**
     * Runs cleanUp when the counter reaches 64, 128, 192 and so on; a successful cleanUp also
     * restarts the count from zero.
     */
    public final void maybeCleanUp() {
        if ((this.readCounter.incrementAndGet() & 63) == 0) {
            cleanUp();
        }
    }

    /**
     * Stores obj2 under key obj with hash i and returns the previous live value, or null. With z
     * true, an existing live value is kept and returned unchanged. An entry whose value was
     * collected is always overwritten and reported as absent.
     */
    public final Object put(int i, Object obj, Object obj2, boolean z) {
        lock();
        try {
            // The lock is reentrant and already held, so this cleanUp always acquires it and
            // clears collected entries before the size check.
            cleanUp();
            int i2 = this.count + 1;
            // Growth is checked before the search, so a put that only replaces a value can still
            // rehash. The count is read again because rehash may drop collected entries.
            if (i2 > this.threshold) {
                rehash();
                i2 = this.count + 1;
            }
            AtomicReferenceArray atomicReferenceArray = this.table;
            int length = (atomicReferenceArray.length() - 1) & i;
            CacheEntry first = (CacheEntry) atomicReferenceArray.get(length);
            for (CacheEntry entry = first; entry != null; entry = entry.getNext()) {
                Object key = entry.getKey();
                if (entry.getHash() == i && key != null && this.owner.keyEquivalence.equivalent(obj, key)) {
                    Object value = entry.getValue();
                    if (value == null) {
                        this.modCount++;
                        setValue(entry, obj2);
                        this.count = this.count;
                        return null;
                    } else if (z) {
                        return value;
                    } else {
                        this.modCount++;
                        setValue(entry, obj2);
                        return value;
                    }
                }
            }
            this.modCount++;
            // New entries are prepended, so the bucket head is always the newest entry.
            CacheEntry newEntry = this.owner.entryHelper.newEntry(onAccessSegment(), obj, i, first);
            setValue(newEntry, obj2);
            atomicReferenceArray.set(length, newEntry);
            this.count = i2;
            return null;
        } finally {
            unlock();
        }
    }

    /**
     * Unlinks removed from the chain starting at first and returns the new head. Nodes after
     * removed are kept as they are; each node before it is copied onto the new head, which
     * reverses their order, and a null copy lowers count. The caller holds the lock, stores the
     * returned head and accounts for removed itself.
     */
    public final CacheEntry removeEntry(CacheEntry first, CacheEntry removed) {
        int i = this.count;
        CacheEntry newFirst = removed.getNext();
        for (CacheEntry e = first; e != removed; e = e.getNext()) {
            CacheEntry copied = this.owner.entryHelper.copyEntry(onAccessSegment(), e, newFirst);
            if (copied != null) {
                newFirst = copied;
            } else {
                i--;
            }
        }
        this.count = i;
        return newFirst;
    }

    /**
     * The segment handed to entryHelper on each create, copy and set.
     */
    public abstract CacheSegment onAccessSegment();

    /**
     * Unlike cleanUpIfUnlocked, a successful run also resets the read counter, which restarts the
     * 64-call cycle.
     */
    public final void cleanUp() {
        if (tryLock()) {
            try {
                runCleanup();
                this.readCounter.set(0);
            } finally {
                unlock();
            }
        }
    }

    public final void setValue(CacheEntry entry, Object obj) {
        this.owner.entryHelper.setValue(onAccessSegment(), entry, obj);
    }

}
