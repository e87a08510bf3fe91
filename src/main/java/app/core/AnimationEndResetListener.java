package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SeriesDetailActivity;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * When an animation ends, it clears and hides the title, subtitle and details, and shows five text
 * placeholders in their place.
 */
public final class AnimationEndResetListener extends AnimatorListenerAdapter {
    public final SeriesDetailActivity activity;
    public AnimationEndResetListener(SeriesDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        SeriesDetailActivity activity = this.activity;
        super.onAnimationEnd(animator);
        // Any exception is printed and ends the block early, leaving the reset only partly
        // applied.
        try {
            activity.titleText.setText("");
            activity.subtitleText.setText("");
            activity.detailsView.setVisibility(View.GONE);
            activity.titleText.setVisibility(View.GONE);
            activity.subtitleText.setVisibility(View.GONE);
            activity.placeholderImage1.setVisibility(View.VISIBLE);
            activity.placeholderImage2.setVisibility(View.VISIBLE);
            activity.placeholderImage3.setVisibility(View.VISIBLE);
            activity.placeholderImage4.setVisibility(View.VISIBLE);
            activity.placeholderImage5.setVisibility(View.VISIBLE);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderImage1);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderImage2);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderImage3);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderImage4);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderImage5);
            // Each cleared view gets a single 10 ms fade-in. The placeholders were already made
            // visible above.
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.subtitleText);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.titleText);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.detailsView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
