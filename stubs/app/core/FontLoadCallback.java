// Stands in for the shrunk build's copy of Material TextAppearance's font callback: keeps the loaded
// font on the text appearance and passes it on.
package app.core;

import android.graphics.Typeface;

public final class FontLoadCallback extends AbstractWorker {
    public final TextStyleSpec spec;
    public final AbstractWorker callback;

    public FontLoadCallback(TextStyleSpec spec, AbstractWorker callback) {
        super(13, 0);
        this.spec = spec;
        this.callback = callback;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface, boolean isSystemFont) {
        spec.typeface = Typeface.create(typeface, spec.textStyle);
        spec.fontLoadFailed = true;
        callback.onFontReady(spec.typeface, false);
    }

    @Override
    public void onFontRequestFailed(int reason) {
        spec.fontLoadFailed = true;
        callback.onError(reason);
    }
}
