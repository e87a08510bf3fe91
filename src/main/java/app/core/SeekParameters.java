/*
 * Holds how far before and after a requested position a seek may land, and picks a sync point
 * within that window. Both tolerances are longs; ZERO (no tolerance) is the only instance kept in
 * a field.
 */
package app.core;

public final class SeekParameters {
    public static final SeekParameters ZERO;
    public final long toleranceAfter;
    public final long toleranceBefore;

    static {
        SeekParameters zero = new SeekParameters(0L, 0L);
        new SeekParameters(Long.MAX_VALUE, Long.MAX_VALUE);
        new SeekParameters(Long.MAX_VALUE, 0L);
        new SeekParameters(0L, Long.MAX_VALUE);
        ZERO = zero;
    }

    public SeekParameters(long j, long j2) {
        // Both tolerances must be zero or more; each condition is handed to Checks.checkArgument.
        Checks.checkArgument(j >= 0);
        Checks.checkArgument(j2 >= 0);
        this.toleranceBefore = j;
        this.toleranceAfter = j2;
    }

    // Picks the sync position inside the tolerance window closest to j; the window bounds clamp on overflow.
    public final long resolveSeekPosition(long j, long j2, long j3) {
        long j4 = this.toleranceBefore;
        long j5 = this.toleranceAfter;
        // With no tolerance at all, the requested position is returned unchanged whatever the sync
        // points are.
        if (j4 == 0 && j5 == 0) {
            return j;
        }
        int i = BuildInfo.sdkVersion;
        long j6 = j - j4;
        boolean z = true;
        // This detects subtraction overflow (j and j4 differ in sign and the result's sign differs
        // from j's), which clamps the lower bound to Long.MIN_VALUE.
        if (((j4 ^ j) & (j ^ j6)) < 0) {
            j6 = Long.MIN_VALUE;
        }
        long j7 = j + j5;
        long j8 = ((j ^ j7) & (j5 ^ j7)) < 0 ? Long.MAX_VALUE : j7;
        boolean z2 = false;
        boolean z3 = j6 <= j2 && j2 <= j8;
        if (j6 <= j3 && j3 <= j8) {
            z2 = true;
        }
        if (!z3 || !z2) {
            // When only one sync point falls inside the window, it is returned; when neither does,
            // the lower bound j6 is returned.
            return z3 ? j2 : z2 ? j3 : j6;
        }
        // With both inside, the one closer to j wins and ties go to j2: before=1000, after=500,
        // j=5000, j2=4800, j3=5300 gives 4800.
        if (Math.abs(j2 - j) > Math.abs(j3 - j)) {
            z = false;
        }
        return z ? j2 : j3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SeekParameters.class == obj.getClass()) {
            SeekParameters seekParameters = (SeekParameters) obj;
            return this.toleranceBefore == seekParameters.toleranceBefore && this.toleranceAfter == seekParameters.toleranceAfter;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The (int) casts keep only the low 32 bits of each long, so a tolerance of Long.MAX_VALUE
        // contributes -1.
        return (((int) this.toleranceBefore) * 31) + ((int) this.toleranceAfter);
    }
}
