/*
 * Handles string replies and request errors for the series detail screen, choosing behaviour by
 * the kind fixed at construction. onResult always delegates to handleResponse, whose switch covers
 * series lists, country codes, season and episode data, a busy flag, deferred JSON parsing and
 * backdrop images; any other kind falls to a final block that loads a poster image. Results are
 * written into shared AppData collections and into fields and views of the owning activity, so
 * these handlers must run on the UI thread, as Android view calls require.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler4 implements ErrorListener, StringCallback {
    /**
     * Selects the branch in onResult, onError and handleResponse. Kinds 3 and 10 reach their
     * handleResponse cases through onResult's default arm.
     */
    public final int kind;
    public final CSMRlox23 activity;
    public ResponseHandler4(CSMRlox23 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void onResult(String response) {
        switch (kind) {
            case 2  : this.handleResponse(response); break;
            case 6  : this.handleResponse(response); break;
            case 8  : this.handleResponse(response); break;
            case 12 : this.handleResponse(response); break;
            default : this.handleResponse(response); break;
        }
    }
    @Override
    public final void onError(RequestError error) {
        switch (kind) {
            case 0  : break;
            // For kind 1, a failed request prints the trace and then falls back to calling
            // activity.showLocalDetails.
            case 1  : error.printStackTrace(); activity.showLocalDetails(); break;
            case 7  : TextFormatter.logError(error, new StringBuilder("Volley error : "), ""); break;
            // Kind 11 prints the trace and then falls through into case 9, which does nothing
            // further.
            case 11 : error.printStackTrace();
            case 9  : break;
            default : error.printStackTrace(); break;
        }
    }
    public final void handleResponse(String response) {
        switch (kind) {
            case 2: {
                Vector existingIds;
                try {
                    // When useUtf8Format is set, the body is decoded first; a decoding failure
                    // keeps the raw response, and parsing continues with it.
                    String decrypted = activity.useUtf8Format ? AppUtils.decode(response) : response;
                    response = decrypted;
                }
                catch (Exception exception) {}
                try {
                    // Ids already stored in the seriesptable table are loaded so the loop below
                    // can skip them.
                    existingIds = new CategoryStore(activity, 1).readTable("seriesptable");
                    JSONArray list = new JSONArray(response);
                    int idx = 0;
                    while (idx < list.length()) {
                        JSONObject item = list.getJSONObject(idx);
                        Channel4 channel = Channel4.parseChannel(item);
                        // The stored key is the active playlist name followed by the id, so
                        // playlist "Home" and id "15" are matched as "Home15". Unmatched series go
                        // into AppData.channels and the activity's serverCategories.
                        if (!existingIds.contains(String.valueOf(AppConfig.activePlaylistName) + channel.id)) {
                            AppData.channels.add(channel);
                            activity.serverCategories.add(channel.id);
                        }
                        ++idx;
                    }
                    // Runs only after every item has parsed; a JSON error midway leaves the
                    // earlier items added and skips this task.
                    JsonFetchTask jsonFetchTask = new JsonFetchTask(activity, 1);
                    String[] stringArray = new String[0];
                    jsonFetchTask.execute(stringArray);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 3: {
                try {
                    JSONObject countryObj = new JSONObject(response);
                    // Without an iso_code field, languageCode keeps its previous value.
                    if (countryObj.has("iso_code")) {
                        activity.languageCode = countryObj.getString("iso_code");
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 6: {
                try {
                    JSONObject root = new JSONObject(response);
                    // A reply lacking episodes only shows a toast; nothing in AppData or the lists
                    // is touched.
                    if (!root.has("episodes")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    activity.updateSeriesMeta();
                    try {
                        // Each key of episodes is one season holding an array of episode objects,
                        // and each becomes an EpisodeGroup stored in AppData under that key.
                        JSONObject episodesObj = root.getJSONObject("episodes");
                        Iterator keys = episodesObj.keys();
                        while (keys.hasNext()) {
                            String key = (String)keys.next();
                            JSONArray seasonEpisodes = episodesObj.getJSONArray(key);
                            EpisodeGroup episodeGroup = new EpisodeGroup();
                            int idx = 0;
                            while (idx < seasonEpisodes.length()) {
                                JSONObject epObj = seasonEpisodes.getJSONObject(idx);
                                episodeGroup.episodes.add(EpisodeInfo2.fromJson(epObj));
                                ++idx;
                            }
                            // Length is never negative, so count is simply the array length, and 0
                            // for an empty season.
                            episodeGroup.count = seasonEpisodes.length() > 0 ? seasonEpisodes.length() : 0;
                            AppData.putEpisodeGroup(key, episodeGroup);
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        // If the object-shaped parse throws, the whole root is handed to
                        // parseEpisodes instead; groups stored before the failure stay in AppData.
                        CSMRlox23.parseEpisodes(activity, root);
                    }
                    Vector seasonItems = activity.seasonEntries;
                    try {
                        seasonItems.clear();
                        activity.selectFirstSeason = true;
                        // Seasons come from AppData.episodeGroups, not from this reply alone, in
                        // that map's key order. The flag makes only the first key become
                        // selectedSeason.
                        for (Integer seasonNumber : (Set<Integer>) AppData.episodeGroups.keySet()) {
                            int seasonKey = seasonNumber;
                            if (activity.selectFirstSeason) {
                                M3uTvSeriesDetailActivity.selectedSeason = seasonKey;
                                activity.selectFirstSeason = false;
                            }
                            seasonItems.add(new SeasonEntry(seasonKey, ((EpisodeGroup)AppData.episodeGroups.get(seasonKey)).count));
                        }
                        TabAdapter seasonAdapter = new TabAdapter(activity, seasonItems, 19, null);
                        activity.seasonList.setAdapter(seasonAdapter);
                        try {
                            int idx;
                            String autoSeason = M3uTvSeriesDetailActivity.resumeSeason;
                            if (autoSeason != null && !autoSeason.isEmpty()) {
                                idx = 0;
                                while (idx < seasonItems.size()) {
                                    // Seasons are matched as strings, so resumeSeason "3" selects
                                    // the row for season 3. With no match, the selection is left
                                    // unchanged and focus is not requested.
                                    if (String.valueOf(((SeasonEntry)seasonItems.get(idx)).season).equals(M3uTvSeriesDetailActivity.resumeSeason)) {
                                        activity.seasonList.setSelection(idx);
                                        break;
                                    }
                                    ++idx;
                                }
                            } else {
                                // Without a resume season, the first row is selected and the list
                                // takes focus.
                                activity.seasonList.setSelection(0);
                                activity.seasonList.requestFocus();
                            }
                        }
                        catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        // Key handling for the season list and the episode grid uses one class,
                        // told apart by mode 0 and mode 1.
                        activity.seasonList.setOnKeyListener(new SeasonKeyHandler(this, 0));
                        activity.seasonList.setOnItemSelectedListener(new ItemSelectedDispatcher(2, this));
                        activity.seasonList.setOnItemClickListener(new ItemClickListener(this, 0));
                        activity.episodesGrid.setOnKeyListener(new SeasonKeyHandler(this, 1));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // A failure while building the seasons stops here, so the episode grid
                        // keeps its old adapter.
                        return;
                    }
                    Vector episodeItems = activity.episodeList;
                    try {
                        // episodeList is cleared and refilled in place from the selected season's
                        // group, keeping the same Vector that the adapter is given.
                        episodeItems.clear();
                        // If selectedSeason has no group, get returns null and the loop below
                        // throws; the catch then leaves the grid without a new adapter.
                        EpisodeGroup selected = (EpisodeGroup)AppData.episodeGroups.get(M3uTvSeriesDetailActivity.selectedSeason);
                        int idx = 0;
                        while (idx < selected.episodes.size()) {
                            episodeItems.add((EpisodeInfo2)selected.episodes.get(idx));
                            ++idx;
                        }
                        activity.episodeAdapter = new ContentListAdapter(activity, activity.selectedSeriesTitle, episodeItems);
                        activity.episodesGrid.setAdapter(activity.episodeAdapter);
                        try {
                            // The deferred action runs 300 ms later on the calling thread's
                            // looper, after the grid has its new adapter.
                            new Handler().postDelayed((Runnable)new DeferredAction2(21, this), 300L);
                        }
                        catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        try {
                            if (!episodeItems.isEmpty()) {
                                ((EpisodeInfo2)episodeItems.get(0)).getClass();
                            }
                        }
                        catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                        activity.episodesGrid.setOnItemClickListener(new ItemClickListener(this, 1));
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 8: {
                try {
                    // The reply is decoded with xorSecondary before parsing. Any failure leaves
                    // isBusy unchanged and is ignored silently.
                    String decodedResponse = activity.xorSecondary(response);
                    JSONObject appDetails = new JSONObject(decodedResponse);
                    if (appDetails.has("")) {
                        activity.isBusy = appDetails.getBoolean("");
                    }
                }
                catch (Exception exception) {}
                return;
            }
            case 12: {
                try {
                    JsonFetchTask jsonFetchTask = new JsonFetchTask(activity, 0);
                    String[] stringArray = new String[]{response};
                    // The raw reply is passed unparsed to JsonFetchTask in mode 0, so parsing
                    // happens inside that task.
                    jsonFetchTask.execute(stringArray);
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 10: {
                try {
                    // Replies are dropped while the activity is not resumed, and also when the
                    // body is an HTML page or the literal text null, so JSON parsing is only tried
                    // on likely JSON.
                    if (!activity.isResumed) return;
                    if (response.startsWith("<!doctype")) return;
                    if (response.equals((Object)"null")) return;
                    JSONObject obj = new JSONObject(response);
                    if (!obj.has("images")) return;
                    JSONObject images = obj.getJSONObject("images");
                    boolean hasBackdrops = images.has("backdrops");
                    // New backdrop paths are appended to recentSeriesList without clearing it
                    // first.
                    ArrayList bl = activity.recentSeriesList;
                    if (hasBackdrops) {
                        JSONArray size = images.getJSONArray("backdrops");
                        if (size != null && size.length() > 0) {
                            int j = 0;
                            // at most five backdrops are taken
                            while (j < size.length()) {
                                if (j == 5) break;
                                JSONObject f = size.getJSONObject(j);
                                SerializableString ser = new SerializableString(f.getString("file_path"));
                                bl.add(ser);
                                ++j;
                            }
                        }
                    }
                    // Nothing is scheduled when the detail layout is hidden or no backdrop was
                    // collected.
                    if (activity.detailLayout.getVisibility() == View.GONE) return;
                    if (bl.isEmpty()) return;
                    activity.backdropIndex = 0;
                    Handler handler = activity.delayHandler;
                    ScreenUpdateTask slideshowTask = activity.hideLoadingRunnable;
                    // Removing the pending runnable before reposting keeps a single copy queued,
                    // restarting its 4000 ms delay from index 0.
                    handler.removeCallbacks((Runnable)slideshowTask);
                    handler.postDelayed((Runnable)slideshowTask, 4000L);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: break;
        }
        try {
            // Only kinds without a case above reach this block, since every listed case returns.
            if (activity.isDestroyed) return;
            if (response == null) return;
            JSONObject infoObj = new JSONObject(response);
            // The JSON key is the text of the plseriesmr string resource; without it, the
            // background image stays as it was.
            if (!infoObj.has(activity.getResources().getString(R.string.plseriesmr))) return;
            ImageView bgImage = activity.findViewById(R.id.back_iv_2);
            bgImage.setVisibility(View.VISIBLE);
            y12 posterRequest = ImageLoader.with(activity)
                .load(infoObj.getString(activity.getResources().getString(R.string.plseriesmr)));
            // The placeholder drawable is set before the target, and the loaded image then goes
            // into back_iv_2, which was made visible first.
            posterRequest.placeholder(R.drawable.loading_14);
            posterRequest.into(bgImage);
        } catch (Exception ignore) {}
    }
}
