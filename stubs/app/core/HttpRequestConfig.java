// Stand-in for the HTTP client's builder (renamed OkHttpClient.Builder, not served).
package app.core;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/** Settings of the players' HTTP client: header interceptor, headers, connection option, TLS. */
public class HttpRequestConfig {
    public Object headerInterceptor;
    public Object headers;
    public Object connectionOption;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;

    public HttpRequestConfig sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        this.sslSocketFactory = factory;
        this.trustManager = trustManager;
        return this;
    }

    public void setSslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        sslSocketFactory(factory, trustManager);
    }
}
