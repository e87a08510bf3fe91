package app.core;

import android.animation.Animator;

import com.torlarex.f2classic.CSMRlox23;

/**
 * End of the slides that bring back the category list of the series screen: kind 1 (the full
 * layout sliding in) ends the screen's animating state; kind 0 (the long-press hint) needs
 * nothing more.
 */
public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final CSMRlox23 activity;
    public final int kind;

    public AnimatorEndListener(CSMRlox23 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            activity.isAnimating = false;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (kind == 1) {
            activity.isAnimating = false;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
