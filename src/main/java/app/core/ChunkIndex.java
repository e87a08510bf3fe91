/*
 * Holds per-sample offsets, sizes, times and flags as parallel arrays, with the header and total
 * duration; getKeyframeIndex finds the first flagged sample from a given time.
 */
package app.core;

public final class ChunkIndex
{   
    public final int[] flags;
    public final int length;
    public final int maxSize;
    public final int[] sizes;
    public final long durationUs;
    public final TrackHeader header;
    public final long[] offsets;
    public final long[] timesUs;

    public ChunkIndex(TrackHeader header, long[] offsets, int[] sizes, int maxSize, long[] timesUs, int[] flags, long durationUs)
    {
        // All four arrays must match timesUs in length, so one index addresses one sample in each.
        Checks.checkArgument(sizes.length == timesUs.length);
        Checks.checkArgument(offsets.length == timesUs.length);
        Checks.checkArgument(flags.length == timesUs.length);
        this.header = header;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maxSize = maxSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        if (flags.length > 0) {
            // flags is kept without a copy, so this OR also changes the caller's array; an empty
            // array is left alone.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    public final int getKeyframeIndex(long timeUs)
    {
        int position = BuildInfo.binarySearch(timesUs, timeUs, true);
        // Scans forward from the search position to the first entry with flag bit 1 set, returning
        // -1 if none exists at or after it.
        for (int i = position; i < timesUs.length; i++) {
            if ((flags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
