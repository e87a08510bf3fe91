/*
 * Long-click and click handling for the group list of LiveEditGroupsFragment. A long click, when
 * the fragment is active, turns rearrange mode on in the list and in AppConfig, shows the
 * end-of-rearrange hint and starts the move at the pressed position. A plain click during
 * rearranging leaves that mode; otherwise, if the fragment is active, it starts a SwitchTask for
 * the row.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

public final class RearrangeListener implements OnItemLongClickListener, OnItemClickListener {
    private final LiveEditGroupsFragment fragment;

    public RearrangeListener(LiveEditGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRearrangeEnd(int i) {
        LiveEditGroupsFragment fragment = this.fragment;
        if (fragment.active) {
            fragment.infoText.setText(fragment.getHostContext().getString(R.string.rearrange_mode_end_info_msg));
            this.fragment.infoText.setTextColor(this.fragment.getHostContext().getColor(R.color.f2SeekbarColor));
            this.fragment.groupList.setReArrangeMode(true);
            AppConfig.rearrangeMode = true;
            this.fragment.groupHelper.beginRearrange(i);
        }
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int i, View view) {
        int unused = LiveEditGroupsFragment.NONE;
        LiveEditGroupsFragment fragment = this.fragment;
        Log.d("FragmentLiveEditGroups", "onCreateView: called...");
        if (fragment.groupList.reArrangeMode) {
            fragment.exitRearrangeMode();
            return;
        }
        try {
            if (fragment.active) {
                // SwitchTask gets the row's name, switch and progress views with mode 0; its
                // failures are only logged.
                new SwitchTask(fragment, view.findViewById(R.id.cat_name), view.findViewById(R.id.switch_button), (ProgressBar) view.findViewById(R.id.switch_change_pb), i, 0).execute(new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
