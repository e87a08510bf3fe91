// Stand-in for the media player's load control (renamed ExoPlayer DefaultLoadControl, not served).
package app.core;

/** The load control under the name the M3U live screen uses. */
public class BufferControl extends LoadControl {
}
