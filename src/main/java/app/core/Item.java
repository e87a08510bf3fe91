/*
 * Holds a fixed snapshot of a track group with per-track flags. The constructor checks that both
 * arrays match the group's track count and copies them, and equals and hashCode use the same four
 * fields.
 */
package app.core;

import java.util.Arrays;

/**
 * A group of tracks with per-track support and selection flags.
 */
public final class Item implements xg {

  public final ml2 trackGroup;
  public final int[] trackIndices;
  public final boolean[] trackSelected;
  public final boolean adaptive;
  public final int trackCount;

    public Item(ml2 trackGroup, boolean allowAdaptivity, int[] supportedTrackTypes, boolean[] trackSelectionFlags) {

        // Both arrays must have exactly trackGroup.count entries, checked through
        // Checks.checkArgument; they are cloned so later changes by the caller do not reach this
        // object.
        this.trackCount = trackGroup.count;

        Checks.checkArgument(trackCount == supportedTrackTypes.length && trackCount == trackSelectionFlags.length);
        this.trackGroup = trackGroup;
        // Adaptive needs both the request and more than one track, so a one-track group is never
        // adaptive.
        this.adaptive = allowAdaptivity && trackCount > 1;
        this.trackIndices = supportedTrackTypes.clone();
        this.trackSelected = trackSelectionFlags.clone();
    }

    public int getLength() { return this.trackGroup.length; }

    public boolean isAnySelected() {
        for (boolean trackSelected : this.trackSelected) {
            if (trackSelected) return true;
        }
        return false;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Item other = (Item) obj;
        return this.adaptive == other.adaptive && this.trackGroup.equals(other.trackGroup) && Arrays.equals(this.trackIndices, other.trackIndices) && Arrays.equals(this.trackSelected, other.trackSelected);
    }

    @Override public int hashCode() {
        int result = this.trackGroup.hashCode();
        result = 31 * result + (this.adaptive ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.trackIndices);
        result = 31 * result + Arrays.hashCode(this.trackSelected);
        return result;
    }

    public static final String KEY_TRACK_GROUP = Util.fieldKey(0);
    public static final String KEY_TRACKS = Util.fieldKey(1);
    public static final String KEY_SUPPORTED = Util.fieldKey(3);
    public static final String KEY_SELECTED = Util.fieldKey(4);

    static {
        new pa0(28);
    }
}
