/*
 * Maps media times to values through two parallel sorted arrays, using linear interpolation
 * between neighbouring entries. adjustTimestamp looks up timesUs and reads values. getSeekPoints
 * clamps the time to the duration, then looks up values and reads timesUs.
 */
package app.core;

import android.util.Pair;

public final class InterpolatingSeekMap implements TimeProvider {
    public final long durationUs;
    public final long[] timesUs;
    public final long[] values;
    public InterpolatingSeekMap(long durationUs, long[] timesUs, long[] values) {
        this.timesUs = timesUs;
        this.values = values;
        // When durationUs is Long.MIN_VALUE + 1, the duration comes from the last entry of values
        // passed through Util.msToUs.
        this.durationUs = durationUs == -9223372036854775807L ? Util.msToUs(values[values.length - 1]) : durationUs;
    }
    public static Pair interpolate(long inRangeTimeUs, long[] inTimesUs, long[] inValues) {
        long outValueUs;
        long outTimeUs;
        int i = Util.binarySearchFloor(inTimesUs, inRangeTimeUs, true);
        long outtimesUs = inTimesUs[i];
        long outvaluesUs = inValues[i];
        int i2 = i + 1;
        // At the last entry there is no neighbour, so the stored time and value are returned
        // instead of the requested time.
        if (i2 == inTimesUs.length) {
            outTimeUs = outtimesUs;
            outValueUs = outvaluesUs;
        } else {
            long t1Us = inTimesUs[i2];
            // Example: times {1000, 2000}, values {500, 1500}, i = 0 and time 1500 give factor 0.5
            // and value 500 + 0.5 * 1000 = 1000. Equal neighbour times give factor 0.
            double interpolationFactor = t1Us == outtimesUs ? 0.0d : ((double) inRangeTimeUs - outtimesUs) / (t1Us - outtimesUs);
            outValueUs = outvaluesUs + ((long) (interpolationFactor * (inValues[i2] - outvaluesUs)));
            outTimeUs = inRangeTimeUs;
        }
        return Pair.create(outTimeUs, outValueUs);
    }
    @Override
    public final long adjustTimestamp(long timeUs) {
        return Util.msToUs((Long) interpolate(timeUs, this.timesUs, this.values).second);
    }
    @Override
    public final boolean isSeekable() {
        return true;
    }
    @Override
    public final long currentTime() {
        return -1L;
    }
    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long inRangeTimeUs = Util.usToMs(Util.constrainValue(timeUs, 0L, this.durationUs));
        Pair interpolationResult = interpolate(inRangeTimeUs, this.values, this.timesUs);
        long outTimeUs = Util.msToUs((Long) interpolationResult.first);
        SeekPoint seekPoint = new SeekPoint(outTimeUs, (Long) interpolationResult.second);
        // The single point serves as both the lower and the upper bound.
        return new SeekPoints(seekPoint, seekPoint);
    }
    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
