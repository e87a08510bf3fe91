// Stands in for the shrunk build's renamed copy of ExoPlayer's ExtractorOutput: hands out the output of each track.
package app.core;

public interface ExtractorOutput {
    /** The output of track id, of the given type (1 = audio, 2 = video, 3 = text, 5 = metadata). */
    TrackOutput track(int id, int type);
}
