package app.core;

import android.view.View;
import android.widget.TextView;

import com.polyak.iconswitch.IconSwitch;
import com.torlarex.f2classic.R;

/**
 * Holds one category row of an edit-groups list: its name and the switch showing whether the
 * category is hidden.
 */
public final class CategoryViewHolder extends BaseViewHolder {
    public final TextView nameView;
    public final IconSwitch iconSwitch;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        this.nameView = itemView.findViewById(R.id.cat_name);
        this.iconSwitch = itemView.findViewById(R.id.switch_button);
    }
}
