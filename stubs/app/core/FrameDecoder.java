// Stands in for the media player's simple decoder base (shrunk ExoPlayer SimpleDecoder, not served).
package app.core;

/** A decoder whose thread calls decodeOnce until it returns false. */
public abstract class FrameDecoder {
    /** Decodes one queued input, waiting for one if needed; false once the decoder is released. */
    public abstract boolean decodeOnce() throws InterruptedException;
}
