/*
 * An ImageView that sends background tint through a BackgroundTintHelper and image tint through a
 * MainController, both built in the constructor from the same attribute set and default style.
 * Each background and image setter except setImageResource first updates the view through the
 * superclass and then lets the matching helper reapply or record its tint. drawableStateChanged
 * reapplies both tints so they follow state changes. The support tint getters and setters read
 * from or forward to these helpers, and the getters return null when a helper or its tint state is
 * absent.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {
    public final BackgroundTintHelper backgroundHelper;
    public final MainController imageHelper;

    public TintableImageView(Context context, AttributeSet attS, int defStyle) {
        // The context check runs inside the super argument, so it happens before the ImageView is
        // constructed; ThemeChecker then runs against the resulting context.
        super(checkedContext(context), attS, defStyle);
        ThemeChecker.checkTheme(getContext(), this);
        // The background helper reads its attributes before the image helper is created, and each
        // helper is stored in its field before loading.
        BackgroundTintHelper helper = new BackgroundTintHelper(this);
        backgroundHelper = helper;
        helper.loadFromAttributes(attS, defStyle);
        MainController m = new MainController(this);
        imageHelper = m;
        m.loadImageAttributes(attS, defStyle);
    }

    // Runs the context check before the view is constructed.
    private static Context checkedContext(Context context) {
        ContextChecker.check(context);
        return context;
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        BackgroundTintHelper helper = backgroundHelper;
        // The null checks here and in the setters matter because the superclass constructor may
        // call these overridden methods before either final field has been assigned.
        if (helper != null) {
            helper.applySupportBackgroundTint();
        }
        MainController o = imageHelper;
        if (o != null) {
            o.applyImageTint();
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        BackgroundTintHelper helper = backgroundHelper;
        return helper != null ? helper.getSupportBackgroundTintList() : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        BackgroundTintHelper helper = backgroundHelper;
        return helper != null ? helper.getSupportBackgroundTintMode() : null;
    }

    public ColorStateList getSupportImageTintList() {
        MainController o = imageHelper;
        if (o != null) {
            // The image helper's holder is read as a TintState; when no image tint has been set it
            // is null, and so is the returned list.
            TintState tintState = (TintState) o.holder;
            return tintState != null ? tintState.tintList : null;
        }
        return null;
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        PorterDuff.Mode mode = null;
        MainController o = imageHelper;
        if (o != null) {
            TintState tintState = (TintState) o.holder;
            if (tintState != null) {
                mode = tintState.tintMode;
            }
        }
        return mode;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Reports no overlapping rendering when the background of the image helper's target view
        // is a RippleDrawable; otherwise the superclass answer is used.
        boolean supRend = !(((ImageView) imageHelper.target).getBackground() instanceof RippleDrawable);
        boolean z = false;
        if (supRend) {
            z = super.hasOverlappingRendering();
        }
        return z;
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
        BackgroundTintHelper helper = backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        BackgroundTintHelper helper = backgroundHelper;
        if (helper != null) {
            helper.onSetBackgroundResource(resid);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        MainController o = imageHelper;
        if (o != null) {
            o.applyImageTint();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        MainController o = imageHelper;
        if (o != null) {
            o.applyImageTint();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // No superclass call is made here: loading the resource and applying the tint are both
        // left to the image helper's setImageResourceCompat.
        MainController o = imageHelper;
        if (o != null) {
            o.setImageResourceCompat(resId);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        MainController o = imageHelper;
        if (o != null) {
            o.applyImageTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        BackgroundTintHelper helper = backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintList(tint);
        }
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        BackgroundTintHelper helper = backgroundHelper;
        if (helper != null) {
            helper.setSupportBackgroundTintMode(tintMode);
        }
    }

    public void setSupportImageTintList(ColorStateList tint) {
        MainController o = imageHelper;
        if (o != null) {
            o.setImageTintList2(tint);
        }
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        MainController o = imageHelper;
        if (o != null) {
            o.setImageTintMode2(tintMode);
        }
    }
}
