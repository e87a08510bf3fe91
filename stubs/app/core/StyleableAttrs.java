// Stands in for the shrunk build's copies of Material's R.styleable.TextAppearance and
// MaterialTextAppearance arrays, in the attribute order the text appearance code reads by index.
package app.core;

import com.torlarex.f2classic.R;

public final class StyleableAttrs {
    /** 0 textSize ... 9 shadowRadius, 10 android:fontFamily, 11 textFontWeight, 12 fontFamily,
     *  13 fontVariationSettings, 14 textAllCaps, 15 textLocale. */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    /** 0 letterSpacing. */
    public static final int[] FONT_FAMILY_ATTRS = {android.R.attr.letterSpacing};

    private StyleableAttrs() {
    }
}
