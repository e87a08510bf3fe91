package app.core;

/**
 * One audio, video or text track the player offers: the group it is in, the renderer that plays
 * it and its label (language, or the video height); selectedIndex is the list position of the
 * chosen track, -1 when another one is chosen.
 */
public class TrackOption {
    public final int groupIndex;
    public final nl2 trackGroups;
    public final int rendererIndex;
    public final String label;
    public int selectedIndex = -1;

    public TrackOption(int groupIndex, nl2 trackGroups, int rendererIndex, String label) {
        this.groupIndex = groupIndex;
        this.trackGroups = trackGroups;
        this.rendererIndex = rendererIndex;
        this.label = label;
    }
}
