// Stands in for the transition library's captured values of one view (androidx.transition.TransitionValues).
package app.core;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    /** Transitions that captured values for this view. */
    public final ArrayList listeners = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }
}
