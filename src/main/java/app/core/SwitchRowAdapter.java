package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

/**
 * Rows of the settings switch pages (DispatchHolder kinds 5 and 8): a label and a switch
 * (R.id.switch_button) showing the Banner_Time_Pref flag of the row, RIGHT when it is on.
 * DispatchHolder toggles and stores the flag on a click; refresh() shows the stored values.
 */
public final class SwitchRowAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final String[] labels;
    public final String[] keys;
    /** The flags their readers take as on when nothing is stored. */
    public final String[] onByDefault;

    public SwitchRowAdapter(Context context, String[] labels, String[] keys, String... onByDefault) {
        this.context = context;
        this.labels = labels;
        this.keys = keys;
        this.onByDefault = onByDefault;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        View row = LayoutInflater.from(context).inflate(AppConfig.isTv ? R.layout.f2_rearrange_live_cat_tv : R.layout.f2_rearrange_live_cat, parent, false);
        return new CategoryViewHolder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            CategoryViewHolder row = (CategoryViewHolder) holder;
            SharedPreferences prefs = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
            boolean on = prefs.getBoolean(keys[position], java.util.Arrays.asList(onByDefault).contains(keys[position]));
            row.nameView.setText(labels[position]);
            row.iconSwitch.setChecked(on ? SwitchSide.RIGHT : SwitchSide.LEFT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
