// Stand-in for the media player's renderers factory (renamed ExoPlayer DefaultRenderersFactory, not served).
package app.core;

import android.content.Context;

/** The renderers factory under the name the classic M3U screen uses. */
public class RendererOptions extends RenderersConfig {
    public RendererOptions(Context context) {
        super(context);
    }
}
