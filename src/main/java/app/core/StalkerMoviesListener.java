/*
 * Long-click and click handling for the movie group list of M3uMovieGroupsFragment. A long click
 * while the fragment is interactive enters rearrange mode, starts moving the pressed position and
 * records in shared preferences that this playlist's M3U movie groups were rearranged. When the
 * fragment is not interactive, a long click only shows a please-wait toast. A click during
 * rearranging exits that mode; otherwise an interactive fragment starts a SwitchTask for the row.
 */
package app.core;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.R;

public final class StalkerMoviesListener implements OnItemLongClickListener, OnItemClickListener {
    private final M3uMovieGroupsFragment fragment;

    public StalkerMoviesListener(M3uMovieGroupsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRearrangeEnd(int i) {
        M3uMovieGroupsFragment fragment = this.fragment;
        if (fragment.interactive) {
            fragment.infoMsgView.setText(this.fragment.getHostContext().getString(R.string.rearrange_mode_end_info_msg));
            this.fragment.infoMsgView.setTextColor(this.fragment.getHostContext().getColor(R.color.f2SeekbarColor));
            this.fragment.movieList.setReArrangeMode(true);
            AppConfig.rearrangeMode = true;
            this.fragment.rearrangeController.beginRearrange(i);
            // The flag key is the active playlist name plus m3u_movies, stored in
            // Rearrange_F2_Pref with apply(), so it is written asynchronously.
            fragment.getActivityContext().getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).edit().putBoolean(AppConfig.activePlaylistName + "m3u_movies", true).apply();
            return;
        }
        Toast.makeText(fragment.getActivityContext(), this.fragment.getHostContext().getString(R.string.update_indexes_please_wait), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, int position, View item) {

        int unused = M3uMovieGroupsFragment.MODE_NONE;
        M3uMovieGroupsFragment fragment = this.fragment;
        Log.d("FragmentStalkerMovies", "onCreateView: called...");
        if (fragment.movieList.reArrangeMode) {
            fragment.exitRearrangeMode();
            return;
        }
        try {
            if (fragment.interactive) {
                // This listener passes mode 2 to SwitchTask, where the live groups listener passes
                // 0.
                new SwitchTask(fragment, item.findViewById(R.id.cat_name), item.findViewById(R.id.switch_button), (ProgressBar) item.findViewById(R.id.switch_change_pb), position, 2).execute(new String[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
