// Stand-in for the view compat API-level helper (shrunk androidx.core class, not served under this name).
package app.core;

import android.view.View;

/** c asks the view for a new pass of window insets. */
public final class cu2 {
    private cu2() {
    }

    public static void c(View view) {
        view.requestApplyInsets();
    }
}
