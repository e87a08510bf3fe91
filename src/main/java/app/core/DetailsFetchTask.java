/*
 * Runs one of many unrelated background jobs in a single AsyncTask, chosen by the integer taskType
 * fixed at construction. The jobs include listing movies or series for a category, building a
 * movie stream URL, loading episode metadata for the two series players, downloading an update APK
 * with progress, parsing an M3U playlist, resolving a portal host, fetching stalker stream links
 * and loading an EPG page. runInBackground dispatches to a worker on the background thread, and
 * handleResult dispatches to the matching handler on the UI thread. The untyped target is cast to
 * the screen each branch serves, and extra either carries input in or hands a worker's result to
 * its handler. Because of this, the objects a constructor stores must match the types the chosen
 * branch casts them to.
 */
package app.core;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvGuideActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.core.cd;
import app.core.k22;
import app.core.np1;
import androidx.appcompat.app.AppCompatActivity;
import app.core.wf2;
import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DetailsFetchTask extends AsyncTask {
    /**
     * Selects the branch of every switch below. Values 0 to 11 have their own branches in
     * runInBackground and handleResult. Any other value, including negatives, falls to the VLC
     * episode-metadata worker and populateEpisodes.
     */
    public final int taskType;
    /**
     * Cast to a different concrete type in each branch, for example CMMRwqs87 for type 0,
     * TvGuideActivity for type 10 and UpdateActivity for type 4. Passing the wrong object raises
     * ClassCastException, which is printed wherever the cast sits inside a try.
     */
    public final Object target;
    /**
     * Workers for types 2, 8, 9, 10 and 11 overwrite this on the background thread so their
     * UI-thread handler can read the new value. AsyncTask makes fields written in doInBackground
     * visible in onPostExecute.
     */
    public Object extra;

    /**
     * The caller must supply an extra of the type the branch casts to: a Category for type 0, a
     * Channel4 for type 1 and an Intent for type 6.
     */
    public DetailsFetchTask(int taskType, Object target, Object extra) {
        this.taskType = taskType;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Seeds extra with the guide's currentAction for type 10. loadEpgPage replaces it with
     * params[1], so onEpgFetched compares against the action given to execute.
     */
    public DetailsFetchTask(TvGuideActivity activity) {
        this.taskType = 10;
        this.target = activity;
        this.extra = activity.currentAction;
    }

    /**
     * The empty HashMap becomes the Map argument that fetchM3uPlaylist passes to M3uParser.parse.
     */
    public DetailsFetchTask(M3uPlaylistFragment fragment) {
        this.taskType = 5;
        this.target = fragment;
        this.extra = new HashMap();
    }

    /**
     * Handles results for the default type, the VLC counterpart of onSeasonEpisodesFetched. Its
     * status is "success" or "error" from parseVlcEpisodeTmdbData. Loading is hidden before the
     * check, so the spinner clears on both outcomes.
     */
    private void populateEpisodes(String status) {
        try {
            VlcTvSeriesPlayerActivity playerActivity = (VlcTvSeriesPlayerActivity) this.target;
            playerActivity.hideLoading();

            if (status.equals("error")) {
                ((VlcTvSeriesPlayerActivity) this.target).showError("parseSeasonEpisodeTmdbDataTask error catch");
            } else {
                ((VlcTvSeriesPlayerActivity) this.target).displaySeasonTitle = (((VlcTvSeriesPlayerActivity) this.target).seasonTitle == null || ((VlcTvSeriesPlayerActivity) this.target).seasonTitle.isEmpty()) ? "" : ((VlcTvSeriesPlayerActivity) this.target).seasonTitle;

                // carouselMode decides which entries and extras feed the adapter, and which
                // activity field stores it. Both variants share the episodeInfoMap filled in the
                // background.
                if (((VlcTvSeriesPlayerActivity) this.target).carouselMode) {
                    ((VlcTvSeriesPlayerActivity) this.target).carouselAdapter = new CarouselState(playerActivity, ((VlcTvSeriesPlayerActivity) this.target).carouselEntries, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).displaySeasonTitle, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).episodePosition, ((VlcTvSeriesPlayerActivity) this.target).carouselExtras, ((VlcTvSeriesPlayerActivity) this.target).commonExtras, playerActivity, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).episodeInfoMap, playerActivity);
                    ((VlcTvSeriesPlayerActivity) this.target).episodeGrid.setAdapter(((VlcTvSeriesPlayerActivity) this.target).carouselAdapter);
                } else {
                    ((VlcTvSeriesPlayerActivity) this.target).episodeListAdapter = new CarouselState(playerActivity, ((VlcTvSeriesPlayerActivity) this.target).episodeEntries, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).displaySeasonTitle, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).episodePosition, ((VlcTvSeriesPlayerActivity) this.target).episodeExtras, ((VlcTvSeriesPlayerActivity) this.target).commonExtras, playerActivity, playerActivity, ((VlcTvSeriesPlayerActivity) this.target).episodeInfoMap, playerActivity);
                    ((VlcTvSeriesPlayerActivity) this.target).episodeGrid.setAdapter(((VlcTvSeriesPlayerActivity) this.target).episodeListAdapter);
                }

                // The saved episode is scrolled to and focused only once. The flag is cleared
                // afterwards, so a later reload starts at position 0.
                if (((VlcTvSeriesPlayerActivity) this.target).focusEpisodeOnLoad) {
                    ((VlcTvSeriesPlayerActivity) this.target).episodeGrid.setSelectedPositionSmooth(((VlcTvSeriesPlayerActivity) this.target).episodePosition);
                    ((VlcTvSeriesPlayerActivity) this.target).episodeGrid.requestFocus();
                } else {
                    ((VlcTvSeriesPlayerActivity) this.target).episodeGrid.setSelectedPositionSmooth(0);
                }

                ((VlcTvSeriesPlayerActivity) this.target).focusEpisodeOnLoad = false;
            }
        } catch (Exception ex) {
            ((VlcTvSeriesPlayerActivity) this.target).showError("parseSeasonEpisodeTmdbDataTask onpostexecute catch");
            ex.printStackTrace();
        }
    }

    /**
     * Shows the list screens' progress indicator before types 0 and 1 start. The view is only
     * touched when the field is non-null, and any failure is just logged.
     */
    @Override
    public final void onPreExecute() {
        switch (this.taskType) {
            case 0:
                try {
                    View progressBar = ((CMMRwqs87) this.target).progressGif;

                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case 1:
                try {
                    View progressBar = ((CSMRlox23) this.target).progressBar;

                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case 4:
            case 7:
                super.onPreExecute();
                break;
            case 10:
                break;
            default:
                super.onPreExecute();
        }
    }

    /**
     * Under the raw AsyncTask type, params arrive as Object[]. Arrays.copyOf with String[].class
     * builds a String[] so workers can index string arguments. A non-String element throws
     * ArrayStoreException here.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        return runInBackground(Arrays.copyOf(params, params.length, String[].class));
    }

    /**
     * Every worker returns a String consumed by handleResult. Most return "" and pass their real
     * output through extra or fields on target.
     */
    public final String runInBackground(String... params) {
        switch (this.taskType) {
            case 0:
                return fetchMoviesForCategory(params);
            case 1:
                return fetchSeriesForCategory(params);
            case 2:
                return fetchMovieStream(params);
            case 3:
                return parseSeasonEpisodeTmdbData(params);
            case 4:
                return downloadAppUpdate(params);
            case 5:
                return fetchM3uPlaylist(params);
            case 6:
                return resolveIntent(params);
            case 7:
                return downloadAppUpdateAlt(params);
            case 8:
                return resolveStreamUrl(params);
            case 9:
                return fetchStalkerEpisodeStream(params);
            case 10:
                return loadEpgPage(params);
            case 11:
                return fetchStalkerStream(params);
            default:
                // Default also covers every taskType outside 0 to 11, and pairs with
                // populateEpisodes in handleResult.
                return parseVlcEpisodeTmdbData(params);
        }
    }

    /**
     * Only the update downloads (types 4 and 7) call publishProgress. progress[0] is the
     * percentage string built in their read loops.
     */
    @Override
    public final void onProgressUpdate(Object[] progress) {
        switch (this.taskType) {
            case 4:
            case 7:
                showProgress(String.valueOf(progress[0]));
                break;
            default:
                super.onProgressUpdate(progress);
        }
    }

    /**
     * All workers return a String or null. A null reaches handlers for types 4, 7 and 8.
     */
    @Override
    public final void onPostExecute(Object result) {
        handleResult((String) result);
    }

    /**
     * Type 6 has no UI step because resolveIntent does all its work in the background.
     */
    public final void handleResult(String result) {
        switch (this.taskType) {
            case 0:
                onMoviesFetched(result);
                break;
            case 1:
                onSeriesFetched(result);
                break;
            case 2:
                onMovieStreamFetched(result);
                break;
            case 3:
                onSeasonEpisodesFetched(result);
                break;
            case 4:
                onUpdateDownloaded(result);
                break;
            case 5:
                onM3uLoaded(result);
                break;
            case 6:
                break;
            case 7:
                onUpdateDownloadedAlt(result);
                break;
            case 8:
                onStreamUrlResolved(result);
                break;
            case 9:
                onStalkerEpisodeLoaded(result);
                break;
            case 10:
                onEpgFetched(result);
                break;
            case 11:
                onStalkerStreamLoaded(result);
                break;
            default:
                populateEpisodes(result);
        }
    }

    /**
     * A cancelled task ends here instead of onPostExecute, so handleResult does not run for it.
     */
    @Override
    public final void onCancelled() {
        switch (this.taskType) {
            case 4:
            case 7:
                super.onCancelled();
                break;
            default:
                super.onCancelled();
        }
    }

    /**
     * Leaves extra null. The handlers for types 9 and 11 null-check it before use.
     */
    public DetailsFetchTask(Activity activity, int id) {
        this.taskType = id;
        this.target = activity;
    }

    /**
     * Starts extra as "". A stalker request that throws before assigning then leaves an empty
     * string, and the handler skips launching a player.
     */
    public DetailsFetchTask(AppCompatActivity activity, int id) {
        this.taskType = id;
        this.target = activity;
        this.extra = "";
    }

    /**
     * Handles type 11 results. extra holds the stream link from fetchStalkerStream, and nothing
     * happens when it is null or empty. Otherwise the title is added to favourites, history is
     * saved, and a player opens: VLC or Exo, depending on AppUtils.vlcPlayerChosen. Request code
     * 1002 identifies the result back in the activity.
     */
    private void onStalkerStreamLoaded(String result) {
        String streamUrl = (String) this.extra;

        if (streamUrl != null && !streamUrl.isEmpty()) {
            try {
                ((TvSeriesGridActivity) this.target).addToFavouritesIfMissing();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            TvSeriesGridActivity activity = (TvSeriesGridActivity) this.target;
            // The season and episode played are remembered for the series (PlaybackState).
            activity.saveToHistory(activity.currentTitle, StalkerTvSeriesDetailActivity.seasonNumber, activity.seasonLabel);
            // Concatenates with no separator. For example, title "Show", season 2 and label "E5"
            // give "Show2E5".
            String episodeName = activity.currentTitle + StalkerTvSeriesDetailActivity.seasonNumber + activity.seasonLabel;
            android.content.Intent intent = new android.content.Intent(activity, AppUtils.vlcPlayerChosen(activity)
                    ? VlcTvSeriesPlayerActivity.class : ExoTvSeriesPlayerActivity.class);
            intent.putExtra("url", (String) this.extra);
            intent.putExtra("description", activity.currentSeries.description);
            intent.putExtra("logo", activity.currentSeries.logo);
            intent.putExtra("name", episodeName);
            intent.putExtra("orgName", activity.currentTitle);
            intent.putExtra("vodOrSeries", "series");
            intent.putExtra("cmd", activity.command);
            intent.putExtra("epPos", activity.episodePosition);
            intent.putStringArrayListExtra("series", activity.seasonEpisodeNames);
            intent.putExtra("stalkerSeasonNumber", StalkerTvSeriesDetailActivity.seasonNumber);
            intent.putExtra("sFocus", "natural");
            intent.putExtra("isM3uSeries", false);
            intent.putExtra("seasonIndex", StalkerTvSeriesDetailActivity.seasonIndex);
            intent.putExtra("isFromExamplePanel", true);
            intent.putExtra("seasonIdIs", activity.lastKnownMac);
            activity.startActivityForResult(intent, 1002);
        }
    }

    /**
     * Sends params[0] and params[1] with the portal URL, device id and token, and stores the reply
     * in extra. If the request throws, extra keeps its previous value. The return is always "".
     */
    private String fetchStalkerStream(String[] params) {
        try {
            String token = ActivePortals.getDeviceId();
            this.extra = AppUtils.requestData(ActivePortals.portalUrl, token, ActivePortals.token, params[0], params[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * extra is set before the fetch, so onEpgFetched sees the requested action even when the fetch
     * fails. The page result is written straight onto the activity from this background thread.
     * The screen width goes in as a decimal string, and params[0] is the page argument.
     */
    private String loadEpgPage(String[] params) {
        try {
            this.extra = params[1];
            ((TvGuideActivity) this.target).epgPage = AppUtils.fetchEpgPage(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, "" + ((TvGuideActivity) this.target).screenSize.x, ((TvGuideActivity) this.target).category, params[0], ((TvGuideActivity) this.target).firstQueryParam, ((TvGuideActivity) this.target).secondQueryParam);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Updates the guide's paging state and label from epgPage, then rebuilds the channel list and
     * chooses the selected row from the requested action. The two phases sit in separate try
     * blocks, so a paging failure still lets the list be rebuilt.
     */
    private void onEpgFetched(String result) {
        try {
            // The first response records page, position and category as the starting point that
            // later highlighting compares against.
            if (((TvGuideActivity) this.target).firstLoad) {
                ((TvGuideActivity) this.target).currentPage = ((TvGuideActivity) this.target).epgPage.pageNumber;
                ((TvGuideActivity) this.target).initialPage = ((TvGuideActivity) this.target).epgPage.pageNumber;
                ((TvGuideActivity) this.target).initialPosition = ((TvGuideActivity) this.target).epgPage.selectedPosition;
                ((TvGuideActivity) this.target).initialCategory = ((TvGuideActivity) this.target).category;
                ((TvGuideActivity) this.target).firstLoad = false;
            }

            // Adopts the page number reported by the server once. A reported 0 is ignored and
            // leaves currentPage unchanged.
            if (((TvGuideActivity) this.target).syncPageNumber && ((TvGuideActivity) this.target).epgPage.pageNumber != 0) {
                ((TvGuideActivity) this.target).currentPage = ((TvGuideActivity) this.target).epgPage.pageNumber;
                ((TvGuideActivity) this.target).syncPageNumber = false;
            }

            if (((TvGuideActivity) this.target).pageLabel != null) {
                // Integer division gives whole pages. For example, 45 items with page size 10
                // gives 4, and the remainder test below raises it to 5. A page size of 0 throws
                // ArithmeticException, which is caught, so the label is not updated.
                int totalPages = ((TvGuideActivity) this.target).epgPage.totalItems / ((TvGuideActivity) this.target).epgPage.pageSize;
                ((TvGuideActivity) this.target).pageCount = totalPages;

                // a partly filled last page still counts as a page
                if (((TvGuideActivity) this.target).epgPage.totalItems % ((TvGuideActivity) this.target).epgPage.pageSize != 0) {
                    ((TvGuideActivity) this.target).pageCount = totalPages + 1;
                }

                TextView pager = ((TvGuideActivity) this.target).pageLabel;
                pager.setText("PAGE " + ((TvGuideActivity) this.target).currentPage + " OF " + ((TvGuideActivity) this.target).pageCount + ".");
            }
        } catch (Exception ex) {
            // Outer failures are only logged, and control falls through to the list setup below.
            try {
                ex.printStackTrace();
            } catch (Exception innerEx) {
                innerEx.printStackTrace();
                return;
            }
        }

        try {
            // The row is highlighted only when the category and page match the first load. The
            // stored position is lowered by one to become a list index (7 becomes 6). Otherwise -1
            // means no row is highlighted.
            if (((TvGuideActivity) this.target).initialCategory.equals(((TvGuideActivity) this.target).category) && ((TvGuideActivity) this.target).initialPage == ((TvGuideActivity) this.target).currentPage) {
                ((TvGuideActivity) this.target).highlightPosition = ((TvGuideActivity) this.target).initialPosition - 1;
            } else {
                ((TvGuideActivity) this.target).highlightPosition = -1;
            }

            ((TvGuideActivity) this.target).channelAdapter = new EpisodeAdapter(((TvGuideActivity) this.target).epgPage.items, (TvGuideActivity) this.target, ((TvGuideActivity) this.target).highlightPosition);
            ((TvGuideActivity) this.target).channelList.setAdapter(((TvGuideActivity) this.target).channelAdapter);
            ((TvGuideActivity) this.target).channelPanel.setFocusable(true);

            try {
                Log.d("TvGuideActivity", "onPostExecute: " + (String) this.extra);

                // A jump selects the server-chosen row and clears isJumping. DeferredAction 26 is
                // then posted after 700 ms, and focus is not requested on this path.
                if (((String) this.extra).equals(((TvGuideActivity) this.target).jumpAction)) {
                    int selPos = ((TvGuideActivity) this.target).epgPage.selectedPosition - 1;
                    Log.d("TvGuideActivity", "onPostExecute: no flow..." + selPos);
                    ((TvGuideActivity) this.target).channelList.setSelection(selPos);
                    ((TvGuideActivity) this.target).isJumping = false;
                    new Handler().postDelayed(new DeferredAction(26, this), 700L);
                } else {
                    int selPos;

                    // lastItemAction selects the final row, getCount() minus one. Every other
                    // action uses the server's position minus one.
                    if (((String) this.extra).equals(((TvGuideActivity) this.target).lastItemAction)) {
                        selPos = ((TvGuideActivity) this.target).channelList.getCount() - 1;
                        Log.d("TvGuideActivity", "onPostExecute: if...");
                        ((TvGuideActivity) this.target).channelList.setSelection(selPos);
                    } else {
                        selPos = ((TvGuideActivity) this.target).epgPage.selectedPosition - 1;
                        Log.d("TvGuideActivity", "onPostExecute: else...");
                        ((TvGuideActivity) this.target).channelList.setSelection(selPos);
                    }

                    ((TvGuideActivity) this.target).channelList.requestFocus();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Same request as fetchStalkerStream, used by type 9. The reply in extra is read by
     * onStalkerEpisodeLoaded.
     */
    private String fetchStalkerEpisodeStream(String[] params) {
        try {
            String token = ActivePortals.getDeviceId();
            this.extra = AppUtils.requestData(ActivePortals.portalUrl, token, ActivePortals.token, params[0], params[1]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Type 9 always opens the Exo series player. Unlike type 11, it neither saves history nor adds
     * favourites. It hides the detail screen's progress instead, and passes the activity's
     * seasonId as seasonIdIs.
     */
    private void onStalkerEpisodeLoaded(String result) {
        String streamUrl = (String) this.extra;

        if (streamUrl != null && !streamUrl.isEmpty()) {
            try {
                ((StalkerTvSeriesDetailActivity) this.target).hideProgress();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            StalkerTvSeriesDetailActivity activity = (StalkerTvSeriesDetailActivity) this.target;
            String episodeName = activity.seriesName + StalkerTvSeriesDetailActivity.seasonNumber + activity.seasonLabel;
            android.content.Intent intent = new android.content.Intent(activity, ExoTvSeriesPlayerActivity.class);
            intent.putExtra("url", (String) this.extra);
            intent.putExtra("description", activity.seriesInfo.description);
            intent.putExtra("logo", activity.seriesInfo.logo);
            intent.putExtra("name", episodeName);
            intent.putExtra("orgName", activity.seriesName);
            intent.putExtra("vodOrSeries", "series");
            intent.putExtra("cmd", activity.command);
            intent.putExtra("epPos", activity.episodePosition);
            intent.putStringArrayListExtra("series", activity.episodeNames);
            intent.putExtra("stalkerSeasonNumber", StalkerTvSeriesDetailActivity.seasonNumber);
            intent.putExtra("sFocus", "natural");
            intent.putExtra("isM3uSeries", false);
            intent.putExtra("seasonIndex", StalkerTvSeriesDetailActivity.seasonIndex);
            intent.putExtra("isFromExamplePanel", true);
            intent.putExtra("seasonIdIs", activity.seasonId);
            activity.startActivityForResult(intent, 1002);
        }
    }

    /**
     * Calls handleIntent on the background thread with the Intent held in extra. That method must
     * therefore not touch views directly.
     */
    private String resolveIntent(String[] params) {
        try {
            IntentReceiverActivity activity = (IntentReceiverActivity) this.target;
            Intent intent = (Intent) this.extra;
            activity.handleIntent(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * extra is cleared first, so a failed build leaves "" for the media key. On success the built
     * URL goes to the player activity and the code in params[1] stays in extra.
     */
    private String fetchMovieStream(String[] params) {
        this.extra = "";

        try {
            String serverUrl = params[0];
            String xtreamCode = params[1];
            String movieStreamUrl = AppUtils.buildUrl(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, serverUrl, xtreamCode);
            ((ExoMoviesPlayerActivity) this.target).streamUrl = movieStreamUrl;
            this.extra = xtreamCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * The tag in params[1] is stored before the lookup. If resolveHostUrl throws, null is
     * returned, and onStreamUrlResolved's isEmpty call then throws inside its own try, so no
     * request is queued.
     */
    private String resolveStreamUrl(String[] params) {
        String result = null;

        try {
            this.extra = params[1];
            result = ((HomeActivity) this.target).resolveHostUrl(params[0]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Adopts the resolved host as the server URL and names the active playlist after it, then
     * queues the portal request. If no usable host came back, it falls back to the existing
     * AppConfig.serverUrl.
     */
    private void onStreamUrlResolved(String url) {
        String serverUrl = url;

        try {
            // An empty reply or any of four fixed placeholder URLs counts as no answer. In that
            // case the stored server URL and playlist name stay untouched.
            if (!url.isEmpty() && !url.equalsIgnoreCase("https://www.google.com:80") && !url.equalsIgnoreCase("http://www.google.com:80") && !url.equalsIgnoreCase("https://www.google.com") && !url.equalsIgnoreCase("http://www.google.com")) {
                AppConfig.serverUrl = url;

                // The playlist key is the URL plus a suffix picked by the tag. A resolved URL U
                // becomes U_playlist for playlistTag, U_playlist_upload for uploadTag, and U alone
                // otherwise.
                if (((String) this.extra).equals(((HomeActivity) this.target).playlistTag)) {
                    AppConfig.activePlaylistName = url.concat("_playlist");
                } else if (((String) this.extra).equals(((HomeActivity) this.target).uploadTag)) {
                    AppConfig.activePlaylistName = url.concat("_playlist_upload");
                } else {
                    AppConfig.activePlaylistName = url;
                }
            } else {
                serverUrl = AppConfig.serverUrl;
            }

            HomeActivity activity = (HomeActivity) this.target;
            String tag = (String) this.extra;

            try {
                // Connection settings are applied only when requestMethod is 0, before the request
                // is queued.
                if (activity.requestMethod == 0) {
                    AppUtils.applyConnectionSettings(activity.networkConfig);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            k22 requestQueue = np1.s(activity);
            // The target is serverUrl plus AppConfig.apiPath, so the fallback case still contacts
            // the previously configured server. Each PortalListener receives the activity, with
            // serverUrl for one and the tag for the other.
            wf2 request = new PortalRequest(activity, activity.requestMethod, serverUrl + AppConfig.apiPath, new PortalListener(activity, serverUrl), new PortalListener(activity, tag), 3);
            request.y = new cd(10000, 1);
            request.w = false;
            requestQueue.a(request);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Type 1 worker; extra must be a Channel4 whose categoryId selects the series. With
     * requestMethod 0 it sends a GET to /player_api.php, otherwise a POST to AppConfig.apiPath,
     * both with the stored credentials. Each entry goes to SeriesItem.parseSeries, whose return
     * value is ignored. Errors are only logged and "" is always returned, so onSeriesFetched still
     * runs.
     */
    private String fetchSeriesForCategory(String[] params) {
        try {
            String requestFullUrl;
            HashMap postData = new HashMap();
            postData.put("username", AppConfig.username);
            postData.put("password", AppConfig.password);
            postData.put("action", "get_series");
            postData.put("category_id", ((Channel4) this.extra).categoryId);

            if (((CSMRlox23) this.target).requestMethod == 0) {
                requestFullUrl = AppConfig.serverUrl + "/player_api.php";
                JSONArray seriesArray = ((CSMRlox23) this.target).mainController.fetchJsonArray(requestFullUrl, "GET", postData);

                for (int i = 0; i < seriesArray.length(); ++i) {
                    JSONObject item = seriesArray.getJSONObject(i);
                    SeriesItem.parseSeries(item);
                }
            } else {
                requestFullUrl = AppConfig.serverUrl + AppConfig.apiPath;
                JSONArray seriesArray = ((CSMRlox23) this.target).mainController.fetchJsonArray(requestFullUrl, "POST", postData);

                for (int i = 0; i < seriesArray.length(); ++i) {
                    JSONObject item = seriesArray.getJSONObject(i);
                    SeriesItem.parseSeries(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Clears episodeInfoMap before fetching so entries from an earlier season do not survive.
     * Entries lacking episode_number are skipped. Keys are the episode-number strings, so a
     * repeated number keeps the later entry.
     */
    private String parseVlcEpisodeTmdbData(String[] params) {
        try {
            ((VlcTvSeriesPlayerActivity) this.target).episodeInfoMap.clear();
            String seriesResponse = ((VlcTvSeriesPlayerActivity) this.target).fetchEpisodesJson(params[0]);
            JSONArray seasonsArray = new JSONArray(seriesResponse);

            if (seasonsArray.length() > 0) {
                int seasonIndex = 0;

                while (seasonIndex < seasonsArray.length()) {
                    JSONObject season = seasonsArray.getJSONObject(seasonIndex);

                    if (season.has("episode_number")) {
                        EpisodeInfo metadata = new EpisodeInfo();

                        if (season.has("episode_number")) {
                            metadata.episodeNumber = season.getString("episode_number");
                        }

                        if (season.has("name")) {
                            metadata.name = season.getString("name");
                        }

                        String description;

                        if (season.has("overview")) {
                            // An overview that is empty, or the text "null" or "n/a" in any case,
                            // is replaced by the no_information string, as is a missing key.
                            if (!season.getString("overview").equalsIgnoreCase("null") && !season.getString("overview").equalsIgnoreCase("n/a") && !season.getString("overview").isEmpty()) {
                                description = season.getString("overview");
                            } else {
                                description = ((VlcTvSeriesPlayerActivity) this.target).getResources().getString(R.string.no_information);
                            }
                        } else {
                            description = ((VlcTvSeriesPlayerActivity) this.target).getResources().getString(R.string.no_information);
                        }

                        metadata.overview = description;

                        if (season.has("backdrop_path")) {
                            String backdropPath = season.getString("backdrop_path");

                            // A literal "null" backdrop becomes "". When the key is absent, the
                            // field keeps whatever EpisodeInfo initialises it to.
                            if (backdropPath == null || backdropPath.equalsIgnoreCase("null")) {
                                backdropPath = "";
                            }

                            metadata.backdropPath = backdropPath;
                        }

                        if (season.has("air_date")) {
                            metadata.airDate = season.getString("air_date");
                        }

                        if (season.has("runtime")) {
                            metadata.runtime = season.getString("runtime");
                        }

                        ((VlcTvSeriesPlayerActivity) this.target).episodeInfoMap.put(season.getString("episode_number"), metadata);
                    }

                    ++seasonIndex;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // A network, JSON or resource failure returns "error". The map then holds only the
            // entries parsed before the failure.
            return "error";
        }

        return "success";
    }

    /**
     * Type 3 handler and the Exo counterpart of populateEpisodes. It reads "success" or "error"
     * from parseSeasonEpisodeTmdbData and builds the adapter from the map that worker filled.
     */
    private void onSeasonEpisodesFetched(String result) {
        try {
            ExoTvSeriesPlayerActivity activity = (ExoTvSeriesPlayerActivity) this.target;
            activity.hideLoading();

            if (result.equals("error")) {
                ((ExoTvSeriesPlayerActivity) this.target).showError("parseSeasonEpisodeTmdbDataTask error catch");
            } else {
                ((ExoTvSeriesPlayerActivity) this.target).displaySeasonTitle = (((ExoTvSeriesPlayerActivity) this.target).seasonTitle != null && !((ExoTvSeriesPlayerActivity) this.target).seasonTitle.isEmpty()) ? ((ExoTvSeriesPlayerActivity) this.target).seasonTitle : "";

                if (((ExoTvSeriesPlayerActivity) this.target).carouselMode) {
                    ((ExoTvSeriesPlayerActivity) this.target).carouselAdapter = new CarouselState(activity, ((ExoTvSeriesPlayerActivity) this.target).carouselEntries, activity, ((ExoTvSeriesPlayerActivity) this.target).displaySeasonTitle, activity, ((ExoTvSeriesPlayerActivity) this.target).episodePosition, ((ExoTvSeriesPlayerActivity) this.target).carouselExtras, ((ExoTvSeriesPlayerActivity) this.target).commonExtras, activity, activity, ((ExoTvSeriesPlayerActivity) this.target).episodeInfoMap, activity);
                    ((ExoTvSeriesPlayerActivity) this.target).episodeGrid.setAdapter(((ExoTvSeriesPlayerActivity) this.target).carouselAdapter);
                } else {
                    ((ExoTvSeriesPlayerActivity) this.target).episodeListAdapter = new CarouselState(activity, ((ExoTvSeriesPlayerActivity) this.target).episodeEntries, activity, ((ExoTvSeriesPlayerActivity) this.target).displaySeasonTitle, activity, ((ExoTvSeriesPlayerActivity) this.target).episodePosition, ((ExoTvSeriesPlayerActivity) this.target).episodeExtras, ((ExoTvSeriesPlayerActivity) this.target).commonExtras, activity, activity, ((ExoTvSeriesPlayerActivity) this.target).episodeInfoMap, activity);
                    ((ExoTvSeriesPlayerActivity) this.target).episodeGrid.setAdapter(((ExoTvSeriesPlayerActivity) this.target).episodeListAdapter);
                }

                if (((ExoTvSeriesPlayerActivity) this.target).focusEpisodeOnLoad) {
                    ((ExoTvSeriesPlayerActivity) this.target).episodeGrid.setSelectedPositionSmooth(((ExoTvSeriesPlayerActivity) this.target).episodePosition);
                    ((ExoTvSeriesPlayerActivity) this.target).episodeGrid.requestFocus();
                } else {
                    ((ExoTvSeriesPlayerActivity) this.target).episodeGrid.setSelectedPositionSmooth(0);
                }

                ((ExoTvSeriesPlayerActivity) this.target).focusEpisodeOnLoad = false;
            }
        } catch (Exception ex) {
            ((ExoTvSeriesPlayerActivity) this.target).showError("parseSeasonEpisodeTmdbDataTask onpostexecute catch");
            ex.printStackTrace();
        }

    }

    /**
     * Type 0 worker; extra must be a Category. It follows the same GET or POST choice as
     * fetchSeriesForCategory but sends get_vod_streams, passes each entry to MovieItem2.parseMovie
     * and always returns "".
     */
    private String fetchMoviesForCategory(String[] params) {
        try {
            String moviesListUrl;
            HashMap postData = new HashMap();
            postData.put("username", AppConfig.username);
            postData.put("password", AppConfig.password);
            postData.put("action", "get_vod_streams");
            postData.put("category_id", ((Category) this.extra).categoryId);

            if (((CMMRwqs87) this.target).requestMethod == 0) {
                moviesListUrl = AppConfig.serverUrl + "/player_api.php";
                JSONArray moviesArray = ((CMMRwqs87) this.target).controller.fetchJsonArray(moviesListUrl, "GET", postData);

                for (int i = 0; i < moviesArray.length(); ++i) {
                    JSONObject item = moviesArray.getJSONObject(i);
                    MovieItem2.parseMovie(item);
                }
            } else {
                moviesListUrl = AppConfig.serverUrl + AppConfig.apiPath;
                JSONArray moviesArray = ((CMMRwqs87) this.target).controller.fetchJsonArray(moviesListUrl, "POST", postData);

                for (int i = 0; i < moviesArray.length(); ++i) {
                    JSONObject item = moviesArray.getJSONObject(i);
                    MovieItem2.parseMovie(item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Type 4 update download into UpdateActivity. When the server gives no Content-Length (-1), it
     * returns "shut" without writing anything. Otherwise it replaces app.apk under appForceApk in
     * the first external files directory, reading 1 KB at a time.
     */
    private String downloadAppUpdate(String[] params) {
        try {
            String apkUrl = params[0];
            URL url = new URL(apkUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int fileLength = connection.getContentLength();

            if (fileLength != -1) {
                ((UpdateActivity) this.target).downloadDirectory = ContextCompat.getExternalFilesDirs(((UpdateActivity) this.target).d(), null)[0].getPath() + "/appForceApk/";
                AppLog.logDebug("app Path", ((UpdateActivity) this.target).downloadDirectory);
                File directory = new File(((UpdateActivity) this.target).downloadDirectory);
                directory.mkdirs();
                File outputFile = new File(directory, "app.apk");

                if (outputFile.exists()) {
                    outputFile.delete();
                }

                try (FileOutputStream outputStream = new FileOutputStream(outputFile);
                     InputStream inputStream = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    long downloadedBytes = 0L;
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        // Cancellation stops the loop and leaves a partial file. The install step
                        // below is then skipped.
                        if (this.isCancelled()) {
                            break;
                        }

                        downloadedBytes += bytesRead;
                        // Multiplying as long avoids int overflow once more than about 21 MB has
                        // been read. For example, 512000 of 2048000 bytes gives 25.
                        int progress = (int) (downloadedBytes * 100L / (long) fileLength);
                        this.publishProgress(String.valueOf(progress));
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    connection.disconnect();
                }

                if (!this.isCancelled()) {
                    ((UpdateActivity) this.target).installUpdate();
                }

                // Returns the directory on completion or cancellation, and null on any exception.
                return ((UpdateActivity) this.target).downloadDirectory;
            } else {
                return "shut";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Type 7 version of downloadAppUpdate, tied to HomeActivity. It calls installApk, and its
     * progress reaches HomeActivity's bar through showProgress's default branch.
     */
    private String downloadAppUpdateAlt(String[] params) {
        try {
            String apkUrl = params[0];
            URL url = new URL(apkUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            int fileLength = connection.getContentLength();

            if (fileLength != -1) {
                ((HomeActivity) this.target).downloadDirectory = ContextCompat.getExternalFilesDirs((HomeActivity) this.target, null)[0].getPath() + "/appForceApk/";
                Log.d("app Path", ((HomeActivity) this.target).downloadDirectory);
                File directory = new File(((HomeActivity) this.target).downloadDirectory);
                directory.mkdirs();
                File outputFile = new File(directory, "app.apk");

                if (outputFile.exists()) {
                    outputFile.delete();
                }

                try (FileOutputStream outputStream = new FileOutputStream(outputFile);
                     InputStream inputStream = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    long downloadedBytes = 0L;
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        if (this.isCancelled()) {
                            break;
                        }

                        downloadedBytes += bytesRead;
                        int progress = (int) (downloadedBytes * 100L / (long) fileLength);
                        this.publishProgress(String.valueOf(progress));
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    connection.disconnect();
                }

                if (!this.isCancelled()) {
                    ((HomeActivity) this.target).installApk();
                }

                return ((HomeActivity) this.target).downloadDirectory;
            } else {
                return "shut";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the source in params[0] into the map from the constructor. It returns "error" on
     * failure, but onM3uLoaded decides success from the AppData lists instead of this value.
     */
    private String fetchM3uPlaylist(String[] params) {
        try {
            Log.d("M3uPlaylistFragment", "doInBackground: " + params[0]);
            new M3uParser().parse(params[0], (Map) this.extra);
            Log.d("M3uPlaylistFragment", "doInBackground: after...");
            return "";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "error";
        }
    }

    private void onUpdateDownloaded(String path) {
        if (path != null && !path.equalsIgnoreCase("null") && !path.isEmpty() && path.equals("shut")) {
            ;
        }

    }

    /**
     * The playlist counts as empty only when the live, movie and series lists are all empty. Then
     * the loaded flag is cleared and an error toast shows. Otherwise the flags are set, a success
     * toast shows, and DelayedRunnable 28 is posted after 1500 ms. The catch also refreshes the
     * view so it reflects whatever was loaded.
     */
    private void onM3uLoaded(String result) {
        try {
            Log.d("M3uPlaylistFragment", "onPostExecute: called.. " + result);
            ((M3uPlaylistFragment) this.target).refreshView();

            if (AppData.liveChannels.size() == 0 && AppData.movies.size() == 0 && AppData.series.size() == 0) {
                AppConfig.isPlaylistLoaded = false;
                M3uPlaylistFragment.onPlaylistEmpty((M3uPlaylistFragment) this.target);
                String message = ((M3uPlaylistFragment) this.target).k().getString(R.string.playlist_error);
                Toast.makeText(((M3uPlaylistFragment) this.target).d(), message, Toast.LENGTH_LONG).show();
            } else {
                AppConfig.isPlaylistLoaded = true;
                HomeActivity.reloadRequired = true;
                String message = ((M3uPlaylistFragment) this.target).k().getString(R.string.playlist_successfully_added);
                Toast.makeText(((M3uPlaylistFragment) this.target).d(), message, Toast.LENGTH_LONG).show();
                M3uPlaylistFragment.onPlaylistLoaded((M3uPlaylistFragment) this.target);
                ((M3uPlaylistFragment) this.target).refreshView();
                new Handler().postDelayed(new DelayedRunnable(28, this), 1500L);
            }
        } catch (Exception ex) {
            ((M3uPlaylistFragment) this.target).refreshView();
            ex.printStackTrace();
        }

    }

    /**
     * Type 4 updates UpdateActivity's bar outside any try. Every other type, in practice 7,
     * updates HomeActivity's bar, with failures logged. parseInt turns the percent string back
     * into the bar value.
     */
    public final void showProgress(String... progressData) {
        switch (this.taskType) {
            case 4:
                ((UpdateActivity) this.target).checkingUpdateProgressBar.setProgress(Integer.parseInt(progressData[0]));
                ((UpdateActivity) this.target).progressText.setText(progressData[0] + "%");
                break;
            default:
                try {
                    ((HomeActivity) this.target).progressBar.setProgress(Integer.parseInt(progressData[0]));
                    ((HomeActivity) this.target).progressText.setText(progressData[0] + "%");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }

    }

    private void onUpdateDownloadedAlt(String path) {
        if (path != null && !path.equalsIgnoreCase("null") && !path.isEmpty() && path.equals("shut")) {
            ;
        }

    }

    /**
     * Builds the media key from the prefix, the infix and the code kept in extra, then plays the
     * URL stored by fetchMovieStream. After a failed build the key ends in "" and the previous
     * streamUrl is played.
     */
    private void onMovieStreamFetched(String url) {
        try {
            ((ExoMoviesPlayerActivity) this.target).mediaKey = ((ExoMoviesPlayerActivity) this.target).keyPrefix + ((ExoMoviesPlayerActivity) this.target).keyInfix + (String) this.extra;
            ((ExoMoviesPlayerActivity) this.target).playStream(((ExoMoviesPlayerActivity) this.target).streamUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The inner try keeps a progress-view failure from blocking the category display.
     * DeferredAction2 16 is posted 500 ms after handleVodInfo receives the Category from extra.
     */
    private void onMoviesFetched(String result) {
        try {
            try {
                View progressBar = ((CMMRwqs87) this.target).progressGif;

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            CMMRwqs87.handleVodInfo((CMMRwqs87) this.target, (Category) this.extra);
            (new Handler()).postDelayed(new DeferredAction2(16, this), 500L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Series counterpart of onMoviesFetched. It opens the Channel4 category and posts
     * DeferredAction2 22 after 1500 ms.
     */
    private void onSeriesFetched(String result) {
        try {
            try {
                View progressBar = ((CSMRlox23) this.target).progressBar;

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            CSMRlox23.openCategory((CSMRlox23) this.target, (Channel4) this.extra);
            new Handler().postDelayed(new DeferredAction2(22, this), 1500L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Type 3 worker for the Exo player, parsing the same fields as parseVlcEpisodeTmdbData into
     * the activity's episodeInfoMap. It clears the map first and returns "error" on any failure.
     */
    private String parseSeasonEpisodeTmdbData(String[] params) {
        try {
            ((ExoTvSeriesPlayerActivity) this.target).episodeInfoMap.clear();
            String rawResponse = ((ExoTvSeriesPlayerActivity) this.target).fetchEpisodesJson(params[0]);
            JSONArray jsonArray = new JSONArray(rawResponse);

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    if (jsonObject.has("episode_number")) {
                        EpisodeInfo episodeInfo = new EpisodeInfo();

                        if (jsonObject.has("episode_number")) {
                            String episodeNumber = jsonObject.getString("episode_number");
                            episodeInfo.episodeNumber = episodeNumber;
                        }

                        if (jsonObject.has("name")) {
                            String name = jsonObject.getString("name");
                            episodeInfo.name = name;
                        }

                        if (jsonObject.has("overview")) {
                            if (!jsonObject.getString("overview").equalsIgnoreCase("null") && !jsonObject.getString("overview").equalsIgnoreCase("n/a") && !jsonObject.getString("overview").isEmpty()) {
                                String overview = jsonObject.getString("overview");
                                episodeInfo.overview = overview;
                            } else {
                                episodeInfo.overview = ((ExoTvSeriesPlayerActivity) this.target).getResources().getString(R.string.no_information);
                            }
                        } else {
                            episodeInfo.overview = ((ExoTvSeriesPlayerActivity) this.target).getResources().getString(R.string.no_information);
                        }

                        if (jsonObject.has("backdrop_path")) {
                            String backdropPath = jsonObject.getString("backdrop_path");

                            if (backdropPath == null || backdropPath.equalsIgnoreCase("null")) {
                                backdropPath = "";
                            }

                            episodeInfo.backdropPath = backdropPath;
                        }

                        if (jsonObject.has("air_date")) {
                            String airDate = jsonObject.getString("air_date");
                            episodeInfo.airDate = airDate;
                        }

                        if (jsonObject.has("runtime")) {
                            String runtime = jsonObject.getString("runtime");
                            episodeInfo.runtime = runtime;
                        }

                        // The episode number is read again as the map key, so a later entry with
                        // the same number replaces an earlier one.
                        String episodeNumber = jsonObject.getString("episode_number");
                        ((ExoTvSeriesPlayerActivity) this.target).episodeInfoMap.put(episodeNumber, episodeInfo);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return "error";
        }

        return "success";
    }
}
