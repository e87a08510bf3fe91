/*
 * Acts as an image-load target that paints the detail activity's background view. While loading
 * and on failure, it fills the view with the colorSettingBackground color. When the image arrives,
 * it sets the loaded drawable as the background. The kind value picks a switch branch, but in each
 * callback every branch does the same thing. Clearing the load leaves the background as it is.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XtreamMoviesDetailActivity;

public final class DetailBackgroundTarget extends ImageTarget {
    public final XtreamMoviesDetailActivity activity;
    public final int kind;

    public DetailBackgroundTarget(XtreamMoviesDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        switch (this.kind) {
            case 0:
                // A solid color fills the view until onResourceReady or onLoadFailed replaces it.
                activity.backgroundView.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                break;
            default:
                activity.backgroundView.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                break;
        }
    }

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        switch (this.kind) {
            case 0:
                // The resource is cast to Drawable, so a load that delivers another type throws
                // ClassCastException here.
                Drawable drawable = (Drawable) resource;
                switch (this.kind) {
                    case 0:
                        activity.backgroundView.setBackground(drawable);
                        break;
                    default:
                        activity.backgroundView.setBackground(drawable);
                        break;
                }
                break;
            default:
                drawable = (Drawable) resource;
                switch (this.kind) {
                    case 0:
                        activity.backgroundView.setBackground(drawable);
                        break;
                    default:
                        activity.backgroundView.setBackground(drawable);
                        break;
                }
        }
    }

    /**
     * Does nothing on clear, so whatever background was last set stays in place.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.kind) {
            case 0:
                activity.backgroundView.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                break;
            default:
                activity.backgroundView.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                break;
        }
    }
}
