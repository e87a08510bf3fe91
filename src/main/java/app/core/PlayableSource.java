package app.core;

/**
 * A media source the player is given (HLS, DASH or progressive). The stand-in player only keeps
 * it; the source itself carries the item and the factories it was built with.
 */
public interface PlayableSource {
}
