/*
 * Recolours an icon and its label on focus change: when focused, the icon filter and the text are
 * both black; when unfocused, both are white.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class FocusColorListener implements View.OnFocusChangeListener
{
    public final ImageView icon;
    public final int mode;
    public final TextView label;

    public FocusColorListener(ImageView iconImageView, TextView labelTextView, int mode)
    {
        this.mode = mode;
        this.icon = iconImageView;
        this.label = labelTextView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // color starts as black and becomes white only when focus is lost, so the label always
        // matches the icon filter.
        int color = Color.BLACK;
        if (mode != 0) {
            int color2 = Color.BLACK;
            TextView label2 = this.label;
            ImageView icon2 = this.icon;
            if (hasFocus) {
                // parseColor of this hex string gives the same value as Color.BLACK.
                icon2.setColorFilter(Color.parseColor("#000000"));
            } else {
                icon2.setColorFilter(Color.WHITE);
                color2 = Color.WHITE;
            }
            label2.setTextColor(color2);
            return;
        }
        TextView label3 = this.label;
        ImageView icon3 = this.icon;
        if (hasFocus) {
            icon3.setColorFilter(Color.parseColor("#000000"));
        } else {
            icon3.setColorFilter(Color.WHITE);
            color = Color.WHITE;
        }
        label3.setTextColor(color);
    }
}
