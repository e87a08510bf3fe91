// Stand-in for the media player's HTTP data source factory (renamed OkHttpDataSource.Factory, not served).
package app.core;

/** Makes HTTP data sources with the given client settings. */
public class HttpDataSourceFactory2 {
    public final HttpRequestConfig config;

    public HttpDataSourceFactory2(HttpRequestConfig config) {
        this.config = config;
    }
}
