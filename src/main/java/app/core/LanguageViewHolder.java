/*
 * Row holder that keeps its LanguageItem plus the name text view and selected-check image found in
 * the row.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public final class LanguageViewHolder extends BaseViewHolder {
    public final TextView nameView;
    public final ImageView checkIcon;
    public final LanguageItem item;

    public LanguageViewHolder(LanguageItem item, View view) {
        super(view);
        this.item = item;
        nameView = view.findViewById(R.id.language_name_tv);
        checkIcon = view.findViewById(R.id.selected_img);
        // Focus changes go to a FocusChangeHandler3 built with 9 and this holder.
        view.setOnFocusChangeListener(new FocusChangeHandler3(9, this));

    }
}
