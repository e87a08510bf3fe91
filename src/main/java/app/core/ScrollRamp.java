package app.core;

/**
 * The speed ramp of a list auto-scroll. valueAt rises from 0 to stopValue over rampUpDuration
 * from startTime, and from stopValue to 1 over rampDownDuration after stopTime (-1: not stopped);
 * DeferredAction2 turns the value into a scroll step that peaks at 0.5 and ends at 1.
 */
public final class ScrollRamp {
    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue = 0.5f;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Pixels per millisecond at full speed. */
    public float deltaScale = 1f;

    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0L || now < stopTime) {
            return stopValue * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1f - stopValue) * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
