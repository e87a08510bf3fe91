package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

/**
 * Buttons of M3uLiveEditGroupsFragment: mode 0 goes back; any other mode reloads the groups list, refused with a toast
 * while arrange mode is on or a load is running.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final M3uLiveEditGroupsFragment fragment;
    public final int mode;

    public ClickHandler2(M3uLiveEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if ((SettingActivity) fragment.getActivity() != null) {
                    ((SettingActivity) fragment.getActivity()).goBack();
                }
                return;
            default:
                try {
                    if (AppConfig.rearrangeMode) {
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.please_stop_arrange_mode_first), Toast.LENGTH_SHORT).show();
                    } else if (AppConfig.loading) {
                        Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                    } else {
                        new M3uLiveGroupsTask(fragment, 0).execute(new String[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
