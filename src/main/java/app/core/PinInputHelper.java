package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The PIN dialog's on-screen keypad: every key of the dialog view whose label is a digit types
 * that digit into the PIN field through its InputConnection; a key labelled as delete removes the
 * last digit. The system keyboard stays hidden.
 */
public class PinInputHelper {
    public final Activity activity;
    public final boolean tvMode;
    public final boolean shuffle;
    public final InputConnection inputConnection;
    public final Object extra;
    public final View root;
    public final EditText field;
    public final Object listener;

    public PinInputHelper(Activity activity, boolean tvMode, boolean shuffle, InputConnection inputConnection, Object extra, View root, EditText field, Object listener) {
        this.activity = activity;
        this.tvMode = tvMode;
        this.shuffle = shuffle;
        this.inputConnection = inputConnection;
        this.extra = extra;
        this.root = root;
        this.field = field;
        this.listener = listener;
    }

    /** Wires the keys of the dialog view. */
    public void attach() {
        wire(root);
    }

    public void start() {
        attach();
    }

    private void wire(View view) {
        if (view == null || view == field) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wire(group.getChildAt(i));
            }
            return;
        }
        if (view instanceof TextView) {
            final String label = String.valueOf(((TextView) view).getText()).trim();
            if (label.length() == 1 && Character.isDigit(label.charAt(0))) {
                view.setOnClickListener(v -> inputConnection.commitText(label, 1));
            } else if (label.equalsIgnoreCase("del") || label.equalsIgnoreCase("delete") || label.equals("\u232B")) {
                view.setOnClickListener(v -> inputConnection.deleteSurroundingText(1, 0));
            }
        }
    }
}
