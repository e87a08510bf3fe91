package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;

/**
 * The grid of the Stalker series detail screen: one row per entry of the loaded page (set by
 * MediaLoadTask), showing the entry's name.
 */
public final class StalkerSeriesAdapter extends BaseAdapter {
    public final StalkerTvSeriesDetailActivity activity;
    public final Context context;
    public CategoryFilter page;

    public StalkerSeriesAdapter(StalkerTvSeriesDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        return page == null ? 0 : page.episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return page.episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.season_listview, parent, false);
        try {
            Object item = getItem(position);
            ((TextView) view.findViewById(R.id.season_tv)).setText(item instanceof Channel3 ? ((Channel3) item).name : String.valueOf(item));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
