// Stand-in for androidx ViewCompat's static state and attribute-data call (shrunk names).
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ViewCompatTags {
    /** Per-view helpers, keyed weakly by view. */
    public static final WeakHashMap viewMap = new WeakHashMap();
    /** Per-view property animators, keyed weakly by view. */
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewCompatTags() {
    }

    /** Records where the view's styled attributes came from (for the layout inspector). */
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr) {
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, 0);
    }
}
