// Stand-in for the media player's load control (renamed ExoPlayer DefaultLoadControl, not served).
package app.core;

/** The load control under the name the mobile live screen hands to the builder's load control supplier. */
public class TrackSelectionFactory extends LoadControl {
}
