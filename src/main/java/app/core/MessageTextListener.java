package app.core;

import android.widget.EditText;

/** Puts the text of a reply into the message field (FocusDelayRunnable). */
public final class MessageTextListener {
    public final Binding binding;

    public MessageTextListener(EditText messageInput) {
        this.binding = new Binding(messageInput);
    }

    /** The views of the screen the reply is written to. */
    public static final class Binding {
        public final EditText messageInput;

        public Binding(EditText messageInput) {
            this.messageInput = messageInput;
        }
    }
}
