/*
 * Resets a detail screen held by a CSMRlox23 activity once an animation ends. It empties and hides
 * the tagline, description and full-info views, shows five placeholder views, and passes the
 * text_placeholder drawable with each of them through the Glide chain. It then plays a short
 * fade-in on the views it hid. The listener keeps only the activity reference and reads its view
 * fields directly, so those fields must be set before any animation carrying this listener
 * finishes.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class AnimationEndResetListener extends AnimatorListenerAdapter {
    public final CSMRlox23 activity;
    public AnimationEndResetListener(CSMRlox23 activity) {
        this.activity = activity;
    }
    @Override
    public final void onAnimationEnd(Animator animator) {
        CSMRlox23 activity = this.activity;
        // The superclass call runs outside the try block, so only the view work below is guarded.
        super.onAnimationEnd(animator);
        // Any exception is printed and dropped, so a failure part-way leaves the screen partly
        // reset.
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
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderGif1);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderGif2);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderGif3);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderGif4);
            com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.text_placeholder).z(activity.placeholderGif5);
            // Each fade lasts 10 ms with no repeats and targets the views that were set GONE
            // above.
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.descriptionDetail);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.taglineDetail);
            YoYo.with(Techniques.FadeIn).duration(10L).repeat(0).playOn(activity.fullInfoTextLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
