/*
 * Handles network responses and errors for the CMMRwqs87 screen, with kind choosing how a body is
 * read. A body may be a category list filtered before the movie-list task starts, a location with
 * an ISO code, a details document with trailers, cast and backdrops, an encoded config flag, a raw
 * body for the movie-list task, or a background image. The ISO code from kind 1 is stored on the
 * owner and later used by kind 5 to order trailers. Parse failures are caught per step and logged
 * or ignored, so they never reach the caller.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.R;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseHandler5 implements ErrorListener, StringCallback {
    /**
     * Selects the branch in handleResponse and onError; kinds not listed in a switch fall to its
     * default branch.
     */
    public final int  kind;
    public final CMMRwqs87 owner;

    public ResponseHandler5(CMMRwqs87 owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    /**
     * Cases 3, 1, 5, 7 and 8 have their own handling; every other kind, 0 included, takes the
     * background-image branch.
     */
    public void handleResponse(String str) {
        String body = str;
        switch (this.kind) {
            case 3:
                try {
                    // If decoding fails, the body is parsed exactly as received.
                    if (this.owner.useUtf8Format) {
                        body = app.core.AppUtils.decode(body);
                    }
                } catch (Exception ignored) {
                }
                try {
                    // Entries already stored in the "movieptable" table, read once before the loop
                    // and used as the exclusion list.
                    Vector vector = new CategoryStore(this.owner, 1).loadTable("movieptable");
                    JSONArray categories = new JSONArray(body);
                    for (int i = 0; i < categories.length(); i++) {
                        Channel4 category = Channel4.parse(categories.getJSONObject(i));
                        // Categories whose id, with AppConfig.activePlaylistName in front, is stored in
                        // "movieptable" are skipped. Each kept category is added to both
                        // AppData.categories and owner.categoryIds, so the two lists grow in step.
                        if (!vector.contains(AppConfig.activePlaylistName + category.id)) {
                            AppData.categories.add(category);
                            this.owner.allCategories.add(category.id);
                        }
                    }
                    // The movie-list task starts only after every category parses. An error in any
                    // entry skips the task, but the categories added before it stay in place.
                    new MovieListTask(this.owner, 1).execute(new String[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    JSONObject location = new JSONObject(body);
                    // The code kept here is compared later, in kind 5, with each trailer's
                    // iso_639_1 value to put trailers in that language first.
                    if (location.has("iso_code")) {
                        this.owner.isoCode = location.getString("iso_code");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 5:
                try {
                    // Nothing happens unless the owner is resumed; an HTML page or the literal
                    // "null" is never parsed as JSON.
                    if (this.owner.isResumed && !body.startsWith("<!doctype") && !body.equals("null")) {
                        JSONObject details = new JSONObject(body);
                        // Videos, credits and images each sit in their own try block, so a
                        // malformed section does not stop the others.
                        try {
                            if (details.has("videos")) {
                                JSONArray videos = details.getJSONObject("videos").getJSONArray("results");
                                // Trailers are appended to the owner's existing pendingItems list,
                                // which is not cleared here.
                                ArrayList trailers = this.owner.pendingItems;
                                if (videos != null && videos.length() > 0) {
                                    for (int i2 = 0; i2 < videos.length(); i2++) {
                                        JSONObject video = videos.getJSONObject(i2);
                                        MovieItem trailer = new MovieItem();
                                        // Only entries whose site is YouTube are kept. An entry
                                        // without a usable key is still added, with its key left
                                        // unset.
                                        if (video.has("site") && video.getString("site").equalsIgnoreCase("YouTube")) {
                                            if (CMMRwqs87.hasValue(this.owner, video, "key")) {
                                                trailer.key = video.getString("key");
                                                video.getString("key");
                                            }
                                            try {
                                                // A trailer in the owner's language goes to the
                                                // front. With isoCode "en", an "en" trailer is
                                                // inserted at index 0 while a "fr" one is appended.
                                                // Several matches therefore end up in reverse order
                                                // of arrival.
                                                if (this.owner.isoCode != null && !this.owner.isoCode.isEmpty() && video.has("iso_639_1") && this.owner.isoCode.equalsIgnoreCase(video.getString("iso_639_1"))) {
                                                    trailers.add(0, trailer);
                                                } else {
                                                    trailers.add(trailer);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                                try {
                                    // The trailer row
                                    // appears only while the details layout is not gone.
                                    if (!trailers.isEmpty() && this.owner.detailLayout.getVisibility() != View.GONE) {
                                        this.owner.trailerLayout.setVisibility(View.VISIBLE);
                                        // With the resume button shown, right-focus runs from play
                                        // to resume to trailer to star; without it, from play to
                                        // trailer to star. The star button always points left back
                                        // to the trailer.
                                        if (this.owner.resumeButtonLayout.getVisibility() == View.VISIBLE) {
                                            this.owner.playButton.setNextFocusRightId(R.id.resume_button_rl);
                                            this.owner.resumeButtonLayout.setNextFocusRightId(R.id.trailer_ButtonTV);
                                            this.owner.resumeButtonLayout.setNextFocusLeftId(R.id.playButtonIV);
                                            this.owner.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                                            this.owner.trailerButton.setNextFocusLeftId(R.id.resume_button_rl);
                                        } else {
                                            this.owner.playButton.setNextFocusRightId(R.id.trailer_ButtonTV);
                                            this.owner.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                                            this.owner.trailerButton.setNextFocusLeftId(R.id.playButtonIV);
                                        }
                                        this.owner.starButton.setNextFocusLeftId(R.id.trailer_ButtonTV);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Cast members accumulate in the owner's pendingIds list, and each one
                            // is added even when some of its fields are missing.
                            ArrayList castList = this.owner.pendingIds;
                            if (details.has("credits")) {
                                JSONArray cast = details.getJSONObject("credits").getJSONArray("cast");
                                if (cast != null && cast.length() > 0) {
                                    for (int i3 = 0; i3 < cast.length(); i3++) {
                                        JSONObject person = cast.getJSONObject(i3);
                                        CastMember castMember = new CastMember();
                                        if (CMMRwqs87.hasValue(this.owner, person, "id")) {
                                            castMember.id = person.getString("id");
                                        }
                                        if (CMMRwqs87.hasValue(this.owner, person, "name")) {
                                            castMember.name = person.getString("name");
                                        }
                                        if (CMMRwqs87.hasValue(this.owner, person, "character")) {
                                            castMember.character = person.getString("character");
                                        }
                                        if (CMMRwqs87.hasValue(this.owner, person, "profile_path")) {
                                            castMember.setProfilePath(person.getString("profile_path"));
                                        }
                                        castList.add(castMember);
                                    }
                                }
                            }
                            // A fresh ApiCache adapter is built and attached only when there are
                            // cast members and the details layout is not gone.
                            if (!castList.isEmpty() && this.owner.detailLayout.getVisibility() != View.GONE) {
                                this.owner.castLayout.setVisibility(View.VISIBLE);
                                CMMRwqs87 activity = this.owner;
                                ApiCache adapter = new ApiCache(activity, activity, 1);
                                this.owner.castAdapter = adapter;
                                this.owner.castList.setAdapter(adapter);
                                this.owner.castAdapter.refresh();
                                this.owner.castList.invalidate();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (details.has("images")) {
                                JSONObject images = details.getJSONObject("images");
                                ArrayList backdropList = this.owner.pendingNames;
                                if (images.has("backdrops")) {
                                    JSONArray backdrops = images.getJSONArray("backdrops");
                                    if (backdrops != null && backdrops.length() > 0) {
                                        int i4 = 0;
                                        while (true) {
                                            // At most five backdrops are collected: the loop stops
                                            // at index 5 or at the end of the array, whichever
                                            // comes first.
                                            if (i4 >= backdrops.length() || i4 == 5) {
                                                break;
                                            }
                                            backdropList.add(new SerializableString(backdrops.getJSONObject(i4).getString("file_path")));
                                            i4++;
                                        }
                                    }
                                }
                                if (this.owner.detailLayout.getVisibility() != View.GONE && !backdropList.isEmpty()) {
                                    // Restarts the rotation: the index goes back to 0, and any
                                    // pending autoPlayTask is removed before reposting, so only
                                    // one run is queued, due 4000 ms later.
                                    this.owner.backdropIndex = 0;
                                    Handler handler = this.owner.mainHandler;
                                    ViewUpdateTask viewUpdateTask = this.owner.autoPlayTask;
                                    handler.removeCallbacks(viewUpdateTask);
                                    handler.postDelayed(viewUpdateTask, 4000);
                                }
                            }
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                try {
                    // The body is decoded with the owner's xorWithKey before parsing; any failure
                    // leaves configFlag unchanged.
                    JSONObject config = new JSONObject(this.owner.xorWithKey(body));
                    if (config.has("2wfslu4")) {
                        this.owner.configFlag = config.getBoolean("2wfslu4");
                    }
                } catch (Exception ignored) {
                }
                return;
            case 8:
                try {
                    // The raw body is passed on to a MovieListTask created with 0.
                    new MovieListTask(this.owner, 0).execute(body);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    // Runs only while the owner is not destroyed. When the JSON has the key named
                    // by R.string.plmoviemr, the second background view is shown and the image at
                    // that value is loaded into it, with a loading placeholder.
                    if (!this.owner.isDestroyed && body != null) {
                        JSONObject background = new JSONObject(body);
                        if (background.has(this.owner.getResources().getString(R.string.plmoviemr))) {
                            ImageView imageView = (ImageView) this.owner.findViewById(R.id.back_iv_2);
                            imageView.setVisibility(View.VISIBLE);
                            y12 request = ImageLoader.with(this.owner).load(background.getString(this.owner.getResources().getString(R.string.plmoviemr)));
                            request.placeholder(R.drawable.loading_14);
                            request.into(imageView);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
        }
    }

    /**
     * Both branches call handleResponse, so every kind, listed or not, is handled there.
     */
    @Override
    public void onResult(String str) {
        switch (this.kind) {
            case 0:
            case 3:
            case 5:
            case 7:
            case 8:
                handleResponse(str);
                return;
            case 1:
            default:
                handleResponse(str);
                return;
        }
    }

    /**
     * Kinds 0, 2, 4, 6 and 10 log the error, and kind 0 also calls owner.loadPoster(false). Every
     * other kind ignores the error.
     */
    @Override
    public void onError(RequestError error) {
        switch (this.kind) {
            case 0:
                error.printStackTrace();
                int i = CMMRwqs87.DEFAULT_MODE;
                this.owner.loadPoster(false);
                return;
            case 1:
                return;
            case 2:
                error.printStackTrace();
                return;
            case 3:
                return;
            case 4:
                error.printStackTrace();
                return;
            case 5:
                return;
            case 6:
                error.printStackTrace();
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
            default:
                return;
            case 10:
                error.printStackTrace();
                return;
        }
    }
}
