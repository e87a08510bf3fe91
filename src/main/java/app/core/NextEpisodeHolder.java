package app.core;

/**
 * Receives right on the last episode of an episode list (DpadKeyListener mode 2).
 */
public interface NextEpisodeHolder {
}
