package app.core;

import android.content.Context;
import androidx.core.content.ContextCompat;

/**
 * Resolves color resources against a context's theme.
 */
public class ContextColors {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
