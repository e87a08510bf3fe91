package app.core;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.polyak.iconswitch.IconSwitch;

/**
 * Shows or hides one group of an edit-groups list when its row is tapped: the group, keyed by the
 * active playlist name followed by the row's name (on the live page, its category id when it has
 * one: M3uLiveEditGroupsFragment.hiddenKey), is added to or removed from the fragment's
 * hidden-groups table, and the row's switch then shows the new state (LEFT hidden, RIGHT shown),
 * as GroupListAdapter draws it. mode names the fragment: 0 LiveEditGroupsFragment ("cattable"),
 * 1 M3uLiveEditGroupsFragment ("catptable"), 2 M3uMovieGroupsFragment ("movieptable"),
 * 3 M3uSeriesEditGroupsFragment ("seriesptable"), 4 MovieEditGroupsFragment ("movietable"),
 * 5 StalkerSeriesEditGroupsFragment ("seriestable").
 */
public final class SwitchTask extends AsyncTask<String, Void, Boolean> {
    public final Object fragment;
    public final TextView nameView;
    public final IconSwitch switchView;
    public final ProgressBar progressBar;
    public final int position;
    public final int mode;
    /** The row's key in the hidden table, read on the UI thread before the task runs. */
    public String key;

    public SwitchTask(Object fragment, TextView nameView, IconSwitch switchView, ProgressBar progressBar, int position, int mode) {
        this.fragment = fragment;
        this.nameView = nameView;
        this.switchView = switchView;
        this.progressBar = progressBar;
        this.position = position;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        key = mode == 1 ? ((M3uLiveEditGroupsFragment) fragment).hiddenKey(nameView.getText().toString()) : AppConfig.activePlaylistName + nameView.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Toggles the group in the hidden table; true when the group is hidden afterwards. */
    @Override
    protected final Boolean doInBackground(String... params) {
        try {
            CategoryStore store;
            String table;
            switch (mode) {
                case 0: store = ((LiveEditGroupsFragment) fragment).channelStore; table = "cattable"; break;
                case 1: store = ((M3uLiveEditGroupsFragment) fragment).hiddenGroupStore; table = "catptable"; break;
                case 2: store = ((M3uMovieGroupsFragment) fragment).movieTableStore; table = "movieptable"; break;
                case 3: store = ((M3uSeriesEditGroupsFragment) fragment).groupDb; table = "seriesptable"; break;
                case 4: store = ((MovieEditGroupsFragment) fragment).movieDatabase; table = "movietable"; break;
                default: store = ((StalkerSeriesEditGroupsFragment) fragment).database; table = "seriestable"; break;
            }
            if (store.getEntries(table).contains(key)) {
                store.removeEntry(key, table);
                return false;
            }
            store.addEntry(key, table);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Boolean hidden) {
        progressBar.setVisibility(View.GONE);
        if (hidden != null) {
            switchView.setChecked(hidden ? SwitchSide.LEFT : SwitchSide.RIGHT);
        }
    }
}
