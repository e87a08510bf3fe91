// Stand-in for the media codec's frame-rendered listener (shrunk library interface, not served).
package app.core;

/** Told when a frame was rendered. */
public interface kf1 {
    void a(Object codec, long presentationTimeUs, long nanoTime);
}
