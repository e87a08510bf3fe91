package app.core;

import android.widget.EditText;

/** Puts the text of a reply into the text field (FocusDelayRunnable). */
public final class TextResultListener {
    public final Binding binding;

    public TextResultListener(EditText textInput) {
        this.binding = new Binding(textInput);
    }

    /** The views of the screen the reply is written to. */
    public static final class Binding {
        public final EditText textInput;

        public Binding(EditText textInput) {
            this.textInput = textInput;
        }
    }
}
