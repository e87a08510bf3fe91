package app.core;

import com.google.android.material.textfield.TextInputLayout;

/** The clear-text end icon of a text field; a click on it empties the field (ClickListener2 case 18). */
public class ClearTextEndIcon extends TextFieldEndIcon {
    public ClearTextEndIcon(TextInputLayout inputLayout) {
        super(inputLayout);
    }
}
