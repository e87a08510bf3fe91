/*
 * An IOException for input that ends before the expected data.
 */
package app.core;

import java.io.IOException;

public final class UnexpectedEofException extends IOException {
    public UnexpectedEofException() {
        super("Unexpectedly reached end of a file");
    }
}
