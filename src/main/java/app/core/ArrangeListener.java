package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

/**
 * Taps and long presses on the group list of M3uLiveEditGroupsFragment. A tap ends rearrange mode if it is on;
 * otherwise it toggles the tapped group through SwitchTask mode 1. A long press starts rearrange
 * mode at the pressed row. Both wait until the groups are loaded.
 */
public final class ArrangeListener {
    public final M3uLiveEditGroupsFragment fragment;

    public ArrangeListener(M3uLiveEditGroupsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(RecyclerView list, int position, View view) {
        if (fragment.liveEditList.reArrangeMode) {
            fragment.resetGroups();
            return;
        }
        try {
            if (fragment.loadFinished) {
                new SwitchTask(fragment, view.findViewById(R.id.cat_name), view.findViewById(R.id.switch_button), (ProgressBar) view.findViewById(R.id.switch_change_pb), position, 1).execute(new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean onItemLongClick(RecyclerView list, int position, View view) {
        if (fragment.loadFinished) {
            fragment.infoText.setText(fragment.getResources().getString(R.string.rearrange_mode_end_info_msg));
            fragment.infoText.setTextColor(fragment.getResources().getColor(R.color.f2SeekbarColor));
            fragment.liveEditList.setReArrangeMode(true);
            AppConfig.rearrangeMode = true;
            fragment.groupAdapter.e(position);
            // As on the movies page: the live screens keep the saved order only with this flag.
            fragment.getActivity().getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).edit().putBoolean(AppConfig.activePlaylistName + "m3u_live", true).apply();
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
