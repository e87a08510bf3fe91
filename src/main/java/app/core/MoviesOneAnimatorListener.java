/*
 * Shows, hides and focuses views of MoviesOneActivity around an animation, with mode choosing the
 * behaviour. Mode 0 only hides the long-press indicator when the animation ends. Any other mode
 * shows the category list and sets categoryListShown when the animation starts, then gives the
 * list focus and clears the flag when it ends, so the flag is true only while the animation runs.
 * Cancel and repeat do nothing.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import com.torlarex.f2classic.MoviesOneActivity;

/**
 * Animator listener for MoviesOneActivity.
 */
public final class MoviesOneAnimatorListener implements Animator.AnimatorListener {

    public final MoviesOneActivity activity;
    public final int mode;

    public MoviesOneAnimatorListener(MoviesOneActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                break;
            default:
                try {
                    // The flag is set before the list is shown, so it stays true even if
                    // setVisibility throws and the catch only prints.
                    activity.categoryListShown = true;
                    activity.categoryList.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                activity.longPressIndicator.setVisibility(View.GONE);
                break;
            default:
                try {
                    activity.categoryList.requestFocus();
                    activity.categoryListShown = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }

    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
