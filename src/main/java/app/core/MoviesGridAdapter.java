package app.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Vector;

/**
 * Movie grid of MoviesMobileActivity: one cell per stream of the shown list, with the stream's
 * name. The list is the activity's own items vector, so notifyDataSetChanged shows its changes.
 */
public final class MoviesGridAdapter extends BaseAdapter {
    public final Context context;
    public final Vector items;

    public MoviesGridAdapter(Context context, Vector items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        TextView cell = view instanceof TextView ? (TextView) view : new TextView(context);
        try {
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(8, 24, 8, 24);
            cell.setText(((VodStream) items.get(position)).name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cell;
    }
}
