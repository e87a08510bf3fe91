package app.core;

import android.graphics.Typeface;

/**
 * Base of the font callbacks (FontLoadCallback2, the text appearance callbacks) and of the path
 * motions (ArcTransform). kind tells the subclasses apart; the font calls go to
 * onTypefaceRetrieved / onFontRequestFailed under the names their callers use.
 */
public abstract class AbstractWorker {
    public final int kind;

    public AbstractWorker(int kind, int unused) {
        this.kind = kind;
    }

    /** A font was loaded; isSystemFont when it was resolved at once. */
    public void onTypefaceRetrieved(Typeface typeface, boolean isSystemFont) {
    }

    /** Loading the font failed with the given reason. */
    public void onFontRequestFailed(int reason) {
    }

    public void onFontReady(Typeface typeface, boolean isSystemFont) {
        onTypefaceRetrieved(typeface, isSystemFont);
    }

    public void onError(int reason) {
        onFontRequestFailed(reason);
    }

    public void onFailure(int reason) {
        onFontRequestFailed(reason);
    }

    /** The font loaded asynchronously, posted to the main thread (FocusDelayRunnable action 4). */
    public void applyTypeface(Typeface typeface) {
        onTypefaceRetrieved(typeface, false);
    }

    /** Path motions draw from (0, 0) to the end point; the others draw nothing. */
    public void transform(float x, float y, Camera3D path) {
    }
}
