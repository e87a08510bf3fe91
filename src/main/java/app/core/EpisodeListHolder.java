package app.core;

import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * One row of the episodes of a season in the live player's series panel: title and count. Focus, keys and clicks go to the shared listeners'
 * episode cases.
 */
public final class EpisodeListHolder extends BaseViewHolder {
    /** The list the row belongs to; the click listener reads it as adapter. */
    public final ItemListState state, adapter;
    public final TextView titleText;
    public final TextView countText;

    public EpisodeListHolder(ItemListState state, View itemView) {
        super(itemView);
        this.state = state;
        this.adapter = state;
        this.titleText = itemView.findViewById(R.id.txtTitle);
        this.countText = itemView.findViewById(R.id.season_episode_count);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(2, this));
        itemView.setOnKeyListener(new DpadKeyListener(2, this));
        itemView.setOnClickListener(new ActionClickListener3(4, this, state));
    }
}
