package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvGuideActivity;

import java.util.List;

/**
 * The channel column of the TV guide page: one row per channel of the page, showing its name.
 * The row at highlight (the channel the guide was opened on, or -1 for none) is marked as
 * selected.
 */
public final class EpisodeAdapter extends BaseAdapter {
    public final List channels;
    public final TvGuideActivity activity;
    public final int highlight;

    public EpisodeAdapter(List channels, TvGuideActivity activity, int highlight) {
        this.channels = channels;
        this.activity = activity;
        this.highlight = highlight;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextViewHolder holder;
        if (view == null) {
            holder = new TextViewHolder();
            view = LayoutInflater.from(activity).inflate(AppConfig.isTv ? R.layout.tv_guide_channel_item_tv : R.layout.tv_guide_channel_item, parent, false);
            holder.textView = (TextView) view.findViewById(R.id.chan_name);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }
        try {
            holder.textView.setText(((ChannelEntry) channels.get(position)).name);
            view.setSelected(position == highlight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
