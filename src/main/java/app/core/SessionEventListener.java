package app.core;

/**
 * DRM session events of a media period, as DrmEventDispatcher hands them on.
 */
public interface SessionEventListener {
    void onSessionStarted(int windowIndex, MediaPeriodKey periodKey);

    void onBytesTransferred(int windowIndex, MediaPeriodKey periodKey, int state);

    void onDownstreamStart(int windowIndex, MediaPeriodKey periodKey);

    void onDownstreamEnd(int windowIndex, MediaPeriodKey periodKey);

    void onSessionError(int windowIndex, MediaPeriodKey periodKey, Exception error);

    void onUpstreamDiscarded(int windowIndex, MediaPeriodKey periodKey);
}
