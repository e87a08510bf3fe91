package app.core;

import java.io.Serializable;
import java.util.Vector;

/**
 * A season of a Stalker series: its names, number and episodes.
 */
public class SeasonGroup implements Serializable {
    public String name;
    /** 1 when the portal marks the series as restricted (not to be added or played). */
    public int restricted;
    /** Id of the series this entry belongs to (Stalker episode requests). */
    public String id;
    public String description;
    public String logo;
    public String title;
    public String key;
    public String mediaId;
    public String seasonId;
    public String seasonNumber;
    public String episodeCount;
    public final Vector episodes = new Vector();
    /** Labels of the seasons listed under this entry. */
    public final Vector seasons = new Vector();
    /** Portal command that plays this entry. */
    public String command;
}
