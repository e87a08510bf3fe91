package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Ends the slide that opens a screen's category panel. Kind 0 is the long-press hint moving up
 * and does nothing more; kind 1 is the full layout sliding in: it shows the gradient behind the
 * panel and lets the next panel move start. Other kinds (4: DelayedRevealTask's top-layout fade-in)
 * need nothing more.
 */
public final class PanelAnimationListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final int kind;

    public PanelAnimationListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (kind != 1) {
            return;
        }
        try {
            if (activity instanceof MoviesGridActivity) {
                ((MoviesGridActivity) activity).gradientImage.setVisibility(View.VISIBLE);
                ((MoviesGridActivity) activity).menuAnimating = false;
            } else if (activity instanceof TvSeriesGridActivity) {
                ((TvSeriesGridActivity) activity).gradientImage.setVisibility(View.VISIBLE);
                ((TvSeriesGridActivity) activity).isMenuAnimating = false;
            } else if (activity instanceof TvSeriesOneActivity) {
                ((TvSeriesOneActivity) activity).gradientImage.setVisibility(View.VISIBLE);
                ((TvSeriesOneActivity) activity).transitionRunning = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
