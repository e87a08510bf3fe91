/*
 * Named task acting on one stream of a shared Connection: a() removes the stream for kind 0,
 * resets it with the payload cast to x80 for kind 1, or resets it with CANCEL and then removes it
 * for other kinds, and it always returns -1.
 */
package app.core;

import java.io.IOException;

import app.core.ii2;
import app.core.x80;

public final class StreamTask extends ii2 {
    public final Object payload;
    public final int streamId;
    public final Connection connection;
    public final int kind;

    @Override
    public final long a() {
        switch (kind)
        {
            case 0:
                // Removal holds the connection's monitor, the same lock taken by the other removal
                // path.
                synchronized (connection) {
                    connection.streams.remove(streamId);
                }
                return -1L;
            case 1:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // payload must be an x80 here; an IOException from the write goes to
                    // connection.handleError.
                    connection.writer.resetStream(streamId, (x80) payload);
                } catch (IOException e) {
                    connection.handleError(e);
                }
                return -1L;

            default:
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // If the reset write throws, the stream is not removed and the exception is
                    // dropped.
                    connection.writer.resetStream(streamId, x80.CANCEL);
                    synchronized (connection) {
                        connection.streams.remove(streamId);
                    }
                } catch (IOException e) {
                }
                return -1L;
        }
    }

    public StreamTask(String name, Connection connection, int streamId, Object payload, int kind) {
        super(name, true);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }
}
