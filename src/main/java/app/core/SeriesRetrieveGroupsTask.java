package app.core;

import android.os.AsyncTask;
import android.view.View;

import java.util.Iterator;
import java.util.Vector;

/**
 * Loads the series groups of the active Stalker portal for StalkerSeriesEditGroupsFragment. Mode 1
 * asks the portal for its series categories and merges their titles into the saved order; mode 0
 * first forgets the saved order, so the portal order comes back; mode 3 only rebuilds the list
 * from the saved order (after rearranging). The list is shown again when the groups are in.
 */
public final class SeriesRetrieveGroupsTask extends AsyncTask<Object, Void, Vector> {
    public final StalkerSeriesEditGroupsFragment fragment;
    public final int mode;

    public SeriesRetrieveGroupsTask(StalkerSeriesEditGroupsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    protected final void onPreExecute() {
        AppConstants.loading = true;
        fragment.setControlsEnabled(false);
    }

    @Override
    protected final Vector doInBackground(Object... params) {
        Vector items = new Vector();
        try {
            if (mode != 3) {
                if (mode == 0) {
                    fragment.groupStore.clearGroups(AppConstants.activePlaylistName);
                }
                Vector names = new Vector();
                AppUtils.signIn(fragment);
                Iterator it = AppUtils.getSeriesCategories(ActivePortals.mac, ActivePortals.getHost(), ActivePortals.token).iterator();
                while (it.hasNext()) {
                    names.add(((CategoryFilter) it.next()).title);
                }
                if (!names.isEmpty()) {
                    StalkerSeriesEditGroupsFragment.updateSeriesGroups(fragment, names);
                }
            }
            for (Object name : fragment.groupStore.getGroups(AppConstants.activePlaylistName)) {
                CategoryItem item = new CategoryItem();
                item.name = (String) name;
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    @Override
    protected final void onPostExecute(Vector items) {
        try {
            fragment.groupListAdapter = new CategoryListAdapter((HostActivity) fragment.getHostActivity(), items);
            fragment.seriesGroupList.setAdapter(fragment.groupListAdapter);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.seriesGroupList.setVisibility(View.VISIBLE);
            fragment.seriesGroupList.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragment.setControlsEnabled(true);
        AppConstants.loading = false;
    }
}
