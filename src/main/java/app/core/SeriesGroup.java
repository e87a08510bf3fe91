package app.core;

import java.io.Serializable;

/**
 * A series category row of the M3U edit-groups screen; "+word" rows stand for a prefix group.
 */
public class SeriesGroup implements Serializable {
    public String title;

    public SeriesGroup(String title) {
        this.title = title;
    }
}
