/*
 * Handles a click on the live-edit groups screen in one of two ways, chosen by mode. Mode 0 asks
 * the hosting SettingActivity to go back. Any other mode starts a LoadGroupsTask, unless
 * rearranging or loading is in progress; in that case a short toast says why nothing happens.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveEditGroupsFragment fragment;

    public ActionClickListener(LiveEditGroupsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LiveEditGroupsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // getActivity() returns null once the fragment is detached, so back navigation is
                // skipped then.
                if ((SettingActivity) fragment.getActivity() != null) {
                    ((SettingActivity) fragment.getActivity()).goBack();
                }
                return;
            default:
                // Any exception from showing a toast or starting the task is printed and
                // swallowed, so the click then does nothing.
                try {
                    if (AppConstants.rearrangeMode)
                        Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.please_stop_arrange_mode_first), Toast.LENGTH_SHORT).show();
                    else if (AppConstants.loading)
                        Toast.makeText(fragment.getActivity(), fragment.getContext().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    else
                        new LoadGroupsTask(fragment, 0).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
