// Stands in for the shrunk build's renamed copy of ExoPlayer's TrackSelection: the tracks of one group that a
// selection chooses from.
package app.core;

public interface TrackSelection {
    /** The number of tracks chosen from. */
    int length();

    /** The index in the track group of the i-th track chosen from. */
    int getTrackIndex(int i);
}
