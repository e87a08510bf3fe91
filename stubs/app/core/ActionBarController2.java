// Stands in for the shrunk build's renamed copy of appcompat's WindowDecorActionBar: the state its
// show/hide animation listener reads and clears.
package app.core;

import android.view.View;

import androidx.appcompat.widget.ActionBarContainer;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public class ActionBarController2 {
    /** Whether the content view moves with the bar. */
    public boolean animateContent;
    public View contentView;
    public ActionBarContainer container;
    public ActionBarOverlayLayout overlayLayout;
    /** The running show/hide animation, null when none. */
    public Object currentAnimation;
    /** Callback and mode whose end waits for the hide animation. */
    public ActionModeCallback modeCallback;
    public CompatActionMode pendingMode;
}
