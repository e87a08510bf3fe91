// Stand-in for the pin-entry widget com.poovam.pinedittextfield.SquarePinField (library not served).
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import app.core.TextCallback;

/**
 * A plain EditText that holds at most noOfFields characters (layout attribute, 4 by default) and
 * hands the text to the complete listener once that many are entered.
 */
public class SquarePinField extends EditText {
    public int noOfFields = 4;
    /** Gets the text once noOfFields characters are entered. */
    public TextCallback onTextCompleteListener;

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            noOfFields = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "noOfFields", 4);
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(noOfFields)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextCompleteListener != null && s.length() == noOfFields) {
                    onTextCompleteListener.handleAction(s.toString());
                }
            }
        });
    }

    public void setOnTextCompleteListener(TextCallback listener) {
        this.onTextCompleteListener = listener;
    }
}
