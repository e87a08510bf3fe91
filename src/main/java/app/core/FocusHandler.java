/*
 * Focus-change listener for controls on a MoviesOneActivity, where kind picks the control: 0 is
 * the search field, 1 the star (collection) button, 2 the trailer button, 3 the play button, and
 * any other value the resume block. Gaining focus swaps in a focused drawable, bolds any text and
 * starts a zoom-in animation. Losing focus restores the unfocused drawable and normal text and
 * starts a zoom-out. Each branch reads and writes the activity's public views and flags directly,
 * so those views must exist before focus can reach the control.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;

public final class FocusHandler implements View.OnFocusChangeListener {
    /**
     * Chooses the branch in onFocusChange; any value above 3 or below 0 goes to the resume-block
     * default.
     */
    public final int kind;
    public final MoviesOneActivity activity;

    public FocusHandler(MoviesOneActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Animation animation;
        switch (this.kind) {
            // Search field: gaining focus sets contentFocused false and searchFocused true, picks
            // the white icon and focused background in a TV or phone variant by AppConfig.isTv,
            // and then shows the keyboard.
            case 0:
                // Any exception from the resource lookups or view calls is printed and swallowed,
                // so a failed restyle never escapes the focus callback.
                try {
                    if (hasFocus) {
                        activity.contentFocused = false;
                        activity.searchFocused = true;
                        if (AppConfig.isTv) {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.movies_edit_text_search_icon_white), null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchfocus_tv));
                        } else {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_white), null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchfocus));
                        }
                        activity.showSearchKeyboard();
                    } else if (AppConfig.isTv) {
                        activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.movies_edit_text_search_icon), null, null, null);
                        activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchnonfocus_tv));
                    } else {
                        activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R.drawable.search_grey), null, null, null);
                        activity.searchEdit.setBackground(activity.getResources().getDrawable(R.drawable.classicsearchnonfocus));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 1:
                // isFavourite is read once and chooses between the added and the empty collection
                // images in both states, which gives four drawables; for example, focused and in
                // the collection gives focus_added_my_collection.
                final boolean inCollection = activity.isFavourite;
                // No try guards this branch, so an exception here leaves onFocusChange, unlike
                // cases 0, 2 and 3.
                if (hasFocus) {
                    f22 requests = com.bumptech.glide.a.c(activity).d(activity);
                    requests.load(inCollection ? R.drawable.focus_added_my_collection : R.drawable.focus_my_collection).z(activity.starButton);
                    animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_classic_detail_buttons);
                    activity.starButton.startAnimation(animation);
                } else {
                    f22 requests = com.bumptech.glide.a.c(activity).d(activity);
                    requests.load(inCollection ? R.drawable.added_to_my_collection_non_focus : R.drawable.unfocus_my_collection_empty).z(activity.starButton);
                    animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_out_classic_detail_buttons);
                    activity.starButton.startAnimation(animation);
                }
                return;
            case 2:
                try {
                    if (hasFocus) {
                        View button = activity.trailerButton;
                        Object lock = PermissionUtils.LOCK;
                        button.setBackground(DrawableUtils.getDrawable(activity, R.drawable.watch_trailer_back_classic));
                        TextView button2 = activity.trailerButton;
                        Typeface font = button2.getTypeface();
                        // Style 1 is Typeface.BOLD; passing the current typeface keeps its family
                        // and only adds bold.
                        button2.setTypeface(font, 1);
                        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_classic_detail_trailer_resume);
                        activity.trailerButton.startAnimation(animation);
                    } else {
                        View button = activity.trailerButton;
                        Object lock = PermissionUtils.LOCK;
                        button.setBackground(DrawableUtils.getDrawable(activity, R.drawable.watch_trailer_back_classic_unfocus));
                        // defaultFromStyle(0) returns the default family in normal style, so
                        // losing focus also replaces any custom family the button had, not just
                        // the bold.
                        activity.trailerButton.setTypeface(Typeface.defaultFromStyle(0));
                        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_out_classic_detail_trailer_resume);
                        activity.trailerButton.startAnimation(animation);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            case 3:
                try {
                    if (hasFocus) {
                        com.bumptech.glide.a.h(activity).load(R.drawable.focus_play_classic).into(activity.playButton);
                        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_classic_detail_buttons);
                        activity.playButton.startAnimation(animation);
                    } else {
                        com.bumptech.glide.a.h(activity).load(R.drawable.unfocus_play_classic).into(activity.playButton);
                        animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_out_classic_detail_buttons);
                        activity.playButton.startAnimation(animation);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
            // Every kind other than 0 to 3 lands here: the progress bar switches to the focused
            // resume drawable, both resume texts turn bold, and the whole resumeButtonLayout is
            // scaled rather than the texts alone.
            default:
                if (hasFocus) {
                    activity.progressDetail.setProgressDrawable(activity.getResources().getDrawable(R.drawable.custom_progressbar_for_resume_classic2));
                    TextView tv = activity.resumeText;
                    Typeface tf = tv.getTypeface();
                    tv.setTypeface(tf, 1);
                    TextView tv2 = activity.resumePercentageText;
                    Typeface tf2 = tv2.getTypeface();
                    tv2.setTypeface(tf2, 1);
                    animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_in_classic_detail_trailer_resume);
                    activity.resumeButtonLayout.startAnimation(animation);
                } else {
                    activity.progressDetail.setProgressDrawable(activity.getResources().getDrawable(R.drawable.custom_progressbar_for_resume_classic));
                    activity.resumeText.setTypeface(Typeface.defaultFromStyle(0));
                    activity.resumePercentageText.setTypeface(Typeface.defaultFromStyle(0));
                    animation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.zoom_out_classic_detail_trailer_resume);
                    activity.resumeButtonLayout.startAnimation(animation);
                }
        }
    }
}
