// Stand-in for the player's bundle creators (shrunk ExoPlayer Bundleable.Creator lambdas, not served).
package app.core;

/** The creator of one bundleable type, picked by mode (11 is MediaItem). Nothing reads bundles back in this app. */
public final class CreatorDispatcher {
    public final int mode;

    public CreatorDispatcher(int mode) {
        this.mode = mode;
    }
}
