// Stands in for the player's HTTP data source (shrunk ExoPlayer DefaultHttpDataSource, not served): its user agent,
// timeouts and shared request properties; the stand-in player reads nothing through it.
package app.core;

public final class HttpSourceConnection implements DataSource {
    public final String userAgent;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final ByteBufferPool requestProperties;

    public HttpSourceConnection(String userAgent, int connectTimeoutMillis, int readTimeoutMillis, ByteBufferPool requestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.requestProperties = requestProperties;
    }
}
