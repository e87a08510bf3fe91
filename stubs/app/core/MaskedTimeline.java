// Stand-in for ExoPlayer's MaskingMediaSource.MaskingTimeline (not on the class path).
package app.core;

public class MaskedTimeline {
    /** The period uid reported while the real timeline is not known yet. */
    public static final Object placeholderUid = new Object();
    /** The real period uid that placeholderUid stands for, once known. */
    public Object replacedPeriodUid;
}
