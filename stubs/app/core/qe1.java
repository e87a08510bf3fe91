// Stand-in for the media codec adapter interface (shrunk library interface, not served).
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/** Calls on one media codec. */
public interface qe1 {
    /** Releases the codec. */
    void a();

    /** Dequeues an output buffer index. */
    int b(MediaCodec.BufferInfo bufferInfo);

    /** The input buffer at index. */
    ByteBuffer c(int index);

    void d(Surface surface);

    void e();

    void f(Bundle params);

    void flush();

    void g(int index, boolean render);

    /** The output buffer at index. */
    ByteBuffer h(int index);

    void i(long presentationTimeUs, int index, int size, int flags);

    void j(int index, long renderTimeNs);

    /** Dequeues an input buffer index. */
    int k();

    void l(int scalingMode);

    void m(kf1 listener, Handler handler);

    MediaFormat n();

    void o(int index, nu cryptoInfo, long presentationTimeUs);
}
