package app.core;

import java.io.Serializable;

/**
 * A subtitle track row of the VLC player: its name and the selected row.
 */
public class SubtitleTrackItem implements Serializable {
    public String name;
    public int selectedIndex;
}
