/*
 * Runs a close listener at most once and lets the listener be replaced without racing that call.
 * close() marks the slot closed and calls the listener outside the lock while busy is set.
 * setListener waits until busy clears, so it never swaps the listener in the middle of a callback.
 */
package app.core;

public final class ListenerSlot {
    public CloseListener listener;
    public boolean closed, busy;

    public final void close() {
        CloseListener listener;
        synchronized (this) {
            if (this.closed) return;
            this.closed = true;
            this.busy = true;
            listener = this.listener;
        }
        if (listener != null) {
            try {
                listener.onClose();
            } catch (Throwable th) {
                // Clears busy and wakes waiting setListener calls before rethrowing, so a failing
                // listener does not leave them blocked.
                synchronized (this) {
                    this.busy = false;
                    notifyAll();
                    throw th;
                }
            }
        }
        synchronized (this) {
            this.busy = false;
            notifyAll();
        }
    }
    // Waits for a running close() to finish; a listener set after closing is notified at once
    public final void setListener(CloseListener newListener) {
        synchronized (this) {
            while (this.busy) {
                try {
                    // An interrupt is ignored and the loop keeps waiting until busy is false.
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again returns early, so it is not notified a second time
            // after closing.
            if (this.listener == newListener) return;
            this.listener = newListener;
            if (!this.closed) return;
        }
        newListener.onClose();
    }
}
