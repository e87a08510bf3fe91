/*
 * Handles drag and click events on the series group list of a StalkerSeriesEditGroupsFragment. A drag
 * start puts the list into rearrange mode. While that mode is on, any item click only ends it;
 * otherwise a click toggles the item through a SwitchTask.
 */
package app.core;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;
import com.polyak.iconswitch.IconSwitch;

public final class RearrangeListener2 implements OnItemClickListener, OnItemLongClickListener {
    public final StalkerSeriesEditGroupsFragment fragment;

    public RearrangeListener2(StalkerSeriesEditGroupsFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRearrangeEnd( int position) {
        StalkerSeriesEditGroupsFragment fragment = this.fragment;
        // Rearranging needs groupsEnabled; otherwise only a wait toast is shown and no mode
        // changes.
        if (fragment.groupsEnabled) {
            fragment.infoText.setText(fragment.getHostResources().getString(R.string.rearrange_mode_end_info_msg));
            fragment.infoText.setTextColor(fragment.getHostResources().getColor(R.color.f2SeekbarColor));
            fragment.seriesGroupList.setReArrangeMode(true);
            // A static flag is set alongside the list's own reArrangeMode, so the mode is visible
            // beyond this fragment.
            AppConstants.rearrangeMode = true;
            fragment.groupListAdapter.notifyItemChanged(position);
            return;
        }
        Toast.makeText( fragment.getHostActivity(), fragment.getHostResources().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick( RecyclerView list, int i, View view) {
        int mode = StalkerSeriesEditGroupsFragment.DEFAULT_MODE;
        StalkerSeriesEditGroupsFragment fragment = this.fragment;
        Log.d("FragmentStalkerMovies", "onCreateView: called...");
        if (fragment.seriesGroupList.reArrangeMode) {
            fragment.resetRearrangeMode();
        } else {
            try {
                if (fragment.groupsEnabled) {
                    TextView catName = view.findViewById(R.id.cat_name);
                    IconSwitch switchButton = view.findViewById(R.id.switch_button);
                    ProgressBar switchPb = view.findViewById(R.id.switch_change_pb);
                    // The row's name, switch and progress views go to the task with position i and
                    // the constant 5; exceptions are printed and swallowed, so a row missing these
                    // views does not crash the click.
                    new SwitchTask(fragment, catName, switchButton, switchPb, i, 5).execute(new String[0]);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
