package app.core;

/** The extractor set for progressive streams. The stand-in player extracts nothing. */
public class StreamExtractors {
    public boolean prepared;

    public StreamExtractors prepare() {
        prepared = true;
        return this;
    }
}
