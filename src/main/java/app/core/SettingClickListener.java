/*
 * Click handler for a groups fragment, with mode choosing the action. Mode 0 casts owner.d() to
 * SettingActivity and calls goBack on it. Any other mode reloads the groups with a new
 * LoadGroupsTask2, unless rearrange mode or an ongoing load is active, in which case a toast asks
 * the user to stop arranging or to wait.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

public final class SettingClickListener implements View.OnClickListener {
    public final int mode;
    public final M3uMovieGroupsFragment owner;

    public SettingClickListener(M3uMovieGroupsFragment owner, int i) {
        mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                try {
                    // Rearrange mode is checked before loading, so while both are set the user
                    // sees the stop-arranging message.
                    if (AppConfig.rearrangeMode) {
                        Toast.makeText(owner.d(), owner.k().getString(R.string.please_stop_arrange_mode_first), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (AppConfig.loading) {
                        Toast.makeText(owner.d(), owner.k().getString(R.string.please_wait), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // A new task is started on each permitted click, with no string arguments.
                        new LoadGroupsTask2(owner, 0).execute(new String[0]);
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

            case 0:
                // When owner.d() returns null the click is ignored.
                if ((SettingActivity) owner.d() != null) {
                    ((SettingActivity) owner.d()).goBack();
                    return;
                }
                return;
        }
    }
}
