/*
 * Holds either a Typeface with resourceId 0, or a resource id with a null typeface, depending on
 * the constructor.
 */
package app.core;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final Typeface typeface;
    public final int resourceId;

    public TypefaceHolder(int i2) {
        this.typeface = null;
        this.resourceId = i2;
    }

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.resourceId = 0;
    }
}
