package app.core;

import java.io.Serializable;

/**
 * An episode row of an M3U series.
 */
public class M3uEpisode implements Serializable {
    public String episodeNum;
}
