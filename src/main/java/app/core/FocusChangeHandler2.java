/*
 * Restyles controls of a CMMRwqs87 detail screen as they gain or lose focus, with the int given at
 * construction picking the control. Value 0 is the search field, 1 the star button, 2 the trailer
 * button, 3 the play button, and any other value the resume layout. Each branch swaps drawables by
 * focus state. For the buttons and the resume layout it also starts a zoom-in animation on focus
 * and a zoom-out on loss. Cases 0, 2 and 3 print and swallow exceptions, while case 1 and the
 * default let them propagate to the caller.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.R;

public final class FocusChangeHandler2 implements View.OnFocusChangeListener {
    public final CMMRwqs87 activity;
    /**
     * Selects the branch in onFocusChange; it is set once and never changes.
     */
    public final int type;
    public FocusChangeHandler2(CMMRwqs87 rwqs, int i) {
        this.type = i;
        this.activity = rwqs;
    }
    @Override
    public final void onFocusChange(View view, boolean z) {
        Animation animation;
        ProgressBar progressBar;
        int did = this.type;
        CMMRwqs87 activity = this.activity;
        switch (did){
            case 0:
                try {
                    if (z) {
                        // Only gaining focus updates these two flags; losing focus leaves them as
                        // they were.
                        activity.searchInactive = false;
                        activity.searchFocused = true;
                        // AppConstants.isTv picks the TV or touch variant of the white icon and of
                        // the focused background.
                        if (AppConstants.isTv) {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_white), null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        activity.showSearchKeyboard();
                    } else if (AppConstants.isTv) {
                        activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), null, null, null);
                        activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                    } else {
                        activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_grey), null, null, null);
                        activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchnonfocus));
                    }
                } catch (Exception e) {
                    // Errors are only printed, so a missing drawable leaves the field partly
                    // restyled.
                    e.printStackTrace();
                }
                return;
            case 1:
                // Four drawables cover the combinations of focus and isFavourite, and each is
                // passed with the star button through the Glide chain.
                if (z) {
                    if (activity.isFavourite) {
                        com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.focus_added_my_collection).z(activity.starButton);
                    } else {
                        com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.focus_my_collection).z(activity.starButton);
                    }
                } else if (activity.isFavourite) {
                    com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.added_to_my_collection_non_focus).z(activity.starButton);
                } else {
                    com.bumptech.glide.a.c(activity).b(activity).n(R.drawable.unfocus_my_collection_empty).z(activity.starButton);
                }
                // Both sides of the context ternary give the application context, so z alone picks
                // zoom-in or zoom-out.
                animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_buttons : R.anim.zoom_out_classic_detail_buttons);
                activity.starButton.startAnimation(animation);
                return;
            case 2:
                try {
                    // Each path returns inside the try, so the return after the catch runs only
                    // when an exception was caught.
                    if (z) {
                        Object lock = PermissionUtils.LOCK;
                        activity.trailerButton.setBackground(DrawableUtils.getDrawable(activity, R.drawable.watch_trailer_back_classic));
                        // Style 1 is Typeface.BOLD applied to the current typeface. Losing focus
                        // resets to the default typeface with style 0, so any custom family set
                        // earlier is dropped.
                        activity.trailerButton.setTypeface(activity.trailerButton.getTypeface(), 1);
                        // Here z is true, so the ternary resolves to the zoom-in animation.
                        animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_trailer_resume : R.anim.zoom_out_classic_detail_trailer_resume);
                        activity.trailerButton.startAnimation(animation);
                        return;
                    }
                    Object lock = PermissionUtils.LOCK;
                    activity.trailerButton.setBackground(DrawableUtils.getDrawable(activity, R.drawable.watch_trailer_back_classic_unfocus));
                    activity.trailerButton.setTypeface(Typeface.defaultFromStyle(0));
                    // Here z is false, so the zoom-out animation is chosen.
                    animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_trailer_resume : R.anim.zoom_out_classic_detail_trailer_resume);
                    activity.trailerButton.startAnimation(animation);
                    return;
                } catch (Exception e) {
                    // Caught exceptions are printed, and the method returns without further work.
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    if (z) {
                        // Unlike case 1, there is no favourite state here, so focus alone picks
                        // the drawable.
                        com.bumptech.glide.a.e(activity).n(R.drawable.focus_play_classic).z(activity.playButton);
                        animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_buttons : R.anim.zoom_out_classic_detail_buttons);
                        activity.playButton.startAnimation(animation);
                        return;
                    }
                    com.bumptech.glide.a.e(activity).n(R.drawable.unfocus_play_classic).z(activity.playButton);
                    animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_buttons : R.anim.zoom_out_classic_detail_buttons);
                    activity.playButton.startAnimation(animation);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            // Type 4 and any other value not listed above land here and restyle the resume
            // controls.
            default:
                if (z) {
                    progressBar = activity.detailProgress;
                    // The focused progress drawable and bold text on both labels mark the resume
                    // row as active. The unfocused path below restores the plain drawable and the
                    // default typefaces.
                    progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.custom_progressbar_for_resume_classic2));
                    activity.resumeText.setTypeface(activity.resumeText.getTypeface(), 1);
                    activity.resumePercentText.setTypeface(activity.resumePercentText.getTypeface(), 1);
                    animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_trailer_resume : R.anim.zoom_out_classic_detail_trailer_resume);
                    // The animation runs on the whole resume layout, not only on the progress bar.
                    activity.resumeButtonLayout.startAnimation(animation);
                    return;
                }
                progressBar = activity.detailProgress;
                progressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.custom_progressbar_for_resume_classic));
                activity.resumeText.setTypeface(Typeface.defaultFromStyle(0));
                activity.resumePercentText.setTypeface(Typeface.defaultFromStyle(0));
                animation = AnimationUtils.loadAnimation(z ? activity.getApplicationContext() : activity.getApplicationContext(), z ? R.anim.zoom_in_classic_detail_trailer_resume : R.anim.zoom_out_classic_detail_trailer_resume);
                activity.resumeButtonLayout.startAnimation(animation);
                return;
        }
    }
}
