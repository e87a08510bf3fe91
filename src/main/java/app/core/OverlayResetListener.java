package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.torlarex.f2classic.CSMRlox23;

/**
 * End of the series screen's info fade-out (CSMRlox23.fadeOutOverlay): the tagline and
 * description are cleared and hidden with the info text, and the five text placeholders show in
 * their place, as AnimationEndResetListener does on the series detail screen.
 */
public final class OverlayResetListener extends AnimatorListenerAdapter {
    public final CSMRlox23 activity;

    public OverlayResetListener(CSMRlox23 activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        try {
            activity.taglineDetail.setText("");
            activity.descriptionDetail.setText("");
            activity.fullInfoTextLayout.setVisibility(View.GONE);
            activity.taglineDetail.setVisibility(View.GONE);
            activity.descriptionDetail.setVisibility(View.GONE);
            activity.placeholderGif1.setVisibility(View.VISIBLE);
            activity.placeholderGif2.setVisibility(View.VISIBLE);
            activity.placeholderGif3.setVisibility(View.VISIBLE);
            activity.placeholderGif4.setVisibility(View.VISIBLE);
            activity.placeholderGif5.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.taglineDetail);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.descriptionDetail);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.fullInfoTextLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
