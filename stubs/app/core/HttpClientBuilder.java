// Stand-in for the HTTP client's builder (renamed OkHttpClient.Builder, not served).
package app.core;

/** The builder under another name; see HttpRequestConfig. */
public class HttpClientBuilder extends HttpRequestConfig {
}
