// Stand-in for the player's track selection parameters builder (shrunk ExoPlayer DefaultTrackSelector.ParametersBuilder, not served).
package app.core;

import java.util.HashMap;

/**
 * The selection overrides per renderer index: each holds the renderer's track groups and the
 * override chosen in them. The stand-in player keeps them and selects nothing with them.
 */
public class TrackParametersBuilder {
    public final HashMap overrides = new HashMap();

    /** Drops the override of the renderer, so its tracks are selected automatically again. */
    public TrackParametersBuilder clearOverrides(int rendererIndex) {
        overrides.remove(rendererIndex);
        return this;
    }

    /** Uses the override for the renderer's track groups. */
    public TrackParametersBuilder setOverride(int rendererIndex, Object trackGroups, TrackOverride override) {
        overrides.put(rendererIndex, new Object[]{trackGroups, override});
        return this;
    }
}
