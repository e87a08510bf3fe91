// Stands in for the media player's renamed analytics collector type, read by EventRunnable.
package app.core;

public interface AnalyticsCollector {
}
