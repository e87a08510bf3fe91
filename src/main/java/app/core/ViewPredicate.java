/*
 * A single test applied to a View, returning true when it matches.
 */
package app.core;

import android.view.View;

public interface ViewPredicate {
    boolean test(View view);
}
