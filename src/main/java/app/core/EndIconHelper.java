package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The drop-down end icon of a text field: it opens or closes the suggestion popup and shows the
 * icon checked while the popup is open.
 */
public class EndIconHelper {
    public final TextInputLayout textInputLayout;
    public final TextInputLayout inputLayout;
    /** The end icon view, or null when the layout has none. */
    public final View iconView;
    public boolean popupShowing;
    /** Set when the popup was just closed by a touch, so the icon click does not reopen it. */
    public boolean popupDirty;
    /** Closes the popup while the text is edited. */
    public final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            popupDirty = false;
        }
    };

    public EndIconHelper(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.inputLayout = textInputLayout;
        this.iconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
    }

    public void setEndIconChecked(boolean checked) {
        if (iconView != null) {
            iconView.setActivated(checked);
            iconView.setRotation(checked ? 180f : 0f);
        }
    }

    public void updateIcon(boolean showing) {
        setEndIconChecked(showing);
    }

    /** Opens the popup of field when closed, closes it when open. */
    public static void toggleDropdown(EndIconHelper helper, AutoCompleteTextView field) {
        if (field == null) {
            return;
        }
        if (helper.popupDirty) {
            helper.popupDirty = false;
            return;
        }
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
        helper.popupShowing = field.isPopupShowing();
        helper.updateIcon(helper.popupShowing);
    }
}
