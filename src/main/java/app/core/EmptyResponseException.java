/*
 * IOException raised when a response has a zero content-length header.
 */
package app.core;

import java.io.IOException;

public final class EmptyResponseException extends IOException {
    public EmptyResponseException() {
        super("Received response with 0 content-length header.");
    }
}
