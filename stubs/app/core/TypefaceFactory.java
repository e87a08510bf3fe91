// Stands in for androidx.core TypefaceCompat's typeface maker (shrunk TypefaceCompatBaseImpl, reached as IMPL);
// hands on to the served TypefaceCompat.
package app.core;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

public final class TypefaceFactory {
    public static final TypefaceFactory IMPL = new TypefaceFactory();

    /** Builds one typeface from the fetched fonts in the given style; null when it can't. */
    public Typeface createFromFonts(Context context, FontEntry[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = fonts[i].info;
        }
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
