/*
 * Value object that pairs a TrackGroup with an ImmutableList of track indices. One constructor
 * checks every index against the group's length and fixes groupIndex at -1 and type 0. The other
 * takes a group position, a type and an int array, leaves trackGroup null and checks no range.
 * equals and hashCode use only trackGroup and indices, so two overrides that differ only in
 * groupIndex or type compare equal.
 */
package app.core;

import java.util.Collections;
import java.util.List;

public final class TrackOverride implements Storable {
    public static final String KEY_GROUP = BuildInfo.keyName(0);
    public static final String KEY_INDICES = BuildInfo.keyName(1);
    public final TrackGroup trackGroup;
    public final ImmutableList indices;

    static {
        new ObjectCreator(22);
    }

    /**
     * An empty list skips the range check; with a group of length 3, [0, 2] is accepted, while [3]
     * or [-1] throws IndexOutOfBoundsException.
     */
    public TrackOverride(TrackGroup trackGroup, List indices) {
        // Every index must lie inside the track group
        if (!indices.isEmpty() && (((Integer) Collections.min(indices)).intValue() < 0
                || ((Integer) Collections.max(indices)).intValue() >= trackGroup.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.trackGroup = trackGroup;
        this.indices = ImmutableList.copyOf(indices);
        this.groupIndex = -1;
        this.type = 0;
    }

    /** The live screens' form: the group at groupIndex of the renderer's groups, with the given tracks. */
    public final int groupIndex;
    public final int type;

    public TrackOverride(int groupIndex, int type, int[] tracks) {
        List list = new java.util.ArrayList();
        // Each int is boxed to Integer, so the list holds the same element type that the checked
        // constructor's Collections.min and max casts expect.
        for (int track : tracks) {
            list.add(track);
        }
        this.trackGroup = null;
        this.indices = ImmutableList.copyOf(list);
        this.groupIndex = groupIndex;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class rather than an instanceof test; because the class is final, the
        // two give the same result.
        if (TrackOverride.class != o.getClass()) {
            return false;
        }
        if (!this.trackGroup.equals(((TrackOverride) o).trackGroup) || !this.indices.equals(((TrackOverride) o).indices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal objects get equal hashes.
        return this.indices.hashCode() * 31 + this.trackGroup.hashCode();
    }
}
