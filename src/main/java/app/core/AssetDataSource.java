/*
 * Reads bytes from an app asset for a SourceSpec. open resolves the asset path from the URI, skips
 * to the requested position and works out how many bytes remain; read serves bytes while counting
 * that budget down; close releases the stream. Failures surface as AssetSourceException with a
 * numeric code, and onOpening, onOpened, onBytesRead and onClosed report each stage to the base
 * class.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data source that reads from a local asset.
 */
public final class AssetDataSource extends AbstractDataSource {

  public final AssetManager assets;

  /**
   * Set only after open fully succeeds, so close calls onClosed once per successful open and not
   * at all after a failed one.
   */
  public boolean opened;
  public InputStream stream;
  public Uri uri;
  /**
   * Bytes still to serve, or -1 when unknown; read never requests more than this.
   */
  public long bytesRemaining;

  public AssetDataSource(Context context) {
    super(false);
    assets = context.getAssets();
  }

  @Override
  public final long open(SourceSpec dataSpec) throws AssetSourceException {
    try {
      Uri uri = dataSpec.uri;
      long position = dataSpec.position;
      this.uri = uri;

      String path = uri.getPath();
      // Example: /android_asset/media/a.mp4 loses its 15-character prefix and becomes media/a.mp4,
      // while /media/a.mp4 loses only its leading slash.
      if (path.startsWith("/android_asset/")) {
        path = path.substring(/* beginIndex= */ 15);
      } else if (path.startsWith("/")) {
        path = path.substring(/* beginIndex= */ 1);
      }
      onOpening();
      stream = assets.open(path, AssetManager.ACCESS_RANDOM);
      long skipped = stream.skip(position);
      // Skipping fewer bytes than requested is reported as code 2008 rather than the generic 2000.
      if (skipped < position) {
        throw new AssetSourceException(2008, null);
      }
      long length = dataSpec.length;
      // -1 marks an unknown length
      if (length != -1L) {
        bytesRemaining = length;
      } else {
        bytesRemaining = stream.available();
        if (bytesRemaining == Integer.MAX_VALUE) {
          // Integer.MAX_VALUE from available() is treated as an unknown length.
          bytesRemaining = -1L;
        }
      }
    } catch (AssetSourceException e) {
      throw e;
    } catch (IOException e) {
      // A missing asset gives 2005; any other I/O error gives 2000.
      throw new AssetSourceException(
          e instanceof FileNotFoundException
              ? 2005
              : 2000,
          e);
    }
    opened = true;
    onOpened(dataSpec);
    return bytesRemaining;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws AssetSourceException {
    // A zero-length request returns 0 before the end check, so it succeeds even when
    // bytesRemaining is 0.
    if (readLength == 0) {
      return 0;
    } else if (bytesRemaining == 0) {
      return -1;
    }

    int bytesRead;
    try {
      // Example: with 100 bytes left, a 4096-byte request asks the stream for only 100. The int
      // cast cannot overflow because the minimum is at most readLength.
      int bytesToRead =
          bytesRemaining == -1L
              ? readLength
              : (int) Math.min(bytesRemaining, readLength);
      bytesRead = stream.read(buffer, offset, bytesToRead);
    } catch (IOException e) {
      throw new AssetSourceException(2000, e);
    }

    if (bytesRead == -1) {
      return -1;
    }

    if (bytesRemaining != -1L) {
      bytesRemaining -= bytesRead;
    }
    onBytesRead(bytesRead);
    return bytesRead;
  }

  @Override
  public final Uri getUri() {
    return uri;
  }

  @Override
  public final void close() throws AssetSourceException {
    // uri is cleared first and stream is nulled in finally, so the source resets even when closing
    // the stream throws.
    uri = null;
    try {
      if (stream != null) {
        stream.close();
      }
    } catch (IOException e) {
      throw new AssetSourceException(2000, e);
    } finally {
      stream = null;
      if (opened) {
        opened = false;
        onClosed();
      }
    }
  }

}
