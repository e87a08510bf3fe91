/*
 * Callback contract that receives key events; the meaning of the boolean result is left to
 * implementers.
 */
package app.core;

import android.view.KeyEvent;

import androidx.leanback.widget.BaseGridView;

public interface KeyListener extends BaseGridView.OnUnhandledKeyListener {

    boolean handleKeyEvent(KeyEvent keyEvent);

    /** The grid view's unhandled keys go to handleKeyEvent. */
    @Override
    default boolean onUnhandledKey(KeyEvent keyEvent) {
        return handleKeyEvent(keyEvent);
    }
}
