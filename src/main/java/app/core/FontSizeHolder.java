package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One row of an IntOptionAdapter: a subtitle font size (mode 1, ActionClickListener3 action 21) or
 * edge type (mode 0, action 20).
 */
public final class FontSizeHolder extends BaseViewHolder {
    public final IntOptionAdapter host;
    public final TextView title;
    public final ImageView selectedIcon;
    public final ImageView activeIcon;

    public FontSizeHolder(IntOptionAdapter host, View itemView) {
        super(itemView);
        this.host = host;
        this.title = itemView.findViewById(R.id.txtTitle);
        this.selectedIcon = itemView.findViewById(R.id.sel_track_iv);
        this.activeIcon = itemView.findViewById(R.id.active_icon);
        itemView.setOnClickListener(new ActionClickListener3(host.mode == 1 ? 21 : 20, this, host));
    }
}
