package app.core;

import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One row of the seasons of a series in the M3U player's series panel: title and count. Focus, keys and clicks go to the shared listeners'
 * season cases.
 */
public final class SeasonListHolder extends BaseViewHolder {
    /** The list the row belongs to; the click listener reads it as adapter. */
    public final ItemListState state, adapter;
    public final TextView titleText;
    public final TextView countText;

    public SeasonListHolder(ItemListState state, View itemView) {
        super(itemView);
        this.state = state;
        this.adapter = state;
        this.titleText = itemView.findViewById(R.id.txtTitle);
        this.countText = itemView.findViewById(R.id.season_episode_count);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(1, this));
        itemView.setOnKeyListener(new DpadKeyListener(1, this));
        itemView.setOnClickListener(new ActionClickListener3(3, this, state));
    }
}
