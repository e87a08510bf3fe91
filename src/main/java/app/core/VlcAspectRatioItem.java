package app.core;

import java.io.Serializable;

/**
 * The VLC aspect-ratio list state: the selected row.
 */
public class VlcAspectRatioItem implements Serializable {
    public int selectedIndex;
}
