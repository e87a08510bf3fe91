package app.core;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/** The PIN keypad as the live screen names it; see PinInputHelper. */
public class PinKeyboardHelper extends PinInputHelper {
    public PinKeyboardHelper(Activity activity, boolean tvMode, boolean shuffle, InputConnection inputConnection, Object extra, View root, EditText field, Object listener) {
        super(activity, tvMode, shuffle, inputConnection, extra, root, field, listener);
    }

    public void show() {
        attach();
    }
}
