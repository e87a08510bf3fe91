package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/** Applies the all-caps setting of a text view's attributes and text appearance. */
public class TextHelper {
    private static final int[] ATTRS = {android.R.attr.textAllCaps};
    public final TextView view;
    public Boolean allCaps;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        if (a.hasValue(0)) {
            allCaps = a.getBoolean(0, false);
        }
        a.recycle();
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, ATTRS);
        if (a.hasValue(0)) {
            allCaps = a.getBoolean(0, false);
        }
        a.recycle();
        apply();
    }

    public void apply() {
        if (allCaps != null) {
            view.setAllCaps(allCaps);
        }
    }
}
