package app.core;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** The show/hide password end icon of a text field. */
public class PasswordToggleHelper {
    public final TextInputLayout inputLayout;

    public PasswordToggleHelper(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }

    /** True while the field hides its text (a password transformation is set). */
    public static boolean isPasswordVisible(PasswordToggleHelper helper) {
        EditText editText = helper.inputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
