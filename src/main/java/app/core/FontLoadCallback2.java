/*
 * Applies the outcome of a font request to the FontTextView held by target: a failure installs the
 * fallback typeface given at construction, and a success installs the retrieved face. Either path
 * does nothing once cancelled is set. Otherwise it first cancels whatever callback the view holds,
 * possibly this one, so that callback ignores later results. refreshTypeface runs only when the
 * typeface reference actually changes.
 */
package app.core;

import android.graphics.Typeface;

public final class FontLoadCallback2 extends AbstractWorker {
    public final FontTarget target;
    public boolean cancelled;
    public final Typeface typeface;

    public FontLoadCallback2(FontTarget view, Typeface typeface) {
        super(11, 0);
        this.typeface = typeface;
        this.target = view;

    }

    @Override
    public final void onFontRequestFailed(int error) {
        if (!this.cancelled) {
            FontTextView view = (FontTextView) this.target.view;
            FontLoadCallback2 callback = view.fontCallback;
            if (callback != null) {
                callback.cancelled = true;
            }
            Typeface typeface = this.typeface;
            boolean requestLayout = view.typeface != this.typeface;
            view.typeface = typeface;
            if (requestLayout) {
                view.refreshTypeface();
            }
        }
    }

    @Override
    public final void onTypefaceRetrieved(Typeface face, boolean isSystemFont) {
        if (!this.cancelled) {
            FontTextView view = (FontTextView) this.target.view;
            FontLoadCallback2 callback = view.fontCallback;
            if (callback != null) {
                callback.cancelled = true;
            }
            boolean requestLayout = view.typeface != face;
            view.typeface = face;
            if (requestLayout) {
                view.refreshTypeface();
            }
        }
    }
}
