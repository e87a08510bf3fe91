/*
 * Seek table for one stream that maps entries to file offsets and turns a time into a pair of
 * surrounding seek points. The constructor fixes the chunk tags and allocates 512-slot arrays.
 * getEntry and getSeekPoints then read offsets and sizes by index.
 */
package app.core;

public final class SeekIndex {
    public final int fourccTagAlt;
    public final int fourccTag;
    public final TrackOutput trackFormat;
    public final long durationUs;
    public final int timescale;
    public int entryCount;
    public long[] offsets;
    public int[] sizes;

    public int lastIndex;
    public int sampleIndex;
    public int chunkIndex;
    public int cursorIndex;

    public SeekIndex(int streamIndex, int trackType, long durationUs, int timescale, TrackOutput trackFormat) {
        // Only track types 1 and 2 pass the argument check.
        Checks.checkArgument(trackType == 1 || trackType == 2);
        this.durationUs = durationUs;
        this.timescale = timescale;
        this.trackFormat = trackFormat;

        // Little-endian chunk ids: the two stream digits followed by "dc" (type 2) or "wb".
        int streamType = trackType == 2 ? 1667497984 : 1651965952;
        // The low byte holds the tens digit and the next byte the ones digit; only streamIndex 0
        // to 99 yields two digits. Example: 7 gives '0' then '7'.
        int partOfTag = ((streamIndex % 10 + '0') << 8) | (streamIndex / 10 + '0');

        this.fourccTag = partOfTag | streamType;
        this.fourccTagAlt = trackType == 2 ? partOfTag | 0x62640000 : -1;

        this.offsets = new long[512];
        this.sizes = new int[512];
    }

    public SeekPoint getEntry(int index) {
        return new SeekPoint(durationUs * 1 / timescale * sizes[index], offsets[index]);
    }

    public SeekPoints getSeekPoints(long timeUs) {
        // The per-entry duration is durationUs / timescale in truncating long division. Example:
        // 1000000 and 25 give 40000, so timeUs 100000 maps to index 2.
        int timeIndex = (int) (timeUs / (durationUs * 1 / timescale));
        int targetIndex = BuildInfo.binarySearchFloor(sizes, timeIndex, true, true);
        if (sizes[targetIndex] == timeIndex) {
            SeekPoint seekPoint = getEntry(targetIndex);
            return new SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint firstSeekPoint = getEntry(targetIndex);
            // An exact hit returns one point twice; otherwise the found entry is paired with the
            // next one, or with itself at the array end.
            return (targetIndex + 1) < offsets.length ? new SeekPoints(firstSeekPoint, getEntry(targetIndex + 1)) : new SeekPoints(firstSeekPoint, firstSeekPoint);
        }
    }
}
