/*
 * Handles the two steps of loading the series screen, chosen by mode. Mode 0 takes the category
 * JSON, drops categories hidden through the stored "seriesptable" paths, fills AppData.entries,
 * and then calls SeriesMobileActivity.fetchCategories after setting the get_series request
 * parameters. Any other mode takes the series JSON, passes each object to SeriesItem.parse, and
 * builds the category list and the poster grid. Progress is set to 20, 40, 80 and 100 across the
 * two steps. An exception escaping either step, and any network error, ends in showContent.
 */
package app.core;

import com.torlarex.f2classic.Mobile.SeriesMobileActivity;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SeriesResponseHandler implements StringCallback, ErrorListener {

    public final SeriesMobileActivity activity;
    public final int mode;

    public SeriesResponseHandler(SeriesMobileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public void processResponse(String resultBody) {
        switch (this.mode) {
            case 0:
                try {
                    this.activity.setProgressPercent(20);
                    try {
                        // If decoding fails, the error is ignored and the raw body is parsed
                        // instead.
                        if (activity.useUtf8Format) {
                            resultBody = AppUtils.decode(resultBody);
                        }
                    } catch (Exception e) {
                    }

                    CategoryStore categoryStore = new CategoryStore(activity, 1);
                    Vector<String> pathTables = categoryStore.loadPaths("seriesptable");
                    // The body is parsed before AppData.entries is cleared, so invalid JSON throws
                    // first and leaves the previous categories in place.
                    JSONArray array = new JSONArray(resultBody);
                    // The screen opened again lists the categories once.
                    AppData.entries.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonChannel = array.getJSONObject(i);
                        SeriesCategory parsedEntry = SeriesCategory.parse(jsonChannel);
                        // A category is left out when AppConfig.activePlaylistName plus its name is among
                        // the stored "seriesptable" paths, so it never reaches AppData.entries or
                        // the category list.
                        if (!pathTables.contains(AppConfig.activePlaylistName + parsedEntry.name)) {
                            AppData.entries.add(parsedEntry);
                        }
                    }

                    this.activity.setProgressPercent(40);
                    // The map is rebuilt before fetchCategories is called, so it holds only the
                    // three keys set here.
                    activity.requestParams = new HashMap<>();
                    activity.requestParams.clear();
                    activity.requestParams.put("username", AppConfig.username);
                    activity.requestParams.put("password", AppConfig.password);
                    activity.requestParams.put("action", "get_series");

                    SeriesMobileActivity.fetchCategories(activity);
                } catch (Exception e) {
                    this.activity.showContent();
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    this.activity.setProgressPercent(80);
                    JSONArray array = new JSONArray(resultBody);

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        SeriesItem.parse(obj);
                    }
                    this.activity.setProgressPercent(100);
                    this.activity.showContent();

                    // Four fixed entries come first, so the category at AppData.entries index i
                    // sits at list position i + 4; with two categories the list has six rows.
                    Vector<String> channelCategory = new Vector<>();
                    channelCategory.clear();
                    channelCategory.add("Newly Added");
                    channelCategory.add("My Collection");
                    channelCategory.add("History");
                    channelCategory.add("All");

                    for (int i = 0; i < AppData.entries.size(); i++) {
                        channelCategory.add(((SeriesCategory) AppData.entries.get(i)).name);
                    }
                    // Display results in list
                    activity.categoryAdapter = new ArrayAdapterCategory(
                            this.activity, channelCategory);
                    activity.categoryList.setAdapter(activity.categoryAdapter);
                    activity.categoryList.requestFocus();
                    // Row 0 is "Newly Added", which matches the loadNewlyAdded(false) call that
                    // follows.
                    activity.categoryList.setSelection(0);
                    this.activity.loadNewlyAdded(false);
                    // The poster adapter is built only after loadNewlyAdded has run and is given
                    // activity.displayedItems.
                    activity.channelAdapter = new SeriesPosterAdapter(this.activity, activity.displayedItems,
                            activity.dateHelper, activity.dateFormat);
                    activity.channelAdapter.notifyDataSetChanged();
                    activity.channelGrid.setAdapter(activity.channelAdapter);
                    return;
                } catch (Exception e) {
                    this.activity.showContent();
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Both modes pass the body to processResponse, which does its own switch on mode.
     */
    @Override
    public void onResult(String resultBody) {
        switch (this.mode) {
            case 0:
                processResponse(resultBody);
                return;
            default:
                processResponse(resultBody);
                return;
        }
    }

    /**
     * In either mode an error only restores the content view; nothing here retries or shows a
     * message.
     */
    @Override
    public void onError(RequestError error) {
        switch (this.mode) {
            case 1:
                this.activity.showContent();
                return;
            default:
                this.activity.showContent();
                return;
        }
    }
}
