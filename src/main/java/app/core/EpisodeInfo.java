package app.core;

import java.io.Serializable;

/**
 * TMDB details of one episode.
 */
public class EpisodeInfo implements Serializable {
    public String episodeNumber;
    public String name;
    public String overview;
    public String backdropPath;
    public String airDate;
    public String runtime;
}
