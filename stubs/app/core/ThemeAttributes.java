// Stand-in for appcompat's tint-aware styled attributes (shrunk TintTypedArray, not served under
// this name): reads a view's styled attributes by index.
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class ThemeAttributes {
    public final TypedArray typedArray;

    public ThemeAttributes(TypedArray array) {
        this.typedArray = array;
    }

    public static ThemeAttributes obtain(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new ThemeAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public Drawable getDrawable(int index) {
        return typedArray.getDrawable(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return typedArray.getDimensionPixelSize(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public void recycle() {
        typedArray.recycle();
    }
}
