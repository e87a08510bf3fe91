/*
 * Buffers writes to a file stream in a byte array borrowed from a Glide ArrayPool and gives the
 * array back on close. Bytes reach the stream only when the buffer fills, on flush or on close.
 * Writing after close fails, because the buffer is then null.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class PooledBufferedOutputStream extends OutputStream {
    public final OutputStream out;
    public final ArrayPool pool;
    public byte[] buffer;
    public int count;

    public PooledBufferedOutputStream(FileOutputStream fileOutputStream, ArrayPool arrayPool) {
        this.out = fileOutputStream;
        this.pool = arrayPool;
        // The full-buffer checks use buffer.length, the size of the array actually handed out.
        this.buffer = arrayPool.get(65536, byte[].class);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        // The finally block closes the stream even when flush throws.
        try {
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buf = this.buffer;
        // Nulling the buffer means a repeated close does not return it to the pool twice.
        if (buf != null) {
            this.pool.put(buf);
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int pending = this.count;
        OutputStream outputStream = this.out;
        if (pending > 0) {
            outputStream.write(this.buffer, 0, pending);
            this.count = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(int value) throws IOException {
        byte[] buf = this.buffer;
        int pos = this.count;
        int next = pos + 1;
        this.count = next;
        buf[pos] = (byte) value;
        if (next == buf.length && next > 0) {
            this.out.write(buf, 0, next);
            this.count = 0;
        }
    }

    @Override
    public final void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public final void write(byte[] data, int offset, int length) throws IOException {
        int written = 0;
        // Example with a 65536-byte buffer already holding 65000 bytes: writing 2000 bytes copies
        // 536, writes out the full buffer and resets count, then copies the remaining 1464 on the
        // next pass.
        do {
            int remaining = length - written;
            int start = offset + written;
            int pos = this.count;
            OutputStream outputStream = this.out;
            // Large writes bypass the buffer when it is empty
            if (pos == 0 && remaining >= this.buffer.length) {
                outputStream.write(data, start, remaining);
                return;
            }
            int copied = Math.min(remaining, this.buffer.length - pos);
            System.arraycopy(data, start, this.buffer, this.count, copied);
            int newCount = this.count + copied;
            this.count = newCount;
            written += copied;
            byte[] buf = this.buffer;
            if (newCount == buf.length && newCount > 0) {
                outputStream.write(buf, 0, newCount);
                this.count = 0;
            }
        } while (written < length);
    }
}
