package app.core;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

/**
 * Taps and long presses on the group list of M3uSeriesEditGroupsFragment. A tap ends rearrange mode if it is on;
 * otherwise it toggles the tapped group through SwitchTask mode 3. A long press starts rearrange
 * mode at the pressed row. Both wait until the groups are loaded.
 */
public final class M3uSeriesItemListener {
    public final M3uSeriesEditGroupsFragment fragment;

    public M3uSeriesItemListener(M3uSeriesEditGroupsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(RecyclerView list, int position, View view) {
        if (fragment.seriesList.reArrangeMode) {
            fragment.exitRearrangeMode();
            return;
        }
        try {
            if (fragment.showAll) {
                new SwitchTask(fragment, view.findViewById(R.id.cat_name), view.findViewById(R.id.switch_button), (ProgressBar) view.findViewById(R.id.switch_change_pb), position, 3).execute(new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean onItemLongClick(RecyclerView list, int position, View view) {
        if (fragment.showAll) {
            fragment.groupInfoTxt.setText(fragment.getResources().getString(R.string.rearrange_mode_end_info_msg));
            fragment.groupInfoTxt.setTextColor(fragment.getResources().getColor(R.color.f2SeekbarColor));
            fragment.seriesList.setReArrangeMode(true);
            AppConfig.rearrangeMode = true;
            fragment.groupAdapter.e(position);
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
