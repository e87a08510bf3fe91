package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.R;

/**
 * Puts a loaded image behind the top layout of MoviesM3uDetailActivity. Mode 0 is the cover-back
 * image, 1 and 3 the poster, 2 the backdrop. When a cover-back or backdrop image fails the poster
 * is tried; when the poster fails the plain background colour is used.
 */
public final class M3uDetailBackgroundTarget extends CustomTarget<Drawable> {
    public final MoviesM3uDetailActivity activity;
    public final int mode;

    public M3uDetailBackgroundTarget(MoviesM3uDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        try {
            activity.topLayout.setBackground(resource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        try {
            if (mode == 0 || mode == 2) {
                activity.loadFallbackPoster();
            } else {
                activity.topLayout.setBackgroundColor(ContextColors.getColor(activity, R.color.colorSettingBackground));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
