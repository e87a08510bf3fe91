// Stand-in for the media player's inner player (renamed ExoPlayerImpl, not served).
package app.core;

import java.util.List;

/** The inner player of a MediaPlayerWrapper; its source list goes to the wrapper. */
public class PlayerCore {
    public final MediaPlayerWrapper owner;

    public PlayerCore(MediaPlayerWrapper owner) {
        this.owner = owner;
    }

    /** Checks the call is on the player's thread; the stand-in has no thread of its own. */
    public void verifyThread() {
    }

    /** Replaces the player's sources with the first of sources (the app passes one). */
    public void setSources(List sources, boolean resetPosition) {
        if (resetPosition) {
            owner.seekTo(0L);
        }
        owner.setSource(sources.isEmpty() ? null : sources.get(0));
    }
}
