// Stands in for the media player's clipping media period (shrunk ExoPlayer ClippingMediaPeriod, not served).
package app.core;

/** A period cut to [startUs, endUs); endUs is Long.MIN_VALUE when it runs to the end. */
public class ClippingPeriod {
    public long startUs;
    public long endUs = Long.MIN_VALUE;
    /** Position reported after a seek until it is read, or C.TIME_UNSET (-9223372036854775807). */
    public long pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
    /** Buffered position of the wrapped period, Long.MIN_VALUE at its end. */
    public long bufferedPositionUs;

    public boolean hasPendingDiscontinuity() {
        return pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
    }

    public long getBufferedPositionUs() {
        long position = bufferedPositionUs;
        return position != Long.MIN_VALUE && endUs != Long.MIN_VALUE && position >= endUs ? Long.MIN_VALUE : position;
    }
}
