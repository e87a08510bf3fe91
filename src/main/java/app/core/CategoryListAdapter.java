/*
 * Binds the rearrange-categories list: each row shows a category name and a two-sided switch that
 * shows whether seriesPrefix plus that name is stored in the "seriestable" table. Every bind
 * re-reads the table from CategoryStore, so the switch follows the stored data rather than the
 * adapter's memory. The row layout depends on the TV flag and the row background on the global
 * rearrange flag.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;
import com.polyak.iconswitch.IconSwitch;

import java.util.List;
import java.util.Vector;

public final class CategoryListAdapter extends BaseRecyclerAdapter {
    public final List items;
    public final Context context;

    /**
     * Replaced on every bind with a fresh read of the table.
     */
    public Vector savedSeries;
    public final CategoryStore storage;

    public CategoryListAdapter(HostActivity activity, Vector items) {
        super();
        this.items = items;
        this.context = activity;
        storage = new CategoryStore(activity, 0);
        savedSeries = new Vector();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        LayoutInflater inflater;
        int layoutResId;
        if (AppConstants.isTv) {
            inflater = LayoutInflater.from(context);
            layoutResId = R.layout.f2_rearrange_live_cat_tv;
        } else {
            inflater = LayoutInflater.from(context);
            layoutResId = R.layout.f2_rearrange_live_cat;
        }
        View v = inflater.inflate(layoutResId, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        View itemView = categoryViewHolder.itemView;
        try {
            itemView.setBackgroundResource(R.drawable.f2_edit_groups_focus1);

            // Background follows the global rearrangeMode flag at bind time, so rows refresh only
            // when rebound.
            if (AppConstants.rearrangeMode) {
                itemView.setBackgroundResource(R.drawable.f2_edit_groups_mode_focus);
            } else {
                itemView.setBackgroundResource(R.drawable.f2_edit_groups_focus1);
            }

            categoryViewHolder.nameView.setText(((CategoryItem) items.get(position)).name);
            // The table is read once per bound row, so binding many rows repeats the read.
            savedSeries.clear();
            savedSeries = storage.readTable("seriestable");
            String prefix = AppConstants.seriesPrefix;
            Object obj = items.get(position);
            CategoryItem item = (CategoryItem) obj;
            String identifier = item.name;

            List vec = savedSeries;
            // A row named "Sports" checks for seriesPrefix + "Sports"; when present the switch is
            // set LEFT, otherwise RIGHT.
            String key = prefix + identifier;
            boolean exists = vec.contains(key);

            IconSwitch switchView = categoryViewHolder.iconSwitch;
            try {
                SwitchSide side;
                if (exists) {
                    side = SwitchSide.LEFT;
                } else {
                    side = SwitchSide.RIGHT;
                }
                switchView.setChecked(side);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
