/*
 * When an animation ends, empties and hides the tagline, description and text area of the series
 * screen. It shows five placeholder images, each loaded through Glide from one drawable, and plays
 * a short fade-in on the three hidden views. Any failure is printed and the remaining steps are
 * skipped.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class TvSeriesAnimationListener extends AnimatorListenerAdapter {
    public final TvSeriesOneActivity activity;
    public TvSeriesAnimationListener(TvSeriesOneActivity tvSeriesOneActivity) {
        super();
        this.activity = tvSeriesOneActivity;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);

        try {
            TvSeriesOneActivity activity = this.activity;
            // The text is cleared before the views are hidden, so they hold nothing when later
            // made visible.
            activity.taglineDetailText.setText("");
            activity.descriptionDetailText.setText("");
            activity.textAreaLayout.setVisibility(View.GONE);
            activity.taglineDetailText.setVisibility(View.GONE);
            activity.descriptionDetailText.setVisibility(View.GONE);

            activity.textPlaceholder1.setVisibility(View.VISIBLE);
            activity.textPlaceholder2.setVisibility(View.VISIBLE);
            activity.textPlaceholder3.setVisibility(View.VISIBLE);
            activity.textPlaceholder4.setVisibility(View.VISIBLE);
            activity.textPlaceholder5.setVisibility(View.VISIBLE);
            // Each of the five placeholders gets its own request for the same drawable.
            com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(activity.textPlaceholder1);
            com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(activity.textPlaceholder2);
            com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(activity.textPlaceholder3);
            com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(activity.textPlaceholder4);
            com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(activity.textPlaceholder5);
            // A 10 ms, non-repeating fade-in is played on the three views just hidden; they stay
            // GONE until other code shows them.
            Techniques techniques = Techniques.FadeIn;
            YoYo.with(techniques).duration(10).repeat(0).playOn(activity.descriptionDetailText);
            YoYo.with(techniques).duration(10).repeat(0).playOn(activity.taglineDetailText);
            YoYo.with(techniques).duration(10).repeat(0).playOn(activity.textAreaLayout);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
