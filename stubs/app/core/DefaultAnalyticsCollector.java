// Stands in for the media player's renamed default analytics collector: a DRM session of a media
// period was acquired. The stand-in player collects no analytics.
package app.core;

public class DefaultAnalyticsCollector implements AnalyticsCollector {
    public void onSessionAcquired(int windowIndex, MediaPeriodKey periodId, int state) {
    }
}
