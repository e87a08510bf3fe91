// Stand-in for the tint-aware typed array wrapper (shrunk androidx.appcompat TintTypedArray, not served under this name).
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/** Reads styled attributes; r gives a drawable, I recycles. */
public class f5 {
    public final Context context;
    public final TypedArray array;

    public f5(Context context, TypedArray array) {
        this.context = context;
        this.array = array;
    }

    /** The attributes of the set, resolved against the style. */
    public static f5 C(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new f5(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    /** The drawable at index, or null. */
    public Drawable r(int index) {
        return array.hasValue(index) ? array.getDrawable(index) : null;
    }

    public void I() {
        array.recycle();
    }
}
