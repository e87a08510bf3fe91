package app.core;

import android.view.View;
import android.widget.AdapterView;

/**
 * A click on the series style list (mode 4) stores the clicked style under "series_styleis" in
 * the "Preferences" file and redraws the list so the mark moves to it.
 */
public final class StyleListItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;
    public final StyleListFragment fragment;
    public final StyleListAdapter adapter;

    public StyleListItemClickListener(int mode, StyleListFragment fragment, StyleListAdapter adapter) {
        this.mode = mode;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (position < StyleListAdapter.VALUES.length) {
                fragment.getHostActivity().getSharedPreferences("Preferences", 0).edit()
                        .putString("series_styleis", StyleListAdapter.VALUES[position]).commit();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
