// Stand-in for the HTTP client's header interceptor (renamed OkHttp interceptor, not served).
package app.core;

/** The headers the players' HTTP client adds to each request; kind is the interceptor's case. */
public class HeaderSet {
    public final int kind;

    public HeaderSet(int kind) {
        this.kind = kind;
    }
}
