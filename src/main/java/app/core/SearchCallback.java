package app.core;

import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Clear-text end icon of a text input: the icon shows only while the field has focus and text
 * (FocusChangeListener); textWatcher is the watcher it keeps on the field, removed when the icon
 * is detached (DeferredTask kind 14).
 */
public final class SearchCallback {
    public final TextInputLayout textInputLayout;
    public TextWatcher textWatcher;

    public SearchCallback(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public final void setIconVisible(boolean visible) {
        textInputLayout.setEndIconVisible(visible);
    }
}
