/*
 * Margin layout params that add a gravity value. The no-argument form is WRAP_CONTENT in both
 * directions with START|CENTER_VERTICAL; the XML form reads gravity from Styleables.layoutGravity,
 * defaulting to NO_GRAVITY; copying from generic params gives NO_GRAVITY, and copying from another
 * instance keeps its gravity.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public abstract class GravityLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity;

    public GravityLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.gravity = Gravity.NO_GRAVITY;
        TypedArray a = c.obtainStyledAttributes(attrs, Styleables.layoutGravity);
        // Index 0 is the first attribute listed in Styleables.layoutGravity; the TypedArray is
        // recycled only after this read.
        this.gravity = a.getInt(0, Gravity.NO_GRAVITY);
        a.recycle();
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = Gravity.NO_GRAVITY;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = Gravity.NO_GRAVITY;
        this.gravity = source.gravity;
    }
}
