// Stand-in for ExoPlayer's MaskingMediaSource (not on the class path).
package app.core;

/** A source shown under a placeholder timeline until the child's real timeline is known. */
public class MaskingSource extends CompositeSource {
    public final MaskedTimeline timeline = new MaskedTimeline();
}
