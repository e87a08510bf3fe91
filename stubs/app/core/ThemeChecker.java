// Stands in for the appcompat library's theme check (androidx ThemeUtils.checkAppCompatTheme, internal).
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.View;

public final class ThemeChecker {
    private ThemeChecker() {
    }

    /** Logs an error when the context's theme is not an AppCompat theme (it has no colorPrimary). */
    public static void checkTheme(Context context, View view) {
        TypedArray a = context.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        try {
            if (!a.hasValue(0)) {
                Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }

    public static void check(Context context, View view) {
        checkTheme(context, view);
    }
}
