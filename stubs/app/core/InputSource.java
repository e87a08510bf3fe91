// Stands in for the media player's renamed extractor input: reads bytes of the stream being parsed.
package app.core;

import java.io.IOException;

public interface InputSource {
    /** Reads length bytes into target at offset; allowEndOfInput lets the read stop at the end. */
    boolean readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
