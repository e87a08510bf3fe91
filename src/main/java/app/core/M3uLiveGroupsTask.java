package app.core;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONArray;

import java.util.Vector;

/**
 * Loads the live groups of the active playlist for M3uLiveEditGroupsFragment. Mode 1 parses the
 * get_live_categories response (params[0]) and merges its category names into the saved order;
 * mode 2 merges the group titles of the loaded playlist's channels (playlists without an account); mode 0 first
 * forgets the saved order and loads again (from the server when the playlist has an account);
 * mode 4 only rebuilds the list from the saved order (after rearranging).
 */
public final class M3uLiveGroupsTask extends AsyncTask<String, Void, Vector> {
    public final M3uLiveEditGroupsFragment fragment;
    public final int mode;
    /** Set in mode 0 when the groups must come from the server again. */
    public boolean fetchAgain;

    public M3uLiveGroupsTask(M3uLiveEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    /** True when the playlist has no account, so its groups come from the playlist itself. */
    public static boolean isLocalPlaylist() {
        return (AppConfig.username == null && AppConfig.password == null) || "null".equals(AppConfig.username) && "null".equals(AppConfig.password) || "zzzIsNotStalzzzPlaylistZzz".equals(AppConfig.password);
    }

    /** The group titles of the loaded playlist's live channels, in playlist order. */
    public static Vector playlistGroups() {
        Vector names = new Vector();
        synchronized (AppData.liveChannels) {
            for (Object channel : AppData.liveChannels) {
                String group = ((Channel2) channel).category;
                if (group != null && !names.contains(group)) {
                    names.add(group);
                }
            }
        }
        return names;
    }

    @Override
    protected final void onPreExecute() {
        AppConfig.loading = true;
        fragment.loadFinished = false;
        fragment.setFocusEnabled(false);
    }

    @Override
    protected final Vector doInBackground(String... params) {
        Vector items = new Vector();
        try {
            if (mode == 0) {
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                if (!isLocalPlaylist()) {
                    fetchAgain = true;
                    return items;
                }
            }
            if (mode == 1) {
                Vector names = new Vector();
                JSONArray categories = new JSONArray(params[0]);
                for (int i = 0; i < categories.length(); i++) {
                    names.add(categories.getJSONObject(i).getString("category_name"));
                    fragment.groupIds.put(names.lastElement(), categories.getJSONObject(i).optString("category_id"));
                }
                M3uLiveEditGroupsFragment.saveGroups(fragment, names);
            } else if (mode != 4) {
                M3uLiveEditGroupsFragment.saveGroups(fragment, playlistGroups());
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
            fragment.setFocusEnabled(true);
            fragment.fetchLiveCategories();
            return;
        }
        try {
            fragment.allGroups.clear();
            fragment.allGroups.addAll(items);
            fragment.groupAdapter = new GroupListAdapter(fragment.getContext(), fragment.allGroups, fragment.hiddenGroupStore, "catptable");
            fragment.groupAdapter.liveFragment = fragment;
            fragment.liveEditList.setAdapter(fragment.groupAdapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.liveEditList.setVisibility(View.VISIBLE);
            fragment.liveEditList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.loadFinished = true;
        fragment.setFocusEnabled(true);
    }
}
