/*
 * Handles the details response for a movie screen. It parses the JSON body, then shows a backdrop
 * or a fallback poster, collects YouTube trailers into the activity's trailer list and adds cast
 * entries to its cast grid. Each section has its own try block, so a failure in the backdrop,
 * trailer or cast section leaves the other sections running. A body that is not JSON data and a
 * failed request both fall back to the activity's loadImages.
 */
package app.core;

import android.view.View;

import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovieDetailsCallback implements StringCallback, ErrorListener {
    public final MoviesM3uDetailActivity activity;
    public MovieDetailsCallback(MoviesM3uDetailActivity moviesM3uDetailActivity) {
        this.activity = moviesM3uDetailActivity;
    }
    @Override
    public final void onResult(String jsonStr) {
        MoviesM3uDetailActivity moviesM3uDetailActivity = this.activity;
        try {
            // Results that arrive while the activity is not resumed are dropped without touching
            // its views.
            if (!moviesM3uDetailActivity.isResumed) return;
            try {
                // A body that starts with "<!doctype" in any letter case, such as an HTML error
                // page, or that is the literal text null, is treated as no data.
                if (jsonStr.regionMatches(true, 0, "<!doctype", 0, 9) || jsonStr.equals("null")) {
                    MoviesM3uDetailActivity.loadImages(moviesM3uDetailActivity);
                    return;
                }
                // Invalid JSON throws here and is caught by the outer handler, which only logs it,
                // so no fallback image is loaded in that case.
                JSONObject obj = new JSONObject(jsonStr);
                try {
                    if (obj.has("backdrop_path")) {
                        // The backdrop path is appended to a fixed image base URL. A missing key,
                        // or a failure while loading the image, shows the fallback poster instead.
                        moviesM3uDetailActivity.backdropUrl = "https://image.tmdb.org/t/p/w1280" + obj.getString("backdrop_path");
                        MoviesM3uDetailActivity.loadCoverBack(moviesM3uDetailActivity);
                    } else moviesM3uDetailActivity.loadFallbackPoster();
                } catch (Exception e) {
                    e.printStackTrace();
                    moviesM3uDetailActivity.loadFallbackPoster();
                }
                try {
                    if (obj.has("videos")) {
                        // getJSONObject and getJSONArray throw when a key is missing. The catch
                        // below logs that, and the trailer visibility update is skipped as well.
                        JSONArray arr = obj.getJSONObject("videos").getJSONArray("results");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject video = arr.getJSONObject(i);
                                // An item is built for every video but is only added when its site
                                // is YouTube, and it is added even when it has no key.
                                MovieItem trailerItem = new MovieItem();
                                if (video.has("site") && video.getString("site").equalsIgnoreCase("YouTube")) {
                                    if (MoviesM3uDetailActivity.hasJsonValue(moviesM3uDetailActivity, video, "key")) {
                                        trailerItem.videoKey = video.getString("key");
                                        video.getString("key");
                                    }
                                    String currentLang = moviesM3uDetailActivity.language;
                                    try {
                                        // Videos in the preferred language go to the front
                                        if (currentLang != null && !currentLang.isEmpty() && video.has("iso_639_1") && currentLang.equalsIgnoreCase(video.getString("iso_639_1"))) {
                                            // Each match is inserted at index 0, so matching
                                            // videos end up in reverse response order. For
                                            // example, matches A then B give B, A, followed by the
                                            // other videos.
                                            moviesM3uDetailActivity.trailerItems.add(0, trailerItem);
                                        } else {
                                            moviesM3uDetailActivity.trailerItems.add(trailerItem);
                                        }
                                    } catch (Exception e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // trailerItems is not cleared here, so visibility reflects everything added so
                    // far.
                    if (!moviesM3uDetailActivity.trailerItems.isEmpty()) moviesM3uDetailActivity.trailerLayout.setVisibility(View.VISIBLE);
                    else moviesM3uDetailActivity.trailerLayout.setVisibility(View.GONE);
                } catch (Exception e3) {e3.printStackTrace();}
                try {
                    if (obj.has("credits")) {
                        JSONArray arr = obj.getJSONObject("credits").getJSONArray("cast");
                        if (arr != null && arr.length() > 0) {
                            for (int i = 0; i < arr.length(); i++) {
                                JSONObject castObj = arr.getJSONObject(i);
                                CastMember castItem = new CastMember();
                                if (MoviesM3uDetailActivity.hasJsonValue(moviesM3uDetailActivity, castObj, "id")) castItem.id = castObj.getString("id");
                                if (MoviesM3uDetailActivity.hasJsonValue(moviesM3uDetailActivity, castObj, "name")) castItem.name = castObj.getString("name");
                                if (MoviesM3uDetailActivity.hasJsonValue(moviesM3uDetailActivity, castObj, "character")) castItem.character = castObj.getString("character");
                                if (MoviesM3uDetailActivity.hasJsonValue(moviesM3uDetailActivity, castObj, "profile_path")) castItem.setProfilePath(castObj.getString("profile_path"));
                                // Every cast entry is added even when some of its fields are
                                // absent. An exception partway through stops the loop but keeps
                                // the entries already added.
                                moviesM3uDetailActivity.castItems.add(castItem);
                            }
                        }
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                if (!moviesM3uDetailActivity.castItems.isEmpty()) {
                    // A new adapter is built from the whole cast list on each non-empty result. It
                    // is then refreshed and the grid invalidated so the grid redraws.
                    moviesM3uDetailActivity.castAdapter = new MediaGridAdapter(moviesM3uDetailActivity, moviesM3uDetailActivity, moviesM3uDetailActivity.castItems);
                    moviesM3uDetailActivity.castGrid.setAdapter(moviesM3uDetailActivity.castAdapter);
                    moviesM3uDetailActivity.castAdapter.refresh();
                    moviesM3uDetailActivity.castGrid.invalidate();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
    }
    @Override
    public final void onError(RequestError requestError) {
        // A failed request takes the same image fallback as a body that is not JSON.
        MoviesM3uDetailActivity.loadImages(this.activity);
        requestError.printStackTrace();
    }
}
