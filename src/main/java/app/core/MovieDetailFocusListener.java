/*
 * Drives the focus visuals of a movie detail screen: one listener class serves five kinds of view,
 * and the int given at construction picks which branch runs on every focus change. Each branch
 * swaps backgrounds, images or typefaces on fields of the owning MoviesGridActivity. It plays a
 * zoom-in animation when a view gains focus and a zoom-out animation when it loses focus. The
 * search branch also writes the activity's listHasFocus and searchHasFocus flags and opens the
 * keyboard, so it changes activity state as well as visuals.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torlarex.f2classic.MoviesGridActivity;

public final class MovieDetailFocusListener implements android.view.View.OnFocusChangeListener {
    public final int type;          // selects which view's focus handling runs
    public final MoviesGridActivity activity;

    /**
     * The activity's view fields used by the chosen type must be assigned before focus events
     * arrive, because each branch dereferences them directly.
     */
    public MovieDetailFocusListener(MoviesGridActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public void onFocusChange(android.view.View v, boolean hasFocus) {
        // Types 0 to 3 are the trailer, collection, play and resume views; any other value,
        // negative ones included, falls to the search branch.
        switch (type) {
            case 0: { // trailer button
                try {
                    if (hasFocus) {
                        activity.trailerButton.setBackground(DrawableUtils.getDrawable(activity, com.torlarex.f2classic.R.drawable.watch_trailer_back_classic));
                        // Bold is built from the current typeface, while losing focus resets to
                        // the default normal typeface rather than restoring the previous one.
                        activity.trailerButton.setTypeface(activity.trailerButton.getTypeface(), Typeface.BOLD);
                        // The trailer and resume branches share the
                        // zoom_*_classic_detail_trailer_resume animations, while the collection
                        // and play branches use zoom_*_classic_detail_buttons.
                        Animation aniFade = AnimationUtils.loadAnimation(activity.getApplicationContext(), com.torlarex.f2classic.R.anim.zoom_in_classic_detail_trailer_resume);
                        activity.trailerButton.startAnimation(aniFade);
                    } else {
                        activity.trailerButton.setBackground(DrawableUtils.getDrawable(activity, com.torlarex.f2classic.R.drawable.watch_trailer_back_classic_unfocus));
                        activity.trailerButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        Animation aniFade = AnimationUtils.loadAnimation(activity.getApplicationContext(), com.torlarex.f2classic.R.anim.zoom_out_classic_detail_trailer_resume);
                        activity.trailerButton.startAnimation(aniFade);
                    }
                } catch (Exception ex) { ex.printStackTrace(); }
                break;
            }
            case 1: { // collection button
                // Unlike the trailer, play and search branches, this branch and the resume branch
                // have no try/catch, so an exception thrown here reaches the caller of
                // onFocusChange.
                Context context = activity.getApplicationContext();
                if (hasFocus) {
                    // The image depends on both focus and inFavourites, giving four cases: focused
                    // added, focused empty, unfocused added and unfocused empty, so the star
                    // reflects the favourite state as read at the moment focus changes.
                    if (activity.inFavourites) {
                        com.bumptech.glide.a.c(activity).d(activity).n(com.torlarex.f2classic.R.drawable.focus_added_my_collection).z(activity.starButton);
                    } else {
                        com.bumptech.glide.a.c(activity).d(activity).n(com.torlarex.f2classic.R.drawable.focus_my_collection).z(activity.starButton);
                    }
                    Animation aniSlide = AnimationUtils.loadAnimation(context, com.torlarex.f2classic.R.anim.zoom_in_classic_detail_buttons);
                    activity.starButton.startAnimation(aniSlide);
                } else {
                    if (activity.inFavourites) {
                        com.bumptech.glide.a.c(activity).d(activity).n(com.torlarex.f2classic.R.drawable.added_to_my_collection_non_focus).z(activity.starButton);
                    } else {
                        com.bumptech.glide.a.c(activity).d(activity).n(com.torlarex.f2classic.R.drawable.unfocus_my_collection_empty).z(activity.starButton);
                    }
                    Animation aniSlide = AnimationUtils.loadAnimation(context, com.torlarex.f2classic.R.anim.zoom_out_classic_detail_buttons);
                    activity.starButton.startAnimation(aniSlide);
                }
                break;
            }
            case 2: { // play watch button animation
                try {
                    if (hasFocus) {
                        // The play image depends only on hasFocus, not on any activity state.
                        com.bumptech.glide.a.h(activity).n(com.torlarex.f2classic.R.drawable.focus_play_classic).z(activity.playButton);
                        Animation aniFade = AnimationUtils.loadAnimation(activity.getApplicationContext(), com.torlarex.f2classic.R.anim.zoom_in_classic_detail_buttons);
                        activity.playButton.startAnimation(aniFade);
                    } else {
                        com.bumptech.glide.a.h(activity).n(com.torlarex.f2classic.R.drawable.unfocus_play_classic).z(activity.playButton);
                        Animation aniFade = AnimationUtils.loadAnimation(activity.getApplicationContext(), com.torlarex.f2classic.R.anim.zoom_out_classic_detail_buttons);
                        activity.playButton.startAnimation(aniFade);
                    }
                } catch (Exception ex) { ex.printStackTrace(); }
                break;
            }
            case 3: { // resume progress UI
                Context context = activity.getApplicationContext();
                if (hasFocus) {
                    // The two looks differ in progress drawable (classic2 when focused, classic
                    // otherwise) and in bold labels, but the animation runs on resumeButton rather
                    // than on the progress bar or text views whose look changes.
                    activity.resumeProgress.setProgressDrawable(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.custom_progressbar_for_resume_classic2));
                    activity.resumeText.setTypeface(activity.resumeText.getTypeface(), Typeface.BOLD);
                    activity.resumePercentText.setTypeface(activity.resumePercentText.getTypeface(), Typeface.BOLD);
                    Animation aniFade = AnimationUtils.loadAnimation(context, com.torlarex.f2classic.R.anim.zoom_in_classic_detail_trailer_resume);
                    activity.resumeButton.startAnimation(aniFade);
                } else {
                    activity.resumeProgress.setProgressDrawable(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.custom_progressbar_for_resume_classic));
                    activity.resumeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    activity.resumePercentText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    Animation aniFade = AnimationUtils.loadAnimation(context, com.torlarex.f2classic.R.anim.zoom_out_classic_detail_trailer_resume);
                    activity.resumeButton.startAnimation(aniFade);
                }
                break;
            }
            default: { // search edit text visuals
                try {
                    if (hasFocus) {
                        // Gaining focus clears listHasFocus and sets searchHasFocus; losing focus
                        // leaves both flags unchanged and only restores the unfocused visuals.
                        activity.listHasFocus = false;
                        activity.searchHasFocus = true;
                        // The TV and handset variants differ in icon and background drawables,
                        // both when gaining and when losing focus.
                        if (AppConfig.isTv) {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.movies_edit_text_search_icon_white),
                                    null, null, null);
                            // Only the left compound slot gets an icon; the other three are passed
                            // null, so any top, right or bottom icon is cleared.
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.classicsearchfocus_tv));
                        } else {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.search_white),
                                    null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.classicsearchfocus));
                        }
                        // The keyboard is shown only on gaining focus; the branch for losing focus
                        // does not hide it.
                        activity.showSearchKeyboard();
                    } else {
                        if (AppConfig.isTv) {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.movies_edit_text_search_icon),
                                    null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.classicsearchnonfocus_tv));
                        } else {
                            activity.searchEdit.setCompoundDrawablesWithIntrinsicBounds(
                                    activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.search_grey),
                                    null, null, null);
                            activity.searchEdit.setBackground(activity.getResources().getDrawable(com.torlarex.f2classic.R.drawable.classicsearchnonfocus));
                        }
                    }
                } catch (Exception ex) {
                    // Any exception while switching visuals is printed and swallowed, so a failing
                    // drawable lookup leaves the field in whatever state it had reached.
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
