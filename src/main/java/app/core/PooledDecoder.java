/*
 * Abstract base whose single pool field is read as a different type by each final method: obtain
 * and recycle treat it as a bounded Queue of PoolEntry objects, matches as a TextMatcher, and
 * createSink as a SinkSource. The pool's runtime type must fit the methods a subclass calls, or
 * the casts throw ClassCastException. When the pool has nothing to offer, obtain falls back to the
 * subclass's createEntry and matches falls back to its fallback.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PooledDecoder implements SinkFactory {
    public Object pool;

    // Variant 6 keeps a deque of reusable entries, variant 10 leaves the pool unset,
    // every other variant holds an atomic reference.
    public PooledDecoder(int variant) {
        if (variant != 6) {
            if (variant != 10) {
                this.pool = new AtomicReference();
            }
        } else {
            char[] chars = PathConstants.CHARS;
            // An initial capacity of 20 is the same as the most entries that recycle lets the
            // deque hold.
            this.pool = new ArrayDeque(20);
        }
    }
    /**
     * Stores any object as the pool, which is how a pool of a type the int constructor doesn't
     * build can be supplied.
     */
    public PooledDecoder(Object initial) {
        this.pool = initial;
    }

    @Override
    public final Sink createSink(ComponentRegistry registry) {
        return new VariantSink(2, (SinkSource) this.pool);
    }

    public abstract void attach(AttachTarget src);
    
    public abstract PoolEntry createEntry();
    
    public abstract Resolution resolve(ResolveRequest rs);
    
    public abstract boolean fallback();
    
    public abstract DataBuffer createBuffer();
    
    public abstract BufferView wrap(int type, BufferView source);
    
    public abstract float measure(Object obj);

    public final PoolEntry obtain() {
        // poll returns null on an empty deque, so in that case a fresh entry comes from
        // createEntry.
        PoolEntry obj = (PoolEntry) ((Queue) this.pool).poll();
        if (obj == null) {
            obj = createEntry();
        }
        return obj;
    }

    public abstract boolean accept(ByteBuffer2 data) throws AcceptException;

    public final boolean matches(CharSequence cs, int i) {
        // The offset may equal the length but not exceed it: for a sequence of length 5, i = 5
        // passes and i = 6 throws.
        if (cs == null || i < 0 || cs.length() - i < 0) {
            throw new IllegalArgumentException();
        } else {
            TextMatcher matcher = (TextMatcher) this.pool;
            if (matcher == null) {
                return fallback();
            }
            // A result of 0 means a match and 1 means no match. Any other value defers to
            // fallback, as a null matcher does above.
            int t = matcher.evaluate(cs, i);
            if (t == 0) {
                return true;
            }
            if (t != 1) {
                return fallback();
            }
            return false;
        }
    }

    public abstract boolean seek(long j, ByteBuffer2 data) throws LoadException;

    public abstract void detach(AttachTarget src);

    public abstract void setLevel(Object obj, float level);

    // Returns the entry to the pool unless it already holds 20 entries.
    public final void recycle(PoolEntry entry) {
        if (((Queue) this.pool).size() < 20) {
            ((Queue) this.pool).offer(entry);
        }
    }
}
