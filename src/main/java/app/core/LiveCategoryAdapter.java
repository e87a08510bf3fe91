package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One-text rows of a category or channel list; layout is a TextView row (cat_name). mode tells
 * the list: 2 the catch-up channels (CatchUpProgram, shown by name), 3 the CUPSMwax43 categories,
 * 4 the multiscreen categories (both names).
 */
public final class LiveCategoryAdapter extends ArrayAdapter {
    public final int layout;
    public final int mode;

    public LiveCategoryAdapter(Context context, int layout, List items, int mode) {
        super(context, layout, items);
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        Object item = getItem(position);
        row.setText(item instanceof CatchUpProgram ? ((CatchUpProgram) item).name : String.valueOf(item));
        return row;
    }
}
