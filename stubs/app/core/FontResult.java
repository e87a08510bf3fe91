// Stand-in for a font request's result (shrunk androidx.core font provider class, not served under
// this name): 0 and the typeface on success, else the failure code.
package app.core;

import android.graphics.Typeface;

public class FontResult {
    public final Typeface typeface;
    public final int resultCode;

    public FontResult(Typeface typeface, int resultCode) {
        this.typeface = typeface;
        this.resultCode = resultCode;
    }
}
