package app.core;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONArray;

import java.util.Vector;

/**
 * Loads the series groups of the active playlist for M3uSeriesEditGroupsFragment. Mode 1 parses
 * the get_series_categories response (params[0]) and merges its category names into the saved
 * order (restoreGroupOrder); mode 2 (playlists without an account) merges the series groups of the
 * loaded playlist (applyGroupOrder); mode 0 first forgets the saved order and loads again (from the server when the
 * playlist has an account); mode 4 only rebuilds the list from the saved order (after
 * rearranging).
 */
public final class SettingsRequestTask extends AsyncTask<String, Void, Vector> {
    public final M3uSeriesEditGroupsFragment fragment;
    public final int mode;
    /** Set in mode 0 when the groups must come from the server again. */
    public boolean fetchAgain;

    public SettingsRequestTask(M3uSeriesEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        AppConfig.loading = true;
        fragment.showAll = false;
        fragment.setNavigationEnabled(false);
    }

    @Override
    protected final Vector doInBackground(String... params) {
        Vector items = new Vector();
        try {
            if (mode == 0) {
                fragment.groupsDb.clearGroups(AppConfig.activePlaylistName);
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
                M3uSeriesEditGroupsFragment.restoreGroupOrder(fragment, names);
            } else if (mode != 4) {
                Vector<String> names = new Vector<>();
                for (Object group : AppData.series.createKeySet()) {
                    names.add((String) group);
                }
                M3uSeriesEditGroupsFragment.applyGroupOrder(fragment, names);
            }
            items.addAll(fragment.groupsDb.getGroups(AppConfig.activePlaylistName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected final void onPostExecute(Vector items) {
        AppConfig.loading = false;
        if (fetchAgain) {
            fragment.showAll = true;
            fragment.setNavigationEnabled(true);
            fragment.loadSeriesCategories();
            return;
        }
        try {
            fragment.rearrangeCatsArray.clear();
            fragment.rearrangeCatsArray.addAll(items);
            fragment.groupAdapter = new GroupListAdapter(fragment.getContext(), fragment.rearrangeCatsArray, fragment.groupDb, "seriesptable");
            fragment.seriesList.setAdapter(fragment.groupAdapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.seriesList.setVisibility(View.VISIBLE);
            fragment.seriesList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.showAll = true;
        fragment.setNavigationEnabled(true);
    }
}
