package app.core;

import java.io.Serializable;

/** One season row: its number and how many episodes it has. */
public class SeasonEntry implements Serializable {
    public final int season;
    public final int seasonNumber;
    public final int number;
    public final int episodeCount;

    public SeasonEntry(int season, int episodeCount) {
        this.season = season;
        this.seasonNumber = season;
        this.number = season;
        this.episodeCount = episodeCount;
    }
}
