package app.core;

import com.google.android.material.textfield.TextInputLayout;

/** An end icon of a text field: holds the layout whose end icon it drives. */
public class TextFieldEndIcon {
    public final TextInputLayout inputLayout;

    public TextFieldEndIcon(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
