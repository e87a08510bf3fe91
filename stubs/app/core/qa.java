// Stand-in for the media codec listener adapter (shrunk library class, not served).
package app.core;

import android.media.MediaCodec;

/** Passes the codec's frame-rendered events to a kf1 listener. */
public class qa implements MediaCodec.OnFrameRenderedListener {
    public final Object codecAdapter;
    public final kf1 listener;
    public final int kind;

    public qa(Object codecAdapter, kf1 listener, int kind) {
        this.codecAdapter = codecAdapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.a(codecAdapter, presentationTimeUs, nanoTime);
    }
}
