package app.core;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONArray;

import java.util.Vector;

/**
 * Loads the movie groups of the active playlist for M3uMovieGroupsFragment. Mode 1 parses the
 * get_vod_categories response (params[0]) and merges its category names into the saved order
 * (refreshGroupList); mode 2 (playlists without an account) merges the movie groups of the loaded
 * playlist (syncGroupList); mode 0 first forgets the saved order and loads again (from the server
 * when the playlist has an account); mode 4 only rebuilds the list from the saved order (after
 * rearranging).
 */
public final class LoadGroupsTask2 extends AsyncTask<String, Void, Vector> {
    public final M3uMovieGroupsFragment fragment;
    public final int mode;
    /** Set in mode 0 when the groups must come from the server again. */
    public boolean fetchAgain;

    public LoadGroupsTask2(M3uMovieGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        AppConfig.loading = true;
        fragment.interactive = false;
        fragment.setFocusableState(false);
    }

    @Override
    protected final Vector doInBackground(String... params) {
        Vector items = new Vector();
        try {
            if (mode == 0) {
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                if (!M3uLiveGroupsTask.isLocalPlaylist()) {
                    fetchAgain = true;
                    return items;
                }
            }
            if (mode == 1) {
                Vector<String> names = new Vector<>();
                JSONArray categories = new JSONArray(params[0]);
                for (int i = 0; i < categories.length(); i++) {
                    names.add(categories.getJSONObject(i).getString("category_name"));
                }
                M3uMovieGroupsFragment.refreshGroupList(fragment, names);
            } else if (mode != 4) {
                Vector<String> names = new Vector<>();
                for (Object group : AppData.movies.createKeySet()) {
                    names.add((String) group);
                }
                M3uMovieGroupsFragment.syncGroupList(fragment, names);
            }
            items.addAll(fragment.groupStore.getGroups(AppConfig.activePlaylistName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected final void onPostExecute(Vector items) {
        AppConfig.loading = false;
        if (fetchAgain) {
            fragment.interactive = true;
            fragment.setFocusableState(true);
            fragment.loadVodCategories();
            return;
        }
        try {
            fragment.groupNames.clear();
            fragment.groupNames.addAll(items);
            GroupListAdapter adapter = new GroupListAdapter(fragment.getContext(), fragment.groupNames, fragment.movieTableStore, "movieptable");
            fragment.rearrangeController = new RearrangeHelper(adapter);
            fragment.movieList.setAdapter(adapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.movieList.setVisibility(View.VISIBLE);
            fragment.movieList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.interactive = true;
        fragment.setFocusableState(true);
    }
}
