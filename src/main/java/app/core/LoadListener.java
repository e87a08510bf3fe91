package app.core;

/**
 * Media format of a track, as extractors and metadata entries pass it on. Only the sample MIME
 * type is read.
 */
public class LoadListener {
    /** Sample MIME type, e.g. "application/id3". */
    public String sampleType;
}
