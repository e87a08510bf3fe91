/*
 * Holds one channel tile's views, looked up once by id from the item view. It attaches focus, key,
 * long-click and click listeners that each receive this holder; the click listener also gets the
 * owning ContentSectionAdapter.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torlarex.f2classic.R;

public final class ChannelViewHolder extends BaseViewHolder {

    public final CardView cardView;
    public final TextView noImageText;
    public final ImageView channelIcon;
    public final ImageView favIcon;

    /**
     * Kept so listeners can reach the adapter that created this holder.
     */
    public final ContentSectionAdapter adapter;

    public ChannelViewHolder(ContentSectionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardView = itemView.findViewById(R.id.card_view);
        this.noImageText = itemView.findViewById(R.id.noImageText);
        this.channelIcon = itemView.findViewById(R.id.channel_icon);
        this.favIcon = itemView.findViewById(R.id.fav_icon);
        itemView.setOnFocusChangeListener(new FocusChangeHandler3(21, this));
        itemView.setOnKeyListener(new DpadKeyListener(11, this));
        itemView.setOnLongClickListener(new LongClickListener(7, this));
        itemView.setOnClickListener(new ActionClickListener3(13, this, adapter));
    }
}
