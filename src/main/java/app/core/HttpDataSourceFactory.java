/*
 * Creates HTTP data sources that share one ByteBufferPool, use 8000 connect and read timeouts, and
 * take the current baseUrl.
 */
package app.core;

public final class HttpDataSourceFactory implements DataSourceFactory {
    /**
     * Read on each create call, so a change affects only sources created afterwards.
     */
    public String baseUrl;
    public final int connectTimeout;
    public final int readTimeout = 8000;
    public final ByteBufferPool buffer = new ByteBufferPool(1);

    public HttpDataSourceFactory() {
        this.connectTimeout = 8000;
    }

    @Override
    public final DataSource create() {
        return new HttpSourceConnection(this.baseUrl, this.connectTimeout, this.readTimeout, this.buffer);
    }
}
