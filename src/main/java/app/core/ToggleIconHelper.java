package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/** The clear-text end icon of a text field: shown only while the field holds text. */
public class ToggleIconHelper {
    public final TextInputLayout inputLayout;
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            View icon = inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
            if (icon != null) {
                icon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    };

    public ToggleIconHelper(TextInputLayout inputLayout) {
        this.inputLayout = inputLayout;
    }
}
