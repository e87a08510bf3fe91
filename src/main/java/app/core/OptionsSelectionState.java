package app.core;

import android.view.View;

/**
 * State of a player options dialog with a main list and a sub list (DialogKeyListener kind 1,
 * FocusChangeListener kind 12, DeferredAction2 case 28). Back from the sub view shows the main
 * views again.
 */
public final class OptionsSelectionState {
    public View mainPanel, mainHeader, mainList, mainFocusView;
    public View subPanel, subHeader, subList, subTitle, subDescription, subProgress;
    /** Set once the first row focus event has come; that event is not handed on. */
    public boolean initialized;
    public boolean selected;
    /** Position of the row that last took focus, -1 before any. */
    public int focusedPosition = -1;

    public void onItemFocused(int position) {
        focusedPosition = position;
    }
}
