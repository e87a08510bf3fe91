package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.List;

/**
 * Episode row of the series players (ExoTvSeriesPlayerActivity, VlcTvSeriesPlayerActivity): one
 * cell per episode entry, the playing episode (position) marked as selected. The other arguments
 * are the hosts of the cells' listeners, the season title, the extras of the entries and the
 * episode info read by the hosts; they are kept as given.
 */
public final class CarouselState extends BaseRecyclerAdapter {
    public final Context context;
    public final List entries;
    public final Object clickHost;
    public final Object seasonTitle;
    public final Object focusHost;
    public final int position;
    public final Object extras;
    public final Object commonExtras;
    public final Object keyHost;
    public final Object longClickHost;
    public final Object episodeInfo;
    public final Object owner;

    public CarouselState(Context context, Object entries, Object clickHost, Object seasonTitle, Object focusHost, int position, Object extras, Object commonExtras, Object keyHost, Object longClickHost, Object episodeInfo, Object owner) {
        this.context = context;
        this.entries = entries instanceof List ? (List) entries : new java.util.Vector();
        this.clickHost = clickHost;
        this.seasonTitle = seasonTitle;
        this.focusHost = focusHost;
        this.position = position;
        this.extras = extras;
        this.commonExtras = commonExtras;
        this.keyHost = keyHost;
        this.longClickHost = longClickHost;
        this.episodeInfo = episodeInfo;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        return entries.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View v = LayoutInflater.from(context).inflate(AppConfig.isTv ? R.layout.sky_episodes_grid_items_tv : R.layout.sky_episodes_grid_items, parent, false);
        return new BaseViewHolder(v) {
        };
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int pos) {
        try {
            TextView episodeText = holder.itemView.findViewById(R.id.episode_tv);
            episodeText.setText(String.valueOf(entries.get(pos)));
            holder.itemView.setSelected(pos == this.position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
