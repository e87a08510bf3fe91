/*
 * Input stream whose source must be opened from a StreamSpec before reading.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public abstract class MediaSourceStream extends InputStream {
    public abstract void open(DataSpec streamSpec) throws IOException;
}
