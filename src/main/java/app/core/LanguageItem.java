package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

import java.util.Vector;

/**
 * A choice list of a settings screen: one row per value, the stored value marked. Mode 8 lists
 * subtitle languages (SubtitleTrackPref "selectedSubTitleLanguage"), mode 3 EPG offsets in ms
 * (Banner_Time_Pref "EPG_Time_Pref_IN_MSEC"), mode 2 banner times (Banner_Time_Pref
 * "Banner_Time_Pref_Name"), mode 4 live player retry times (Banner_Time_Pref
 * "Retry_Time_Pref_IN_SEC", RetryTimeSettingsFragment.SECONDS), mode 5 screen sizes (ScreenSizesPref
 * "selectedScreenSize"), mode 6 audio languages (AudioTrackPref "selectedTrackLanguage"), mode 7
 * thresholds in ms (Banner_Time_Pref "Threshold_Pref_IN_MSEC"). A language entry of the app language list carries
 * its code.
 */
public class LanguageItem extends BaseRecyclerAdapter {
    public final Context context;
    public final Vector items;
    public final SharedPreferences prefs;
    public final int mode;
    /** Language code of an app language entry. */
    public String code;

    public LanguageItem(Context context, Vector items, SharedPreferences prefs, int mode) {
        this.context = context;
        this.items = items;
        this.prefs = prefs;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        LinearLayout row = new LinearLayout(context);
        row.setFocusable(true);
        row.setPadding(24, 12, 24, 12);
        TextView name = new TextView(context);
        name.setId(R.id.language_name_tv);
        ImageView check = new ImageView(context);
        check.setId(R.id.selected_img);
        check.setImageResource(android.R.drawable.checkbox_on_background);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(check, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setLayoutParams(parent.getLayoutManager() == null ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : parent.getLayoutManager().generateLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
        return new LanguageViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            LanguageViewHolder row = (LanguageViewHolder) holder;
            Object value = items.get(position);
            boolean selected;
            if (mode == 5 || mode == 6) {
                row.nameView.setText(String.valueOf(value));
                selected = prefs != null && String.valueOf(value).equals(mode == 5 ? prefs.getString("selectedScreenSize", "Fit To Screen") : prefs.getString("selectedTrackLanguage", ""));
            } else if (mode == 7) {
                row.nameView.setText(value + " ms");
                selected = prefs != null && value instanceof Integer && (Integer) value == prefs.getInt("Threshold_Pref_IN_MSEC", 0);
            } else if (mode == 4) {
                row.nameView.setText(String.valueOf(value));
                selected = prefs != null && RetryTimeSettingsFragment.SECONDS[position] == prefs.getInt("Retry_Time_Pref_IN_SEC", 3);
            } else if (mode == 3) {
                row.nameView.setText(value + " ms");
                selected = prefs != null && value instanceof Integer && (Integer) value == prefs.getInt("EPG_Time_Pref_IN_MSEC", 10);
            } else if (mode == 2) {
                row.nameView.setText(String.valueOf(value));
                selected = prefs != null && String.valueOf(value).equals(prefs.getString("Banner_Time_Pref_Name", "3 Second"));
            } else {
                row.nameView.setText(String.valueOf(value));
                selected = prefs != null && String.valueOf(value).equals(prefs.getString("selectedSubTitleLanguage", "Disable"));
            }
            row.checkIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
