package app.core;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands load events of one window and period on to every EventCallback in listeners. Dispatchers
 * made for other periods share the same listener list; mediaTimeOffsetMs is the offset the period
 * was created with.
 */
public final class MediaEventDispatcher {
    public final CopyOnWriteArrayList listeners;
    public final int windowIndex;
    public final MediaPeriodKey periodId;
    public final long mediaTimeOffsetMs;

    public MediaEventDispatcher(CopyOnWriteArrayList listeners, int windowIndex, MediaPeriodKey periodId, long mediaTimeOffsetMs) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.periodId = periodId;
        this.mediaTimeOffsetMs = mediaTimeOffsetMs;
    }

    public final void loadStarted(LoadData loadData) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onLoadStarted(windowIndex, periodId, loadData);
        }
    }

    public final void dataReceived(LoadInfo loadInfo, LoadData loadData) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onDataReceived(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public final void loadCompleted(LoadInfo loadInfo, LoadData loadData) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onLoadCompleted(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public final void loadCanceled(LoadData loadData) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onLoadCanceled(windowIndex, periodId, loadData);
        }
    }

    public final void loadRetried(LoadInfo loadInfo, LoadData loadData) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onLoadRetried(windowIndex, periodId, loadInfo, loadData);
        }
    }

    public final void loadError(LoadInfo loadInfo, LoadData loadData, IOException error, boolean canceled) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onLoadError(windowIndex, periodId, loadInfo, loadData, error, canceled);
        }
    }
}
