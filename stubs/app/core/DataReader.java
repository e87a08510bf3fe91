// Stands in for the media player's byte reader (shrunk ExoPlayer DataReader, not served).
package app.core;

import java.io.IOException;

public interface DataReader {
    /** Reads up to length bytes into buffer at offset; -1 at the end of input. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
