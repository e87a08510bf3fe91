// Stands in for the shrunk build's renamed copy of ExoPlayer's PlayerEmsgHandler.ManifestExpiryEventInfo: a
// manifest-expiry event's time and the manifest publish time it names.
package app.core;

public final class EventNotice {
    public final long eventTimeUs;
    public final long manifestPublishTimeMsInEmsg;

    public EventNotice(long eventTimeUs, long manifestPublishTimeMsInEmsg) {
        this.eventTimeUs = eventTimeUs;
        this.manifestPublishTimeMsInEmsg = manifestPublishTimeMsInEmsg;
    }
}
