// Stands in for the carousel library's adapter over its item views (renamed in the shrunk build).
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Serves the carousel's own CarouselItem views by position. */
public final class CarouselAdapter extends BaseAdapter {
    public final ArrayList items;

    public CarouselAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return (View) items.get(position);
    }
}
