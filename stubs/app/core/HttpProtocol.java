// Stands in for the HTTP client's protocol enum (OkHttp Protocol), renamed in the shrunk build.
package app.core;

/** The HTTP version of a status line. */
public enum HttpProtocol {
    HTTP_1_0,
    HTTP_1_1
}
