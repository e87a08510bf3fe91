// Stand-in for the media player's player interface (renamed ExoPlayer Player, not served).
package app.core;

/** The calls the screens make through the player interface. */
public interface VideoPlayer {
    long getCurrentPosition();

    long getDuration();

    /** Seeks to positionMs in item itemIndex. */
    void seek(int itemIndex, long positionMs);

    /** Loads the item named by key. */
    void load(String key);
}
