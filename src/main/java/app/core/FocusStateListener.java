/*
 * Records on a ParentalControlFragment which of two fields last gained focus: mode 0 sets
 * isNameFocused and any other mode sets isValueFocused, each clearing the other.
 */
package app.core;

import android.view.View;

public final class FocusStateListener implements View.OnFocusChangeListener
{
    public final int mode;
    public final ParentalControlFragment owner;

    public FocusStateListener(ParentalControlFragment owner, int mode)
    {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        ParentalControlFragment owner = this.owner;
        if (mode != 0) {
            if (hasFocus) {
                owner.isValueFocused = true;
                owner.isNameFocused = false;
            }
            return;
        }
        // Losing focus changes nothing, so the flags keep pointing at the last focused field.
        if (hasFocus) {
            owner.isNameFocused = true;
            owner.isValueFocused = false;
        }
    }
}
