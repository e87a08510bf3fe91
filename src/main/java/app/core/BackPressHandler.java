package app.core;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * On-screen search keyboard of a screen's search dialog. Every one-letter key of the keyboard
 * view types its current label into the search field; the space and delete keys edit it. The
 * dialog's back key goes to DialogKeyListener kind 5, which closes the dialog and moves focus by
 * callerName. Long presses on the j and i keys (LongClickHandler) type the capital letter.
 */
public final class BackPressHandler implements View.OnClickListener {
    public final Context context;
    public final View keyboardView;
    /** The search field the keys type into. */
    public final EditText typedText;
    public final Dialog dialog;
    /** Simple class name of the calling screen. */
    public final String callerName;
    public boolean showing;
    public boolean inputEnabled = true;
    /** Labels of the j and i keys as bound, read by LongClickHandler. */
    public String jKeyLabel = "";
    public String iKeyLabel = "";
    /** Keyboard language code ("ENG", "DE", "TR", "PT", "NL"). */
    public String languageCode = "ENG";

    public BackPressHandler(Context context, View keyboardView, EditText typedText, Dialog dialog, String callerName) {
        this.context = context;
        this.keyboardView = keyboardView;
        this.typedText = typedText;
        this.dialog = dialog;
        this.callerName = callerName;
    }

    /** Binds the keys and the dialog's back key. */
    public final void setup() {
        try {
            bindKeys(keyboardView);
            View space = keyboardView.findViewById(R.id.keyboard_space);
            if (space != null) {
                space.setOnClickListener(this);
            }
            View delete = keyboardView.findViewById(R.id.keyboard_delete);
            if (delete != null) {
                delete.setOnClickListener(this);
            }
            dialog.setOnKeyListener(new DialogKeyListener(5, this));
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindKeys(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindKeys(group.getChildAt(i));
            }
            return;
        }
        if (!(view instanceof TextView) || view instanceof EditText) {
            return;
        }
        String label = ((TextView) view).getText().toString();
        if (label.length() != 1) {
            return;
        }
        view.setOnClickListener(this);
        if (label.equals("j")) {
            jKeyLabel = label;
            view.setOnLongClickListener(new LongClickHandler(this, 0));
        } else if (label.equals("i") || label.equals("\u0131")) {
            iKeyLabel = label;
            view.setOnLongClickListener(new LongClickHandler(this, 1));
        }
    }

    @Override
    public final void onClick(View key) {
        if (!inputEnabled) {
            return;
        }
        try {
            int id = key.getId();
            if (id == R.id.keyboard_space) {
                typedText.append(" ");
            } else if (id == R.id.keyboard_delete) {
                Editable text = typedText.getText();
                if (text.length() > 0) {
                    text.delete(text.length() - 1, text.length());
                }
            } else {
                typedText.append(((TextView) key).getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
