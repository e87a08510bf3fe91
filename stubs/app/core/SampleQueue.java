// Stands in for the shrunk build's renamed copy of ExoPlayer's SampleQueue: samples written by an extractor
// (format, bytes, then each sample's metadata), read in order into decoder input buffers.
package app.core;

import java.io.IOException;
import java.util.ArrayList;

public class SampleQueue {
    public final SampleDataQueue sampleDataQueue = new SampleDataQueue();
    /** Samples held (read or not). */
    public int length;
    /** Index of the next sample to read. */
    public int readPosition;
    public LoadListener format;
    /** Each held sample: time, flags, size, absolute position of its bytes. */
    private final ArrayList samples = new ArrayList();

    /** allocator, drm manager and drm events: the stand-in keeps its own bytes and decrypts nothing. */
    public SampleQueue(Allocator allocator, Object drmSessionManager, Object drmEventDispatcher) {
    }

    public synchronized void format(LoadListener format) {
        this.format = format;
    }

    /** Appends up to length bytes from input; returns the count, or -1 at the end of input. */
    public int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
        byte[] bytes = new byte[length];
        int read = input.read(bytes, 0, length);
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new java.io.EOFException();
        }
        sampleDataQueue.append(bytes, 0, read);
        return read;
    }

    /** Appends length bytes from data. */
    public void appendData(int length, ByteBuffer2 data) {
        sampleDataQueue.append(data.data, data.position, length);
        data.position += length;
    }

    /** Ends a sample of size bytes whose last byte is offset bytes before the end of what was written. */
    public synchronized void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        long position = sampleDataQueue.totalBytesWritten() - size - offset;
        samples.add(new long[]{timeUs, flags, size, position});
        length++;
    }

    /** True when a sample is waiting to be read. */
    public synchronized boolean isReady(boolean loadingFinished) {
        return readPosition < length;
    }

    /**
     * Reads the format when it changed (-5), else the next sample into buffer (-4), else nothing (-3).
     */
    public synchronized int read(FormatSlot formatHolder, DecoderInputBuffer buffer, int readFlags, boolean loadingFinished) {
        if (format != null && formatHolder.format != format) {
            formatHolder.format = format;
            return -5;
        }
        if (readPosition >= length) {
            return -3;
        }
        long[] sample = (long[]) samples.get(readPosition++);
        int size = (int) sample[2];
        buffer.timeUs = sample[0];
        buffer.flags = (int) sample[1];
        buffer.ensureSpaceForWrite(size);
        byte[] bytes = new byte[size];
        sampleDataQueue.readAt(sample[3], bytes, 0, size);
        buffer.data.put(bytes);
        return -4;
    }

    /** Drops the first count samples; returns the absolute position where the kept bytes start. */
    public synchronized long discardSamples(int count) {
        long[] last = (long[]) samples.get(count - 1);
        long position = last[3] + last[2];
        samples.subList(0, count).clear();
        length -= count;
        readPosition = Math.max(0, readPosition - count);
        if (length > 0) {
            position = ((long[]) samples.get(0))[3];
        }
        return position;
    }
}
