// Stands in for the shrunk build's copy of Material TextAppearance's paint callback: applies the
// loaded font to the paint and passes it on.
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;

public final class FontDrawCallback extends AbstractWorker {
    public final TextStyleSpec spec;
    public final TextPaint paint;
    public final AbstractWorker callback;

    public FontDrawCallback(TextStyleSpec spec, TextPaint paint, AbstractWorker callback) {
        super(14, 0);
        this.spec = spec;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public void onTypefaceRetrieved(Typeface typeface, boolean isSystemFont) {
        spec.applyFontStyle(paint, typeface);
        callback.onFontReady(typeface, isSystemFont);
    }

    @Override
    public void onFontRequestFailed(int reason) {
        callback.onError(reason);
    }
}
