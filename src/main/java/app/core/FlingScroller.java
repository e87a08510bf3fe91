/*
 * Drives a fling on a CarouselView. startFling configures a FlingAnimation and posts this
 * runnable; run advances the animation once per frame, scrolls by the change since the previous
 * frame and reposts itself until time runs out or a layout is requested, then snaps to the nearest
 * item.
 */
package app.core;

import android.view.animation.AnimationUtils;

public final class FlingScroller implements Runnable {
    public float lastOffset;
    public final CarouselView view;
    public final FlingAnimation scroller;

    public FlingScroller(CarouselView view) {
        this.view = view;
        this.scroller = new FlingAnimation();
    }

    public static void startFling(FlingScroller scroller, float velocityX) {
        // Speeds below 1 in magnitude start nothing; removing pending posts first keeps a single
        // frame loop running.
        if (Math.abs(velocityX) < 1) return;

        CarouselView view = scroller.view;
        view.removeCallbacks(scroller);
        scroller.lastOffset = 0;
        
        int duration = view.config.flingDuration;
        FlingAnimation anim = scroller.scroller;
        // State 0 selects linear interpolation from 0 to -velocityX over the configured duration.
        anim.state = 0;
        anim.finished = false;
        anim.duration = duration;
        anim.startTime = AnimationUtils.currentAnimationTimeMillis();
        anim.startValue = 0;
        anim.delta = -velocityX;
        view.post(scroller);
    }

    @Override
    public void run() {
        CarouselView carouselView = view;
        for (int index = 0; index < carouselView.getChildCount(); index++) {
            carouselView.getChildAt(index).invalidate();
        }
        
        if (carouselView.getChildCount() == 0) {
            scroller.finished = true;
            carouselView.snapToNearest();
            return;
        }

        // Cleared before scrolling so that a layout requested during scrollBy ends the loop at the
        // check below.
        carouselView.layoutPending = false;

        boolean continuing = false;
        FlingAnimation anim = scroller;
        if (!anim.finished) {
            long elapsed = AnimationUtils.currentAnimationTimeMillis() - anim.startTime;
            long duration = anim.duration;
            if (elapsed < duration) {
                int state = anim.state;
                // State 1 decelerates from velocity: velocity*0.05*t minus 120*t² with t in
                // seconds; any other nonzero state keeps the previous currentValue.
                if (state != 0) {
                    if (state == 1) {
                        float t = elapsed / 1000.0f;
                        float dist = anim.velocity * 0.05f * t - 240.0f * t * t / 2.0f;
                        anim.currentValue = anim.startValue + Math.round(dist);
                    }
                } else {
                    // Example: delta -1200, duration 600 ms and elapsed 150 ms give -300.
                    anim.currentValue = anim.startValue + Math.round(anim.delta * ((float) elapsed / duration));
                }
                continuing = true;
            } else {
                anim.finished = true;
            }
        }
        float offset = anim.currentValue;
        // Scrolls by the change since the last frame: lastOffset -300 and offset -600 give dx 300,
        // so dx has the sign of velocityX.
        float dx = lastOffset - offset;
        carouselView.scrollBy(dx);

        if (continuing && !carouselView.layoutPending) {
            lastOffset = offset;
            carouselView.post(this);
            return;
        }

        lastOffset = 0;
        anim.finished = true;
        carouselView.snapToNearest();
    }
}
