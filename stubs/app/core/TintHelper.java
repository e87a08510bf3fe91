// Stand-in for appcompat's ResourceManagerInternal.tintDrawable (internal, not public).
package app.core;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintHelper {
    private TintHelper() {
    }

    /**
     * Tints drawable with the tint's list (for the given state) and mode; with neither set the
     * tint is cleared.
     */
    public static void applyTint(Drawable drawable, TintState tint, int[] state) {
        if (tint.hasTintList || tint.hasTintMode) {
            PorterDuff.Mode mode = tint.hasTintMode ? tint.tintMode : PorterDuff.Mode.SRC_IN;
            if (tint.hasTintList && tint.tintList != null && mode != null) {
                drawable.setColorFilter(tint.tintList.getColorForState(state, 0), mode);
            } else {
                drawable.clearColorFilter();
            }
        } else {
            drawable.clearColorFilter();
        }
    }
}
