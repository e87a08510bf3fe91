/*
 * Wraps one MediaCodec behind the qe1 interface, passing each call through to the codec. When
 * gs2.a is below 21, the constructor caches the codec's input and output buffer arrays, and the
 * buffer getters index into them. Otherwise the getters ask the codec for each index. The cached
 * output array is refreshed whenever dequeueing reports a buffer change. a() drops both arrays and
 * releases the codec, after which no other method can be used, since the codec is released.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

import app.core.gs2;
import app.core.kf1;
import app.core.nu;
import app.core.qa;
import app.core.qe1;

public final class MediaCodecAdapter implements qe1 {
    /**
     * Filled only on the gs2.a < 21 path; both arrays stay null otherwise.
     */
    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public final MediaCodec codec;

    public MediaCodecAdapter(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
        if (gs2.a < 21) {
            this.inputBuffers = mediaCodec.getInputBuffers();
            this.outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    @Override
    public final void a() {
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }

    @Override
    public final int b(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        do {
            // A timeout of 0 makes this non-blocking. Negative results other than -3
            // (INFO_OUTPUT_BUFFERS_CHANGED), such as -1 (INFO_TRY_AGAIN_LATER), are returned to
            // the caller.
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
            // -3 loops again so callers never see it; the cached array is refreshed only on the
            // path where h() reads from it.
            if (dequeueOutputBuffer == -3 && gs2.a < 21) {
                this.outputBuffers = this.codec.getOutputBuffers();
            }
        } while (dequeueOutputBuffer == -3);
        return dequeueOutputBuffer;
    }

    @Override
    public final ByteBuffer c(int i) {
        if (gs2.a >= 21) {
            return this.codec.getInputBuffer(i);
        }
        return this.inputBuffers[i];
    }

    @Override
    public final void d(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public final void flush() {
        this.codec.flush();
    }

    @Override
    public final void g(int i, boolean z) {
        this.codec.releaseOutputBuffer(i, z);
    }

    @Override
    public final ByteBuffer h(int i) {
        if (gs2.a >= 21) {
            return this.codec.getOutputBuffer(i);
        }
        return this.outputBuffers[i];
    }

    @Override
    public final void i(long j, int i, int i2, int i3) {
        // The argument order differs from MediaCodec: presentation time j comes first and the
        // offset is always 0, so i is the index, i2 the size and i3 the flags.
        this.codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override
    public final void j(int i, long j) {
        // The long overload of releaseOutputBuffer takes a render timestamp instead of a render
        // flag.
        this.codec.releaseOutputBuffer(i, j);
    }

    @Override
    public final int k() {
        // Returns a buffer index, or a negative value at once instead of waiting, because the
        // timeout is 0.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override
    public final void l(int i) {
        this.codec.setVideoScalingMode(i);
    }

    @Override
    public final void m(kf1 frameRenderListener, Handler handler) {
        // The kf1 listener is passed to a new qa along with this adapter and 1, and callbacks run
        // on the given handler.
        this.codec.setOnFrameRenderedListener(new qa(this, frameRenderListener, 1), handler);
    }

    @Override
    public final MediaFormat n() {
        return this.codec.getOutputFormat();
    }

    @Override
    public final void o(int i, nu secureBuffer, long j) {
        // Offset and flags are fixed at 0, and secureBuffer.i supplies the MediaCodec.CryptoInfo
        // argument.
        this.codec.queueSecureInputBuffer(i, 0, secureBuffer.i, j, 0);
    }
}
