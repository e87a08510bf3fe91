package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;

import java.util.List;

/**
 * The episodes offered for download in the series screen's download dialog, one name per cell.
 */
public final class EpisodeDownloadAdapter extends ArrayAdapter {
    public final TvSeriesOldStalkerDetailActivity activity;

    public EpisodeDownloadAdapter(Context context, TvSeriesOldStalkerDetailActivity activity, List episodes) {
        super(context, 0, episodes);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextViewHolder holder;
        if (view == null) {
            holder = new TextViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.download_series_episode_item, parent, false);
            holder.textView = (TextView) view.findViewById(R.id.episode_tv);
            view.setTag(holder);
        } else {
            holder = (TextViewHolder) view.getTag();
        }
        try {
            holder.textView.setText(((ChannelEntry2) getItem(position)).name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
