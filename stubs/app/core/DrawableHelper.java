// Stand-in for appcompat's DrawableUtils (internal, not public).
package app.core;

import android.graphics.PorterDuff;
import android.graphics.Rect;

public final class DrawableHelper {
    /** No insets. */
    public static final Rect emptyInsets = new Rect();

    private DrawableHelper() {
    }

    /** The tint mode for the attribute value (android:tintMode), or fallback when unknown. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode fallback) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return fallback;
        }
    }
}
