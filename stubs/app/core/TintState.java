// Stand-in for androidx's tint holder (renamed androidx.appcompat.widget.TintInfo, not public).
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/** A tint list and mode, each with a flag telling whether it is set. */
public class TintState {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList;
    public boolean hasTintMode;

    public TintState(int kind) {
    }
}
