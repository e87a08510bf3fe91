/*
 * Routes item-selection events to one of many screens, chosen by the type fixed at construction.
 * Each branch casts target to the class its type expects, so a mismatched pair throws
 * ClassCastException; most branches catch it, but 0, 1, 2, 7, 8, 11 and 18 do not. Several
 * branches use a boolean as a first-call flag: the first selection only sets the flag, and later
 * ones refresh. Image branches either restamp lastUpdateTime, or post the screen's task 100 ms
 * later and show the image.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;

public final class ItemSelectedDispatcher implements AdapterView.OnItemSelectedListener {
    /**
     * Selects the switch branch; any value outside 0 to 19 falls to the default branch.
     */
    public final int type;
    /**
     * Cast to a different class per branch, so it must match the class that type expects.
     */
    public final Object target;

    public ItemSelectedDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public void onItemSelected(AdapterView<?> aView, View v, int i, long id) {
        switch (type) {
            case 0:
                // -1 equals AdapterView.INVALID_POSITION, so only a real position un-hides the
                // popup list's selection; a null popupList is ignored.
                if (i != -1) {
                    ListPopup pair = (ListPopup) target;
                    if (pair.popupList != null) {
                        pair.popupList.setListSelectionHidden(false);
                    }
                }
                break;
            case 1:
                SearchView pair = (SearchView) target;
                androidx.appcompat.widget.SearchViewCalls.onItemSelected(pair, i);
                break;
            case 2:
                ResponseHandler4 pair2 = (ResponseHandler4) target;
                // Delegates with the holder's activity; with no try here, a wrong target type
                // throws to the caller.
                CSMRlox23.selectSeason(pair2.activity,i);
                break;
            case 3:

                try{
                    // Reads the label from the selected row view. A null view or a missing
                    // cat_name child throws, is caught below, and leaves the title and category
                    // unchanged.
                    String selectedCategoryName =((TextView) v.findViewById(R.id.cat_name)).getText().toString();
                    CUPSMwax43 activity = (CUPSMwax43) target;
                    activity.categoryTitleText.setText(selectedCategoryName);

                    activity.selectedCategory = selectedCategoryName;
                    // When isSampleVisible is false, this call skips the image logic and only sets
                    // the flag at the end, so the refresh starts from the next selection.
                    if(activity.isSampleVisible) {
                        activity.selectedIndex = i;
                        // If the image is already shown, only the timestamp moves forward and no
                        // second task is posted.
                        if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                        } else {
                            activity.isKeyboardOpen = false;
                            // new Handler() binds to the calling thread's Looper, so handlerTask
                            // runs on that thread about 100 ms later.
                            Handler handler2 = new Handler();
                            handler2.postDelayed(activity.handlerTask, 100);
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                            activity.sampleImage.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.isSampleVisible = true;

                } catch (Exception e){
                    e.printStackTrace();

                }

                break;
            case 4:
                try{
                Log.d("CatchUpTvActivity", "onItemSelected: catList called...");
                CatchUpTvActivity activity = (CatchUpTvActivity) target;
                // Same first-call and image steps as type 3, using isLoading and deferredAction,
                // but it reads no row view and sets no category.
                if(activity.isSampleVisible) {
                    activity.selectedIndex = i;
                    if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                        activity.lastUpdateTime = SystemClock.uptimeMillis();
                    } else {
                        activity.isLoading = false;
                        Handler handler2 = new Handler();
                        handler2.postDelayed(activity.deferredAction, 100);
                        activity.lastUpdateTime = SystemClock.uptimeMillis();
                        activity.sampleImage.setVisibility(View.VISIBLE);
                    }
                }
                activity.isSampleVisible = true;
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    // Written before the cast, so this static is updated even when the target has
                    // the wrong type.
                    AppConstants.lastSelectedPosition = i;
                    ExoTvSeriesPlayerActivity activity = (ExoTvSeriesPlayerActivity) target;
                    activity.selectedIndex = i;
                    // selectedIndex is set on every call, before this check; isInitialized serves
                    // as the first-call flag.
                    if (activity.isInitialized) {
                        if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                        } else {
                            activity.isKeyboardOpen = false;
                            Handler handler2 = new Handler();
                            handler2.postDelayed(activity.handlerTask, 100);
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                            activity.sampleImage.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.isInitialized = true;

                    // Refreshes the adapter that useAltAdapter picks. Returning on a null adapter
                    // skips only that refresh, since nothing follows the switch.
                    if (activity.useAltAdapter) {
                        if (activity.altAdapter == null) {
                            return;
                        }
                        activity.altAdapter.notifyDataSetChanged();
                    } else {
                        if (activity.defaultAdapter == null) {
                            return;
                        }
                        activity.defaultAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                try{
                    M3uFiiDirectFragment fragment = (M3uFiiDirectFragment) target;
                    fragment.selectedIndex = i;
                    Log.d("M3uFIIDirectFrag", "onItemSelected: "+fragment.selectedIndex);
                    // The first callback only marks the fragment initialized; later ones ask the
                    // hosting SettingActivity to refresh.
                    if(fragment.isInitialized)
                        try {
                            if (fragment.host() != null) {
                                ((SettingActivity) fragment.host()).refreshSettings();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    fragment.isInitialized  =true;
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 7:
                ((M3uPlaylistFragment) target).selectedIndex = i;
                String cholo = AppConstants.appName;
                break;
            case 8:
                ((M3uPlaylistUploadFragment) target).selectedIndex = i;
                break;
            case 9:
                try{
                    M3uServersFragment fragment = (M3uServersFragment) target;
                    fragment.selectedIndex = i;

                    Log.d("M3uServersFragment", "onItemSelected: "+fragment.selectedIndex);

                    // The first callback only marks the fragment initialized; each later one calls
                    // reloadList after selectedIndex has been updated.
                    if(fragment.isInitialized){
                        fragment.reloadList();
                    }
                    fragment.isInitialized =true;
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 10:
                try{
                // Same pattern as type 9, for ServersFragment.
                ServersFragment fragment = (ServersFragment) target;
                fragment.selectedIndex = i;
                if(fragment.isInitialized){
                    fragment.reloadList();
                }
                fragment.isInitialized =true;
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 11:
                ListViewOwner pair1 = (ListViewOwner) target;
                pair1.listView.selectedIndex = i;
                break;
            case 12:


                try {
                    MoviesGridActivity activity = (MoviesGridActivity) target;
                    // Every category change resets lastPosition to -1, clears the search text and
                    // sets inContent to false.
                    activity.categoryIndex = i;
                    activity.lastPosition = -1;
                    // If the main layout is gone, the noFavourites and noHistory layouts are
                    // hidden and the main layout is shown again.
                    if(activity.mainLayout.getVisibility() == View.GONE ) {
                        activity.noFavouritesLayout.setVisibility(View.GONE);
                        activity.noHistoryLayout.setVisibility(View.GONE);
                        activity.mainLayout.setVisibility(View.VISIBLE);
                    }
                    activity.searchEdit.setText("");
                    activity.inContent = false;
                    // searchShown is false only until the first call ends, so the first selection
                    // skips stopping the load and the image steps.
                    if(activity.searchShown) {
                        // A pending loadTask is asked to stop and the grid's adapter is removed.
                        // Before that, the grid is re-set to its current selected position.
                        if(activity.loadTask!=null) {
                            activity.movieGrid.setSelectedPosition(activity.movieGrid.getSelectedPosition(), 0);

                            activity.loadTask.requestStop();
                            activity.movieGrid.setAdapter(null);
                        }
                        if(activity.sampleImage.getVisibility() == View.VISIBLE)
                        {
                            // fadingOut stops a second fade from starting while one is already
                            // running.
                            if(!activity.fadingOut){
                                activity.fadeOutDetails();
                            }

                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                        }
                        else{
                            // With the image hidden, paging state is reset, details fade out, and
                            // menuRunnable is posted about 100 ms later on this thread's Looper.
                            activity.lastPosition = -1;
                            activity.updatePending = false;
                            activity.firstPageLoaded = false;
                            activity.fadeOutDetails();
                            Handler handler2 = new Handler();
                            handler2.postDelayed(activity.menuRunnable, 100);
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                            activity.sampleImage.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.searchShown = true;

                } catch (Exception e){
                    e.printStackTrace();
                }

                break;

            case 13:
                try{
                MoviesOneActivity mainActivity = (MoviesOneActivity) target;
                // All the logic lives in the static helper; only its exceptions are caught here.
                MoviesOneActivity.onCategorySelected(mainActivity, i);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 14:
                // Type 14 is accepted and ignored.
                break;
            case 15:
                try{
                    ((StalkerTvSeriesDetailActivity) target).currentPosition = i;
                    StalkerTvSeriesDetailActivity target3 = (StalkerTvSeriesDetailActivity) target;
                    Log.d("MoviesVivaDramaDetailAc", "onItemSelected: "+i);
                    if(target3.sampleImage.getVisibility() == View.VISIBLE)
                    {
                        target3.lastUpdateTime = SystemClock.uptimeMillis();
                    }
                    else{
                        target3.isKeyboardOpen = false;
                        Handler handler2 = new Handler();
                        handler2.postDelayed(target3.handlerTask, 100);
                        target3.lastUpdateTime = SystemClock.uptimeMillis();
                        target3.sampleImage.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 16:

                try{
                    Log.d("MoviesVivaDramaDetailAc", "onItemSelected: "+i);
                    SelectionListener itemClickListener = (SelectionListener) target;
                    // Position and season id go to statics on StalkerTvSeriesDetailActivity, which
                    // type 17 also writes.
                    StalkerTvSeriesDetailActivity.selectedIndex = i;
                    StalkerTvSeriesDetailActivity activity = (StalkerTvSeriesDetailActivity) itemClickListener.activity;
                    // clear then addAll refills the existing list object, so any holder of that
                    // reference sees the new episodes. An out-of-range i throws and is caught.
                    activity.seasonEpisodes.clear();
                    activity.seasonEpisodes.addAll(activity.seasons.get(i).episodes);
                    StalkerTvSeriesDetailActivity.selectedSeasonId = activity.seasons.get(i).seasonId;
                    activity.selectedSeason = activity.seasons.get(i);
                    // Both views must exist, and the list only jumps to position 0 from the second
                    // selection on, through hasSelectedSeason.
                    if(activity.episodesAdapter!=null
                            &&
                            activity.seasonsListView!=null) {
                        activity.episodesAdapter.notifyDataSetChanged();
                        if(activity.hasSelectedSeason)
                            activity.seasonsListView.setSelection(0);
                    }
                    activity.hasSelectedSeason = true;
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 17:

                try{
                    Log.d("TvSeriesGridAct", "onItemSelected: "+i);
                    SelectionListener itemClickListener = (SelectionListener) target;
                    StalkerTvSeriesDetailActivity.selectedIndex = i;
                    // Mirrors type 16 for TvSeriesGridActivity and also publishes the selected
                    // season's number to the shared static.
                    TvSeriesGridActivity activity = (TvSeriesGridActivity) itemClickListener.activity;
                    activity.seasonEpisodeNames.clear();
                    activity.seasonEpisodeNames.addAll(activity.seasonList.get(i).episodes);
                    StalkerTvSeriesDetailActivity.selectedSeasonId = activity.seasonList.get(i).seasonId;
                    activity.selectedSeason = activity.seasonList.get(i);
                    StalkerTvSeriesDetailActivity.seasonNumber = activity.selectedSeason.seasonNumber;
                    if(activity.gridAdapter!=null
                            &&
                            activity.episodesGridView!=null) {
                        activity.gridAdapter.notifyDataSetChanged();
                        if(activity.isSeasonsLoaded)
                            activity.episodesGridView.setSelection(0);
                    }
                    activity.isSeasonsLoaded = true;
                } catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case 18:
                TvSeriesResponseListener pair4 = (TvSeriesResponseListener) target;
                // Same delegation as type 2, to TvSeriesOneActivity.selectSeason, also without a
                // try.
                TvSeriesOneActivity.selectSeason(pair4.activity,i);
                break;
            case 19:
                try{
                    TvSeriesOneActivity target2 = (TvSeriesOneActivity) target;
                    TvSeriesOneActivity.selectCategory(target2, i);
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // Handles type 20 and any other value, including negatives, with the same steps as
            // type 5 but for VlcTvSeriesPlayerActivity.
            default:
                try {
                    AppConstants.lastSelectedPosition = i;
                    VlcTvSeriesPlayerActivity activity = (VlcTvSeriesPlayerActivity) target;
                    activity.selectedIndex = i;
                    if (activity.isInitialized) {
                        if (activity.sampleImage.getVisibility() == View.VISIBLE) {
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                        } else {
                            activity.isKeyboardOpen = false;
                            Handler handler2 = new Handler();
                            handler2.postDelayed(activity.handlerTask, 100);
                            activity.lastUpdateTime = SystemClock.uptimeMillis();
                            activity.sampleImage.setVisibility(View.VISIBLE);
                        }
                    }
                    activity.isInitialized = true;

                    if (activity.useAltAdapter) {
                        if (activity.altAdapter == null) {
                            return;
                        }
                        activity.altAdapter.notifyDataSetChanged();
                    } else {
                        if (activity.defaultAdapter == null) {
                            return;
                        }
                        activity.defaultAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * A cleared selection does nothing, so state from the last selection stays.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
