/*
 * Receives string responses and errors for MoviesGridActivity, and the mode given at construction
 * decides how a response is read. Every response goes through handleResponse. Mode 1 stores a
 * country code, and mode 3 fills the activity's trailer, cast and backdrop lists from a movie
 * details object and reveals the matching rows. Mode 5 loads a background image, and any other
 * mode reads a lock flag. Rows are only revealed while detailLayout is not gone, and trailer order
 * depends on countryCode set earlier by a mode 1 response. Errors are printed for modes 0, 2 and
 * 4, mode 0 also hides the movie info, and the other modes ignore errors.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovieResponseHandler implements ErrorListener, StringCallback {
    public final int mode;
    public final MoviesGridActivity activity;

    public MovieResponseHandler(MoviesGridActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    public final void handleResponse(String response) {
        switch (mode) {
            case 1: {
                try {
                    JSONObject json = new JSONObject(response);
                    // countryCode is left unchanged when iso_code is absent or parsing fails.
                    if (json.has("iso_code")) {
                        activity.countryCode = json.getString("iso_code");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                try {
                    // The response is skipped when the activity is not active, when it is an HTML
                    // page starting with "<!doctype" (a case-sensitive match), or when it is the
                    // literal text "null".
                    if (activity.isActive && !response.startsWith("<!doctype") && !response.equals("null")) {
                        JSONObject details = new JSONObject(response);
                        try {
                            if (details.has("videos")) {
                                JSONArray videos = details.getJSONObject("videos").getJSONArray("results");
                                // Trailers are appended to activity.videoItems; this method does
                                // not clear the list first.
                                ArrayList trailers = activity.videoItems;
                                if (videos != null && videos.length() > 0) {
                                    for (int i = 0; i < videos.length(); i++) {
                                        JSONObject video = videos.getJSONObject(i);
                                        MovieItem movieItem = new MovieItem();
                                        // Only videos whose site is YouTube, ignoring case, become
                                        // items. A video without a key still becomes an item, just
                                        // with no key set.
                                        if (video.has("site") && video.getString("site").equalsIgnoreCase("YouTube")) {
                                            if (MoviesGridActivity.hasJsonKey(activity, video, "key")) {
                                                movieItem.key = video.getString("key");
                                                video.getString("key");
                                            }
                                            try {
                                                // trailers in the viewer's language go first
                                                if (activity.countryCode != null && !activity.countryCode.isEmpty() && video.has("iso_639_1") && activity.countryCode.equalsIgnoreCase(video.getString("iso_639_1"))) {
                                                    trailers.add(0, movieItem);
                                                } else {
                                                    trailers.add(movieItem);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                // The trailer row is shown
                                // only while the details panel is not gone.
                                if (!trailers.isEmpty() && activity.detailLayout.getVisibility() != View.GONE) {
                                    activity.trailerLayout.setVisibility(View.VISIBLE);
                                    // With the resume button visible, focus runs play, resume,
                                    // trailer, star, with matching left links. Otherwise it runs
                                    // play, trailer, star. The star button's left link always
                                    // points at the trailer button.
                                    if (activity.resumeButton.getVisibility() == View.VISIBLE) {
                                        activity.playButton.setNextFocusRightId(R.id.resume_ButtonRL);
                                        activity.resumeButton.setNextFocusRightId(R.id.trailer_ButtonTV);
                                        activity.resumeButton.setNextFocusLeftId(R.id.playButtonIV);
                                        activity.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                                        activity.trailerButton.setNextFocusLeftId(R.id.resume_ButtonRL);
                                    } else {
                                        activity.playButton.setNextFocusRightId(R.id.trailer_ButtonTV);
                                        activity.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                                        activity.trailerButton.setNextFocusLeftId(R.id.playButtonIV);
                                    }
                                    activity.starButton.setNextFocusLeftId(R.id.trailer_ButtonTV);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            ArrayList castList = activity.creditItems;
                            if (details.has("credits")) {
                                JSONArray cast = details.getJSONObject("credits").getJSONArray("cast");
                                if (cast != null && cast.length() > 0) {
                                    for (int i = 0; i < cast.length(); i++) {
                                        JSONObject person = cast.getJSONObject(i);
                                        // Each cast entry is added even when id, name, character
                                        // or profile_path is missing; those fields then keep their
                                        // defaults.
                                        CastMember castMember = new CastMember();
                                        if (MoviesGridActivity.hasJsonKey(activity, person, "id")) {
                                            castMember.id = person.getString("id");
                                        }
                                        if (MoviesGridActivity.hasJsonKey(activity, person, "name")) {
                                            castMember.name = person.getString("name");
                                        }
                                        if (MoviesGridActivity.hasJsonKey(activity, person, "character")) {
                                            castMember.character = person.getString("character");
                                        }
                                        if (MoviesGridActivity.hasJsonKey(activity, person, "profile_path")) {
                                            castMember.setProfilePath(person.getString("profile_path"));
                                        }
                                        castList.add(castMember);
                                    }
                                }
                            }
                            if (!castList.isEmpty() && activity.detailLayout.getVisibility() != View.GONE) {
                                activity.castLayout.setVisibility(View.VISIBLE);
                                // A fresh ApiCache in mode 4 is built for each response and
                                // refreshed before the grid is redrawn.
                                activity.detailAdapter = new ApiCache(activity, activity, 4);
                                activity.castGrid.setAdapter(activity.detailAdapter);
                                activity.detailAdapter.refresh();
                                activity.castGrid.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unlike the two sections above, the images section has no inner try, so a
                        // failure here reaches the outer catch and ends the method.
                        if (details.has("images")) {
                            JSONObject images = details.getJSONObject("images");
                            ArrayList backdrops = activity.imageItems;
                            if (images.has("backdrops")) {
                                JSONArray backdropArray = images.getJSONArray("backdrops");
                                if (backdropArray != null && backdropArray.length() > 0) {
                                    // at most five backdrops are kept
                                    int i = 0;
                                    // Each backdrop needs file_path. A missing one throws out to
                                    // the outer catch, which keeps the backdrops already added but
                                    // skips scheduling the runnable.
                                    while (i < backdropArray.length() && i != 5) {
                                        backdrops.add(new BackdropItem(backdropArray.getJSONObject(i).getString("file_path")));
                                        i++;
                                    }
                                }
                            }
                            if (activity.detailLayout.getVisibility() != View.GONE && !backdrops.isEmpty()) {
                                activity.trailerIndex = 0;
                                // Removing pending callbacks first leaves a single scheduled run.
                                // trailerIndex restarts at 0, and the runnable fires 4000 ms
                                // later.
                                activity.trailerHandler.removeCallbacks(activity.trailerRunnable);
                                activity.trailerHandler.postDelayed(activity.trailerRunnable, 4000);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5: {
                try {
                    // A destroyed activity or a null response is ignored, and every exception in
                    // this branch is swallowed.
                    if (!activity.destroyed && response != null) {
                        JSONObject json = new JSONObject(response);
                        // The JSON key is the text of the plmovies string resource. When that key
                        // is present, its value is loaded as an image into back_iv_2, with a
                        // loading placeholder shown meanwhile.
                        if (json.has(activity.getResources().getString(R.string.plmovies))) {
                            ImageView imageView = (ImageView) activity.findViewById(R.id.back_iv_2);
                            imageView.setVisibility(View.VISIBLE);
                            y12 request = ImageLoader.with(activity).load(json.getString(activity.getResources().getString(R.string.plmovies)));
                            request.placeholder(R.drawable.loading_14);
                            request.into(imageView);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            default: {
                try {
                    // The raw response goes through activity.encode before parsing. locked changes
                    // only when the fixed key is present, and any failure leaves it untouched.
                    JSONObject json = new JSONObject(activity.encode(response));
                    if (json.has("2wfslu4")) {
                        activity.locked = json.getBoolean("2wfslu4");
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    @Override
    public final void onResult(String response) {
        // Every mode calls handleResponse. Modes other than 1, 3 and 5, such as 0, 2 and 4, land
        // in its default branch and can set activity.locked.
        switch (mode) {
            case 1: {
                handleResponse(response);
                break;
            }
            case 3: {
                handleResponse(response);
                break;
            }
            case 5: {
                handleResponse(response);
                break;
            }
            default: {
                handleResponse(response);
            }
        }
    }


    @Override
    public final void onError(RequestError requestError) {
        switch (mode) {
            case 0: {
                requestError.printStackTrace();
                // For mode 0, an error passes false to showMovieInfo.
                activity.showMovieInfo(false);
                break;
            }
            case 1: {
                // no-op
                break;
            }
            case 2: {
                requestError.printStackTrace();
                break;
            }
            case 3: {
                // no-op
                break;
            }
            case 4: {
                requestError.printStackTrace();
                break;
            }
            case 5: {
                // no-op
                break;
            }
            default: {
                // no-op
            }
        }
    }
}
