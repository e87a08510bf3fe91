package app.core;

import android.os.Message;

import java.util.ArrayList;

public final class RecycledMessage {
    public Message message;

    // Sends the wrapped message and returns this wrapper to the shared pool (at most 50 kept).
    public final void recycle() {
        Message message2 = this.message;

        message2.sendToTarget();
        // Cleared after sending so a pooled wrapper never keeps a sent message. When the pool is
        // full, this wrapper is dropped.
        this.message = null;
        ArrayList mMessagePool = MessagePool.pool;
        synchronized (mMessagePool) {
            if (mMessagePool.size() < 50) {
                mMessagePool.add(this);
            }
        }
    }
}
