// Stand-in for the media player's renderers factory (renamed ExoPlayer DefaultRenderersFactory, not served).
package app.core;

import android.content.Context;

/** The renderers factory under the name the mobile live screen uses; mode is the extension renderer mode. */
public class SetupOptions extends RenderersConfig {
    public int mode;

    public SetupOptions(Context context) {
        super(context);
    }
}
