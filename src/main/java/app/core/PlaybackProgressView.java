/*
 * Contract for a view that shows playback duration, position and buffered position and has its own
 * preferred update delay.
 */
package app.core;

public interface PlaybackProgressView {
    long getPreferredUpdateDelay();
    void setDuration(long duration);
    void setPosition(long position);
    void setBufferedPosition(long bufferedPosition);
    void setEnabled(boolean enabled);
}
