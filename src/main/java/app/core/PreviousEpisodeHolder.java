package app.core;

/**
 * Receives left on the first episode of an episode list (DpadKeyListener mode 2).
 */
public interface PreviousEpisodeHolder {
}
