// Stands in for the media player's asset data source exception (shrunk ExoPlayer AssetDataSourceException).
package app.core;

import java.io.IOException;

/** Reading an asset failed; reason is the player's error code (2000 I/O, 2005 not found, 2008 out of range). */
public final class AssetSourceException extends IOException {
    public final int reason;

    public AssetSourceException(int reason, Throwable cause) {
        super(cause);
        this.reason = reason;
    }
}
