// Stands in for the media player's base data source (shrunk ExoPlayer BaseDataSource, not served).
package app.core;

import android.net.Uri;

import java.io.IOException;

/** A byte source that keeps count of what it transferred; subclasses report each stage. */
public abstract class AbstractDataSource implements DataSource {
    public final boolean isNetwork;
    /** The spec of the open transfer, or null. */
    public SourceSpec openSpec;
    public long bytesTransferred;

    public AbstractDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    /** Opens the bytes spec names; returns how many can be read, or -1 when unknown. */
    public abstract long open(SourceSpec spec) throws IOException;

    /** Reads up to length bytes into buffer at offset; -1 at the end. */
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    public abstract Uri getUri();

    public abstract void close() throws IOException;

    public final void onOpening() {
        bytesTransferred = 0;
    }

    public final void onOpened(SourceSpec spec) {
        openSpec = spec;
    }

    public final void onBytesRead(int count) {
        bytesTransferred += count;
    }

    public final void onClosed() {
        openSpec = null;
    }
}
