// Stand-in for the media player's renderers factory (renamed ExoPlayer DefaultRenderersFactory, not served).
package app.core;

import android.content.Context;

/** The renderers factory under the name the radio and M3U screens use; extensionRendererMode as in RenderersConfig. */
public class RendererFactory extends RenderersConfig {
    public int extensionRendererMode;

    public RendererFactory(Context context) {
        super(context);
    }

    /** The M3U screen hands one made without a context to the load control supplier. */
    public RendererFactory() {
        super(null);
    }
}
