/*
 * A PopupWindow that, after the framework constructor, applies two styled attributes from
 * ViewStyleable.popupWindow: the overlap-anchor flag and the background. The overrides only
 * forward to PopupWindow.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class StyledPopupWindow extends PopupWindow {


    public StyledPopupWindow(Context context, AttributeSet attributeset, int i, int j) {
        super(context, attributeset, i, j);
        TypedArray drawable = context.obtainStyledAttributes(attributeset, ViewStyleable.popupWindow, i, j);

        // Index 2 is applied only when it is set; otherwise the platform's default overlap
        // behaviour stays.
        if(drawable.hasValue(2))
        {
            PopupWindowHelper.setOverlapAnchor(this, drawable.getBoolean(2, false));
        }

        int k;
        // A non-zero resource id is loaded through DrawableLoader. Otherwise getDrawable(0) is
        // used, which yields null when the attribute is unset.
        if(drawable.hasValue(0) && (k = drawable.getResourceId(0, 0)) != 0)
        {
            Drawable drawable2 = DrawableLoader.getDrawable(context, k);
            setBackgroundDrawable(drawable2);
        } else
        {
            setBackgroundDrawable(drawable.getDrawable(0));
        }
        // Recycle only after every read, because the TypedArray cannot be used afterwards.
        drawable.recycle();
    }

    @Override
    public final void showAsDropDown(View view, int i, int j) {

        super.showAsDropDown(view, i, j);
    }

    @Override
    public final void update(View view, int i, int j, int k, int l) {

        super.update(view, i, j, k, l);
    }

    @Override
    public final void showAsDropDown(View view, int i, int j, int k) {
        super.showAsDropDown(view, i, j, k);
    }
}
