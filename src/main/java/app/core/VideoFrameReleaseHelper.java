package app.core;

/** Display timing for video frame release: the refresh period and the release offset, in ns. */
public class VideoFrameReleaseHelper {
    public long refreshPeriodNs = -9223372036854775807L;
    public long releaseOffsetNs;
}
