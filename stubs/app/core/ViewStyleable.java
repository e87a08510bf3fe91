// Stand-in for appcompat's styleable arrays (R.styleable.AppCompatImageView / PopupWindow / AppCompatSeekBar).
package app.core;

import com.torlarex.f2classic.R;

public final class ViewStyleable {
    /** android:src, srcCompat, tint, tintMode. */
    public static final int[] imageView = R.styleable.AppCompatImageView;
    /** android:popupBackground, android:popupAnimationStyle, overlapAnchor. */
    public static final int[] popupWindow = R.styleable.PopupWindow;
    /** android:thumb, tickMark, tickMarkTint, tickMarkTintMode. */
    public static final int[] seekBar = R.styleable.AppCompatSeekBar;

    private ViewStyleable() {
    }
}
