package app.core;

import android.os.AsyncTask;
import android.view.View;

import java.util.Iterator;
import java.util.Vector;

/**
 * Loads the live groups of the active Stalker portal for LiveEditGroupsFragment. Mode 1 asks the
 * portal for its live genres and merges their titles into the saved order; mode 0 first forgets
 * the saved order, so the portal order comes back; mode 3 only rebuilds the list from the saved
 * order (after rearranging). The list is shown again when the groups are in.
 */
public final class LoadGroupsTask extends AsyncTask<Object, Void, Vector> {
    public final LiveEditGroupsFragment fragment;
    public final int mode;

    public LoadGroupsTask(LiveEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        AppConfig.loading = true;
        fragment.active = false;
        fragment.setFocusEnabled(false);
    }

    @Override
    protected final Vector doInBackground(Object... params) {
        Vector items = new Vector();
        try {
            if (mode != 3) {
                if (mode == 0) {
                    fragment.settingsStore.clearGroups(AppConfig.activePlaylistName);
                }
                Vector names = new Vector();
                AppUtils.signIn(fragment);
                Iterator it = AppUtils.getLiveCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token).iterator();
                while (it.hasNext()) {
                    names.add(((CategoryFilter) it.next()).title);
                }
                if (!names.isEmpty()) {
                    LiveEditGroupsFragment.syncGroups(fragment, names);
                }
            }
            items.addAll(fragment.settingsStore.getGroups(AppConfig.activePlaylistName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected final void onPostExecute(Vector items) {
        try {
            fragment.groupNames.clear();
            fragment.groupNames.addAll(items);
            GroupListAdapter adapter = new GroupListAdapter(fragment.getContext(), fragment.groupNames, fragment.channelStore, "cattable");
            fragment.groupHelper = new RearrangeHelper(adapter);
            fragment.groupList.setAdapter(adapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.groupList.setVisibility(View.VISIBLE);
            fragment.groupList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.active = true;
        fragment.setFocusEnabled(true);
        AppConfig.loading = false;
    }
}
