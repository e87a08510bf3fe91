/*
 * Drives the time bar's scrubber size from an animator: each frame writes the animated Float into
 * scrubberScale and invalidates only seekBounds, so just the scrubber area redraws. The animator
 * must produce Float values.
 */
package app.core;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class TimeBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DefaultTimeBar timeBar;

    public TimeBarAnimatorListener(DefaultTimeBar defaultTimeBar) {
        this.timeBar = defaultTimeBar;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        DefaultTimeBar defaultTimeBar = this.timeBar;
        defaultTimeBar.scrubberScale = (Float) animation.getAnimatedValue();
        defaultTimeBar.invalidate(defaultTimeBar.seekBounds);
    }
}
