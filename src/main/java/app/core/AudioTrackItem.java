package app.core;

import java.io.Serializable;

/**
 * An audio track row of the VLC player: its name and the selected row.
 */
public class AudioTrackItem implements Serializable {
    public String name;
    public int selectedIndex;
}
