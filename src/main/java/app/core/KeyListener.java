/*
 * Callback contract that receives key events; the meaning of the boolean result is left to
 * implementers.
 */
package app.core;

import android.view.KeyEvent;

public interface KeyListener {

    boolean handleKeyEvent(KeyEvent keyEvent);
}
