// Stands in for the mp4 extractor's TrueHD sample rechunker (shrunk ExoPlayer TrueHdSampleRechunker); the code only
// creates it.
package app.core;

public final class TrueHdDecoder {
}
