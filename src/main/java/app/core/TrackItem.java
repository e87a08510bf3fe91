package app.core;

/**
 * One selectable track of the player: its group, renderer and label. groupIndex -1 with no
 * groups is the "disable" entry.
 */
public class TrackItem {
    public final int groupIndex;
    public final int trackIndex;
    public final int rendererIndex;
    public final String label;
    public final String language;
    /** The groups the track came from, under the type each screen reads. */
    public TrackGroupArray trackGroups;
    public TrackGroupList group;
    public nl2 groups;
    public int selectedPosition = -1;
    public int selectedIndex = -1;

    public TrackItem(int groupIndex, Object trackGroups, int rendererIndex, String label) {
        this.groupIndex = groupIndex;
        this.trackIndex = groupIndex;
        this.rendererIndex = rendererIndex;
        this.label = label;
        this.language = label;
        if (trackGroups instanceof TrackGroupArray) {
            this.trackGroups = (TrackGroupArray) trackGroups;
        }
        if (trackGroups instanceof TrackGroupList) {
            this.group = (TrackGroupList) trackGroups;
        }
        if (trackGroups instanceof nl2) {
            this.groups = (nl2) trackGroups;
        }
    }
}
