// Stand-in for the media player's sample encryption info (shrunk library class, not served).
package app.core;

import android.media.MediaCodec;

/** i is the codec's crypto info for the sample. */
public class nu {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
