package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * Holds one main-menu category row: its title and icon. Focus changes go to FocusChangeHandler3
 * with the kind the adapter passes (22 for the main list, 23 for the side navigation).
 */
public final class MainCatagoryHolder extends BaseViewHolder {
    public final MainCatagoryState state;
    public final TextView titleText;
    public final ImageView iconView;

    public MainCatagoryHolder(MainCatagoryState state, View itemView, int kind) {
        super(itemView);
        this.state = state;
        this.titleText = itemView.findViewById(R.id.cat_name);
        this.iconView = itemView.findViewById(R.id.cat_icon);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(kind, this));
    }
}
