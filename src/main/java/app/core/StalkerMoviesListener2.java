/*
 * Routes taps and long presses on MovieEditGroupsFragment's group list. A tap ends rearrange mode
 * if it is on; otherwise it toggles the tapped group through SwitchTask mode 4, using the row's
 * name, switch and progress bar. onRearrangeEnd enters rearrange mode.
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

/**
 * Handles item clicks and long presses in the group list of {@link MovieEditGroupsFragment}.
 */
public final class StalkerMoviesListener2 implements OnItemClickListener, OnItemLongClickListener {

	public final MovieEditGroupsFragment fragment;

	public StalkerMoviesListener2(final MovieEditGroupsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(final RecyclerView parent, final int position, final View view) {

		int flag = MovieEditGroupsFragment.NO_FLAGS;
		Log.d("FragmentStalkerMovies", "onCreateView: called...");

		if (fragment.rearrangeList.reArrangeMode) {
			fragment.exitRearrangeMode();
		} else {

			try {

				// Toggling happens only while showAll is set; otherwise the tap does nothing.
				if (fragment.showAll) {
					TextView catName = (TextView) view.findViewById(R.id.cat_name);
					IconSwitch groupSwitch = (IconSwitch) view.findViewById(R.id.switch_button);
					ProgressBar switchProgressBar = (ProgressBar) view.findViewById(R.id.switch_change_pb);
					new SwitchTask(fragment,
							catName,
							groupSwitch,
							switchProgressBar,
							position,
	                        4).execute(new String[0]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final void onRearrangeEnd(final int position) {

		// Rearrange mode starts only while showAll is set, setting the list's mode and the global
		// AppConfig flag together; otherwise a toast asks the user to wait for the index update.
		if (fragment.showAll) {
			fragment.infoText.setText(fragment.k().getString(R.string.rearrange_mode_end_info_msg));
			fragment.infoText.setTextColor(fragment.k().getColor(R.color.f2SeekbarColor));

			fragment.rearrangeList.setReArrangeMode(true);
			AppConfig.rearrangeMode = true;
			fragment.groupAdapter.notifyItemChanged(position);
		} else {
			Toast.makeText(fragment.d(), fragment.k().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
		}

	}
}
