package app.core;

import android.os.AsyncTask;
import android.view.View;

import java.util.Iterator;
import java.util.Vector;

/**
 * Loads the movie groups of the active Stalker portal for MovieEditGroupsFragment. Mode 1 asks
 * the portal for its movie categories and merges their titles into the saved order; mode 0 first
 * forgets the saved order, so the portal order comes back; mode 3 only rebuilds the list from the
 * saved order (after rearranging). The list is shown again when the groups are in.
 */
public final class GroupLoadTask extends AsyncTask<Object, Void, Vector> {
    public final MovieEditGroupsFragment fragment;
    public final int mode;

    public GroupLoadTask(MovieEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        AppConfig.loading = true;
        fragment.setFocusEnabled(false);
    }

    @Override
    protected final Vector doInBackground(Object... params) {
        Vector items = new Vector();
        try {
            if (mode != 3) {
                if (mode == 0) {
                    fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                }
                Vector<String> names = new Vector<>();
                AppUtils.signIn(fragment);
                Iterator it = AppUtils.getMovieCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token).iterator();
                while (it.hasNext()) {
                    names.add(((CategoryFilter) it.next()).title);
                }
                if (!names.isEmpty()) {
                    MovieEditGroupsFragment.syncGroups(fragment, names);
                }
            }
            for (String name : fragment.groupStore.getGroups(AppConfig.activePlaylistName)) {
                items.add(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected final void onPostExecute(Vector items) {
        try {
            fragment.pendingGroups.clear();
            fragment.pendingGroups.addAll(items);
            fragment.groupAdapter = new GroupListAdapter(fragment.getHostActivity(), fragment.pendingGroups, fragment.movieDatabase, "movietable");
            fragment.rearrangeList.setAdapter(fragment.groupAdapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.rearrangeList.setVisibility(View.VISIBLE);
            fragment.rearrangeList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.setFocusEnabled(true);
        AppConfig.loading = false;
    }
}
