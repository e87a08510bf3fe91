package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;

/**
 * Ends the fade-out of a screen's detail text: clears and hides the tagline, description and text
 * area, and shows the five text placeholders in their place.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final View textArea;
    public final TextView tagline;
    public final TextView description;
    public final ImageView[] placeholders;

    public FadeOutListener(MoviesGridActivity activity) {
        this(activity, activity.textArea, activity.detailTagline, activity.detailDescription, new ImageView[]{
                activity.placeholder1, activity.placeholder2, activity.placeholder3, activity.placeholder4, activity.placeholder5});
    }

    public FadeOutListener(MoviesOneActivity activity) {
        this(activity, activity.textArea, activity.taglineDetail, activity.descriptionDetail, new ImageView[]{
                activity.textPlaceholder1, activity.textPlaceholder2, activity.textPlaceholder3, activity.textPlaceholder4, activity.textPlaceholder5});
    }

    public FadeOutListener(TvSeriesGridActivity activity) {
        this(activity, activity.textAreaLayout, activity.taglineDetailText, activity.descriptionDetailText, new ImageView[]{
                activity.placeholder1Gif, activity.placeholder2Gif, activity.placeholder3Gif, activity.placeholder4Gif, activity.placeholder5Gif});
    }

    public FadeOutListener(CMMRwqs87 activity) {
        this(activity, activity.textArea, activity.taglineDetail, activity.descriptionDetail, new ImageView[]{
                activity.textPlaceholder1, activity.textPlaceholder2, activity.textPlaceholder3, activity.textPlaceholder4, activity.textPlaceholder5});
    }

    private FadeOutListener(Activity activity, View textArea, TextView tagline, TextView description, ImageView[] placeholders) {
        this.activity = activity;
        this.textArea = textArea;
        this.tagline = tagline;
        this.description = description;
        this.placeholders = placeholders;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        try {
            tagline.setText("");
            description.setText("");
            textArea.setVisibility(View.GONE);
            tagline.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
            for (ImageView placeholder : placeholders) {
                placeholder.setVisibility(View.VISIBLE);
                com.bumptech.glide.a.c(activity).d(activity).n(R.drawable.text_placeholder).z(placeholder);
            }
            Techniques techniques = Techniques.FadeIn;
            YoYo.with(techniques).duration(10).repeat(0).playOn(description);
            YoYo.with(techniques).duration(10).repeat(0).playOn(tagline);
            YoYo.with(techniques).duration(10).repeat(0).playOn(textArea);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
