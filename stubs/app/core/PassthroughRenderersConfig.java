// Stand-in for the media player's renderers factory with audio passthrough (renamed ExoPlayer DefaultRenderersFactory subclass, not served).
package app.core;

import android.content.Context;

/** The renderers factory whose audio goes to the output undecoded (AC3/DTS passthrough). */
public class PassthroughRenderersConfig extends RenderersConfig {
    public PassthroughRenderersConfig(Context context) {
        super(context);
    }
}
