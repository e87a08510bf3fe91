// Stands in for the appcompat library's tint context check (androidx TintContextWrapper, internal).
package app.core;

import android.content.Context;

public final class ContextChecker {
    private ContextChecker() {
    }

    /** The framework resources tint by themselves on this API level, so the context is used as it is. */
    public static Context check(Context context) {
        return context;
    }
}
