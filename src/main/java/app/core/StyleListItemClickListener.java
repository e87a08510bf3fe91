package app.core;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

/**
 * A click on a style list (mode 0 live, 1 movies, 4 series) stores the clicked row's value under
 * the adapter's key in the "Preferences" file and redraws the list so the mark moves to it.
 */
public final class StyleListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final BaseFragment fragment;
    public final StyleListAdapter adapter;

    public StyleListItemClickListener(int mode, BaseFragment fragment, StyleListAdapter adapter) {
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (position < adapter.values.length) {
                fragment.getHostActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                        .putString(adapter.key, adapter.values[position]).commit();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
