package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * Group rows of the M3U edit-groups lists (live: "catptable", series: "seriesptable"): the group
 * name and a switch that is LEFT when the group, keyed by the active playlist name followed by the
 * group name, is stored in the hidden table.
 */
public final class GroupListAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final Vector items;
    public final CategoryStore hiddenStore;
    public final String hiddenTable;
    /** The live edit-groups page whose rows are keyed by category id (see hiddenKey); null for series. */
    public M3uLiveEditGroupsFragment liveFragment;

    public GroupListAdapter(Context context, Vector items, CategoryStore hiddenStore, String hiddenTable) {
        this.context = context;
        this.items = items;
        this.hiddenStore = hiddenStore;
        this.hiddenTable = hiddenTable;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View v = LayoutInflater.from(context).inflate(AppConfig.isTv ? R.layout.f2_rearrange_live_cat_tv : R.layout.f2_rearrange_live_cat, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        CategoryViewHolder row = (CategoryViewHolder) holder;
        try {
            row.itemView.setBackgroundResource(AppConfig.rearrangeMode ? R.drawable.f2_edit_groups_mode_focus : R.drawable.f2_edit_groups_focus1);
            String name = String.valueOf(items.get(position));
            row.nameView.setText(name);
            boolean hidden = hiddenStore.getAll(hiddenTable).contains(liveFragment != null ? liveFragment.hiddenKey(name) : AppConfig.activePlaylistName + name);
            row.iconSwitch.setChecked(hidden ? SwitchSide.LEFT : SwitchSide.RIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
