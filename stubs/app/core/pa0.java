// Stand-in for the media player's bundle creator (shrunk ExoPlayer class, not served).
package app.core;

/** Creator of one bundleable type, picked by kind. */
public class pa0 {
    public final int kind;

    public pa0(int kind) {
        this.kind = kind;
    }
}
