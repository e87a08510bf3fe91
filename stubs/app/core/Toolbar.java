// Stand-in for appcompat Toolbar's internals (shrunk members, not served under these names): the
// insets helper (H), the title and subtitle text appearances (z, A) and their views (p, q) that
// ToolbarWrapper sets; everything else is the served Toolbar.
package app.core;

import android.content.Context;

public class Toolbar extends androidx.appcompat.widget.Toolbar {
    public InsetsHelper H;
    public int z;
    public int A;
    public ToolbarTextView p;
    public ToolbarTextView q;

    public Toolbar(Context context) {
        super(context);
    }
}
