/*
 * Paints the background view of a PM3uActorDetailActivity as a Glide image load progresses, and
 * mode decides how the start and failure states look. When a load starts, modes 0 and 1 fill the
 * view with the setting-background color. When the image arrives, every mode sets the drawable as
 * the background through applyDrawable. On failure, modes 0 and 1 use the setting-background color
 * and mode 2 uses black. Clearing the load leaves the background as it is.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;
import android.view.View;

import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.R;

public final class ActorBackgroundTarget extends ImageTarget {
    /**
     * The activity whose backgroundView every callback writes to. It is fixed at construction.
     */
    public final PM3uActorDetailActivity activity;
    /**
     * Chooses the start and failure behaviour. Modes above 2 react only to a ready image.
     */
    public final int mode;

    /**
     * The loaded resource is cast to Drawable, so this target suits only drawable loads. Every
     * mode hands it to applyDrawable the same way.
     */
    @Override
    public final void onResourceReady(Object obj, Transition<? super Object> transition) {
        Drawable drawable = (Drawable) obj;
        switch (this.mode) {
            case 0:
                applyDrawable(drawable);
                return;
            case 1:
                applyDrawable(drawable);
                return;
            case 2:
                applyDrawable(drawable);
                return;
            default:
                applyDrawable(drawable);
                return;
        }
    }

    /**
     * Mode 2 and higher leave the current background untouched while the image is loading.
     */
    @Override
    public final void onLoadStarted(Drawable drawable) {
        switch (this.mode) {
            case 0:
                View view = this.activity.backgroundView;
                Object lock = PermissionUtils.LOCK;
                view.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                return;
            case 1:
                View view2 = this.activity.backgroundView;
                Object lock2 = PermissionUtils.LOCK;
                view2.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                return;
            default:
                return;
        }
    }

    /**
     * Failure gives modes 0 and 1 the setting-background color and mode 2 black. Higher modes keep
     * whatever was shown before.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
        switch (this.mode) {
            case 0:
                View view = this.activity.backgroundView;
                Object lock = PermissionUtils.LOCK;
                view.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                return;
            case 1:
                View view2 = this.activity.backgroundView;
                Object lock2 = PermissionUtils.LOCK;
                view2.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorSettingBackground));
                return;
            case 2:
                View view3 = this.activity.backgroundView;
                Object lock3 = PermissionUtils.LOCK;
                view3.setBackgroundColor(ContextColors.getColor(this.activity, R.color.colorBlack));
                return;
            default:
                return;
        }
    }

    public ActorBackgroundTarget(PM3uActorDetailActivity pM3uActorDetailActivity, int i) {
        super();
        this.mode = i;
        this.activity = pM3uActorDetailActivity;
    }

    /**
     * Empty, so a cleared load keeps the last background rather than resetting it.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    /**
     * Every branch sets the drawable as the background of backgroundView, so mode makes no
     * difference here.
     */
    public final void applyDrawable(Drawable drawable) {
        switch (this.mode) {
            case 0:
                this.activity.backgroundView.setBackground(drawable);
                return;
            case 1:
                this.activity.backgroundView.setBackground(drawable);
                return;
            case 2:
                this.activity.backgroundView.setBackground(drawable);
                return;
            default:
                this.activity.backgroundView.setBackground(drawable);
                return;
        }
    }
}
