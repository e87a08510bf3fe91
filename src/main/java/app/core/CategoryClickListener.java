package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Click on a row of the series screen's category list (kind 2): selects that category.
 */
public final class CategoryClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final TvSeriesOneActivity activity;

    public CategoryClickListener(int kind, TvSeriesOneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            TvSeriesOneActivity.selectCategory(activity, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
