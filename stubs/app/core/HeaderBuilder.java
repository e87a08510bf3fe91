// Stand-in for the HTTP client's header interceptor (renamed OkHttp interceptor, not served).
package app.core;

/** The header interceptor under the name the radio screen uses. */
public class HeaderBuilder extends HeaderSet {
    public HeaderBuilder(int kind) {
        super(kind);
    }
}
