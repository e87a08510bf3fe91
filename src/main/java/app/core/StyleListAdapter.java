package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.R;

/**
 * Rows of the series style list: the style name and a mark on the saved style. The styles are
 * listed in the order their "series_styleis" values are in {@link #VALUES}.
 */
public final class StyleListAdapter extends ArrayAdapter<String> {
    /** Stored value of each listed style, by row. */
    public static final String[] VALUES = {"series_classicstyle"};

    public StyleListAdapter(Context context, String[] styles) {
        super(context, 0, styles);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(AppConfig.isTv ? R.layout.aspect_ratio_layout_tv : R.layout.aspect_ratio_layout, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.txtTitle);
            holder.iconView = (ImageView) view.findViewById(R.id.sel_track_iv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.titleView.setText(getItem(position));
        String saved = getContext().getSharedPreferences("Preferences", 0).getString("series_styleis", VALUES[0]);
        holder.iconView.setVisibility(position < VALUES.length && VALUES[position].equals(saved) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
