package app.core;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The colour list of the subtitle style options: one swatch row per colour string. tag names the
 * colour being chosen (isForeGroundColor, isBackGroundColor, isWindowColor or isEdgeColor).
 */
public final class ColorOptionAdapter extends ArrayAdapter<String> {
    public final String[] colors;
    public final String tag;

    public ColorOptionAdapter(Context context, String[] colors, String tag) {
        super(context, android.R.layout.simple_list_item_1, colors);
        this.colors = colors;
        this.tag = tag;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        try {
            ((TextView) view).setBackgroundColor(Color.parseColor(colors[position]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
