// Stand-in for the media player's builder (renamed ExoPlayer.Builder, not served).
package app.core;

import android.content.Context;

/**
 * What a player is built from: the context, the renderers factory and the track selector and
 * load control suppliers. built is set once a player was made of it.
 */
public class PlayerBuilder {
    public final Context context;
    public final Object renderersFactory;
    public Supplier trackSelectorSupplier;
    public Supplier loadControlSupplier;
    public boolean built;

    public PlayerBuilder(Context context, Object renderersFactory) {
        this.context = context;
        this.renderersFactory = renderersFactory;
    }
}
