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
 * Rows of a style list: the style name and a mark on the saved style. The series list stores
 * "series_styleis" with {@link #VALUES}; the live and movies lists name their own key and values.
 */
public final class StyleListAdapter extends ArrayAdapter<String> {
    /** Stored value of each listed style, by row. */
    public static final String[] VALUES = {"series_classicstyle"};

    /** Preferences key the page stores its style under, and the stored value of each row. */
    public final String key;
    public final String[] values;

    public StyleListAdapter(Context context, String[] styles) {
        this(context, styles, "series_styleis", VALUES);
    }

    public StyleListAdapter(Context context, String[] styles, String key, String[] values) {
        super(context, 0, styles);
        this.key = key;
        this.values = values;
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
        String saved = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString(key, values[0]);
        holder.iconView.setVisibility(position < values.length && values[position].equals(saved) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
