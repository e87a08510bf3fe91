// Stands in for the media player's unseekable seek map (shrunk ExoPlayer SeekMap.Unseekable, not served).
package app.core;

/** A seek map with a known duration that can only seek to the start. */
public class FixedDurationBase implements s62 {
    public final long durationUs;

    public FixedDurationBase(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        SeekPoint start = new SeekPoint(0, 0);
        return new SeekPoints(start, start);
    }
}
