// Stand-in for the media player's platform info (shrunk library class, not served).
package app.core;

import android.os.Build;

/** a is the Android SDK level. */
public final class gs2 {
    public static final int a = Build.VERSION.SDK_INT;

    private gs2() {
    }
}
