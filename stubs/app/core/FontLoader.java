// Stands in for the shrunk build's copy of androidx ResourcesCompat's font loading; hands on to the
// served ResourcesCompat.getFont.
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

public final class FontLoader {
    /** Guards the shared TypedValue of the original; kept for its callers. */
    public static final Object lock = new Object();

    private FontLoader() {
    }

    /** Loads the font resource and reports it (or the failure reason) to the callback on the main thread. */
    public static void requestFont(Context context, int fontId, TypedValue value, int style, AbstractWorker callback, boolean fromLayout) {
        ResourcesCompat.getFont(context, fontId, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                callback.applyTypeface(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFailure(reason);
            }
        }, null);
    }
}
