package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands DRM session events of one window and period on to every SessionEventListener in
 * listeners. Dispatchers made for other periods share the same listener list.
 */
public final class DrmEventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodKey periodId;

    public DrmEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodKey periodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
    }

    public final void sessionStarted() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onSessionStarted(windowIndex, periodId);
        }
    }

    public final void bytesTransferred(int state) {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onBytesTransferred(windowIndex, periodId, state);
        }
    }

    public final void downstreamStarted() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onDownstreamStart(windowIndex, periodId);
        }
    }

    public final void downstreamEnded() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onDownstreamEnd(windowIndex, periodId);
        }
    }

    public final void sessionError(Exception error) {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onSessionError(windowIndex, periodId, error);
        }
    }

    public final void upstreamDiscarded() {
        for (Object listener : listeners) {
            ((SessionEventListener) listener).onUpstreamDiscarded(windowIndex, periodId);
        }
    }
}
