// Stand-in for the HTTP client (renamed OkHttpClient, not served).
package app.core;

/** A client built from its settings; the players' data sources take it. */
public class HttpClient {
    public final HttpRequestConfig config;

    public HttpClient(HttpRequestConfig config) {
        this.config = config;
    }
}
