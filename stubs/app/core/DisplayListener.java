// Stands in for the player's display helper interface (shrunk ExoPlayer VideoFrameReleaseHelper.DisplayHelper):
// hands the current display to the frame-release dispatcher, and lets go of it.
package app.core;

public interface DisplayListener {
    void release();

    void applyDisplay(DispatchHolder dispatchHolder);
}
