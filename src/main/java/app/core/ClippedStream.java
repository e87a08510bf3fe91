/*
 * Wraps a track stream so that reads respect a clipping period. Reads and skips are held back
 * while the period has a pending discontinuity. Encoder delay and padding are dropped where the
 * clip bounds replace them. A read past the clip end becomes one end of stream that is then
 * repeated through sentEos.
 */
package app.core;

public final class ClippedStream implements TrackStream {
    /**
     * Once set, every later read returns an end-of-stream buffer without calling the wrapped
     * stream.
     */
    public boolean sentEos;
    public final ClippingPeriod clipping;
    public final TrackStream stream;

    public ClippedStream(ClippingPeriod clipping, TrackStream stream) {
        this.clipping = clipping;
        this.stream = stream;
    }

    @Override
    public final void maybeThrowError() {
        this.stream.maybeThrowError();
    }

    @Override
    public final boolean isReady() {
        return !this.clipping.hasPendingDiscontinuity() && this.stream.isReady();
    }

    // Results: -5 format read, -4 buffer read, -3 nothing read.
    @Override
    public final int readData(FormatSlot formatSlot, SampleBuffer buffer, int readFlags) {
        if (this.clipping.hasPendingDiscontinuity()) {
            return -3;
        }
        if (this.sentEos) {
            // 4 marks the end of the stream
            buffer.flags = 4;
            return -4;
        }
        int result = this.stream.readData(formatSlot, buffer, readFlags);
        if (result == -5) {
            TrackFormat format = (TrackFormat) formatSlot.format;
            int encoderDelay = format.encoderDelay;
            int encoderPadding = format.encoderPadding;
            if (encoderDelay != 0 || encoderPadding != 0) {
                // Delay is kept only when the clip starts at zero, and padding only when no end is
                // set; e.g. delay 1105, padding 500, startUs 2000000, no end gives delay 0,
                // padding 500.
                int delay = this.clipping.startUs != 0 ? 0 : encoderDelay;
                int padding = this.clipping.endUs != Long.MIN_VALUE ? 0 : encoderPadding;
                TrackFormatBuilder builder = format.buildUpon();
                builder.encoderDelay = delay;
                builder.encoderPadding = padding;
                formatSlot.format = builder.build();
            }
            return -5;
        }
        long endUs = this.clipping.endUs;
        // A buffer at or past endUs ends the stream, as does an empty read when the period's
        // buffered position is Long.MIN_VALUE and no keys are awaited; the sample is then cleared.
        if (endUs != Long.MIN_VALUE && ((result == -4 && buffer.timeUs >= endUs) || (result == -3 && this.clipping.getBufferedPositionUs() == Long.MIN_VALUE && !buffer.waitingForKeys))) {
            buffer.clear();
            buffer.flags = 4;
            this.sentEos = true;
            return -4;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        // A skip is refused while a discontinuity is pending, just as reads are.
        if (this.clipping.hasPendingDiscontinuity()) {
            return -3;
        }
        return this.stream.skipData(positionUs);
    }
}
