// Stand-in for the player's track selection parameters builder as ItemHost.newRequest hands it out (shrunk ExoPlayer DefaultTrackSelector.ParametersBuilder, not served).
package app.core;

/** The same builder under the names the live mobile screen calls. */
public final class TrackRequest extends TrackParametersBuilder {
    /** Clears the renderer's override. */
    public TrackRequest setTrackIndex(int rendererIndex) {
        clearOverrides(rendererIndex);
        return this;
    }

    /** Overrides the renderer with the given groups and override. */
    public TrackRequest setTracks(int rendererIndex, Object trackGroups, TrackOverride override) {
        setOverride(rendererIndex, trackGroups, override);
        return this;
    }
}
