// Stand-in for the HTTP/2 error codes (shrunk library enum, not served).
package app.core;

/** HTTP/2 stream error codes. */
public enum x80 {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    REFUSED_STREAM(7),
    CANCEL(8);

    public final int httpCode;

    x80(int httpCode) {
        this.httpCode = httpCode;
    }
}
