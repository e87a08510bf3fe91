// Stand-in for a view attacher (shrunk androidx library class, not served under this name).
package app.core;

import android.view.View;
import android.widget.FrameLayout;

/** Puts a view into a container. */
public class md {
    /** Adds the view to the container, taking it out of its old parent first. */
    public void f(View view, FrameLayout container) {
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
