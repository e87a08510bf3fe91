// Stands in for the media player's renamed media source list: holds the collector its events go to.
package app.core;

public class MediaSourceList {
    public AnalyticsCollector eventListener;
}
