package app.core;

/**
 * The http data source factory / DRM provider as the catch-up and live screens name it; see
 * HistoryDatabase.
 */
public class StreamFactory extends HistoryDatabase {
    public StreamFactory() {
        super();
    }

    public StreamFactory(Object httpClient, String userAgent) {
        super(httpClient, userAgent);
    }

    public HistoryDatabase provide(Object mediaItem) {
        return get(mediaItem);
    }
}
