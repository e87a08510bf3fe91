// Stand-in for the media player's renderers factory (renamed ExoPlayer DefaultRenderersFactory, not served).
package app.core;

import android.content.Context;

/**
 * Which renderers a player is built with; extensionMode says whether extension renderers are off
 * (0), on (1) or preferred (2). The stand-in player renders nothing, so it only keeps them.
 */
public class RenderersConfig {
    public final Context context;
    public int extensionMode;

    public RenderersConfig(Context context) {
        this.context = context;
    }
}
