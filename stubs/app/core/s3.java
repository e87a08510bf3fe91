// Stand-in for the font fetch callback (shrunk androidx.core ResourcesCompat.FontCallback, not served under this name).
package app.core;

import android.graphics.Typeface;

/** Receives a loaded typeface. */
public interface s3 {
    void p(Typeface typeface);
}
