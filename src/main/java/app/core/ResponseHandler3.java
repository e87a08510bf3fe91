/*
 * Routes string responses, error callbacks, PIN entries and several small single-method callbacks
 * to different screens, chosen by the integer kind set at construction; target and owner are
 * untyped slots that each branch casts to the types it needs. Network bodies enter through
 * onResult, which always forwards to dispatchResponse, and that switch sends each kind to a
 * private method that decodes the body, parses it as JSON and writes fields and views on the
 * owning activity or fragment. The other public methods read the same two slots under their own
 * types. Every branch casts without checking, so the kind, target and owner given to a constructor
 * must match the branch that will run; in the response branches a mismatch becomes an exception
 * that a catch only prints.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.leanback.widget.HorizontalGridView;

import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.VlcM3uMoviesPlayerActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.torlarex.f2classic.m3u_multiscreen;
import com.poovam.pinedittextfield.SquarePinField;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements three listener interfaces. Which callback runs depends on where the instance was
 * registered, and that callback then reads kind, target and owner in its own way.
 */
public final class ResponseHandler3 implements StringCallback, ErrorListener, PinEnteredListener {
    /**
     * Selector read by dispatchResponse and runRecallCleanup. Values 11 to 17 and 20 to 26 have
     * their own response branches, and 27 selects the first cleanup path. Any other value,
     * including 0, 1, 5 and 6 set by the single-purpose constructors, reaches updateVlcEpg if a
     * response is delivered.
     */
    public int kind;
    /**
     * Secondary object whose type depends on the branch: a string (stored code, stream id, upload
     * id), a View, an ImageView, a Channel2, a GenericPortal, a SquarePinField, a TextView, a
     * lazily created File, an ErrorHandler or a HorizontalGridView.
     */
    public Object target;
    /**
     * Usually the screen whose fields and views the branch updates. It can also be a Context, a
     * Handler, a ModelStore, a CardView or an explicitly supplied TextClassifier.
     */
    public Object owner;

    /**
     * The kind comes first here, while the constructor taking (Object, Object, int) takes it last.
     * Check the argument order when choosing between them, because both store into the same three
     * fields.
     */
    public ResponseHandler3(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    /**
     * Decodes the body with SetupTask.xorCipher and reads its "cs" value. It calls sendActivation
     * on the owning SetupTask only when the stored value in target and the received cs are both
     * non-empty and either cs equals the eight-zero literal or cs differs from target. Example:
     * target "A1" with cs "A1" does nothing, and cs "B2" triggers the call. A missing key, an
     * empty target or a decoding failure all leave the method without any call.
     */
    private void applyConfigCs(String response) {
        try {
            ((SetupTask) owner).getClass();
            // Decoding must come before parsing; if the decoded text is not a JSON object, the
            // constructor throws and the catch below only prints it.
            JSONObject obj = new JSONObject(SetupTask.xorCipher(response));
            if (obj.has("cs")) {
                String cs = obj.getString("cs");
                // Both strings must be non-null and non-empty before any comparison, so an absent
                // stored value never starts activation.
                if (((String) target != null) && !((String) target).isEmpty() && cs != null && !cs.isEmpty()) {
                    // The literal is tested before the inequality check, so activation is sent
                    // even when target itself holds that same literal. Both branches make the same
                    // call.
                    if (cs.equals("00000000")) {
                        ((SetupTask) owner).sendActivation();
                    } else if (!cs.equals((String) target)) {
                        ((SetupTask) owner).sendActivation();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the player activity's metadata fields from the "info" object, then builds the stream
     * URL from "movie_data" and starts playback with all of them. Missing info keys default to
     * "n/a", except age and tmdb_id, which default to an empty string.
     */
    private void applyMovieInfo(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // This inner try isolates the metadata. A missing or malformed "info" only prints, the
            // fields keep whatever values they had, and playback is still attempted.
            try {
                JSONObject info = obj.getJSONObject("info");
                if (info.has("movie_image")) {
                    ((ExoM3uMoviesPlayerActivity) owner).movieImage = info.getString("movie_image");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).movieImage = "n/a";
                }
                if (info.has("genre")) {
                    ((ExoM3uMoviesPlayerActivity) owner).genre = info.getString("genre");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).genre = "n/a";
                }
                if (info.has("plot")) {
                    ((ExoM3uMoviesPlayerActivity) owner).plot = info.getString("plot");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).plot = "n/a";
                }
                if (info.has("releasedate")) {
                    ((ExoM3uMoviesPlayerActivity) owner).releaseDate = info.getString("releasedate");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).releaseDate = "n/a";
                }
                // Unlike most fields, a missing age becomes an empty string rather than "n/a", so
                // code that reads age must treat empty as "unknown".
                if (info.has("age")) {
                    ((ExoM3uMoviesPlayerActivity) owner).age = info.getString("age");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).age = "";
                }
                if (info.has("cast")) {
                    ((ExoM3uMoviesPlayerActivity) owner).cast = info.getString("cast");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).cast = "n/a";
                }
                if (info.has("director")) {
                    ((ExoM3uMoviesPlayerActivity) owner).director = info.getString("director");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).director = "n/a";
                }
                if (info.has("rating")) {
                    ((ExoM3uMoviesPlayerActivity) owner).rating = info.getString("rating");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).rating = "n/a";
                }
                // The tmdb_id default is also empty rather than "n/a".
                if (info.has("tmdb_id")) {
                    ((ExoM3uMoviesPlayerActivity) owner).tmdbId = info.getString("tmdb_id");
                } else {
                    ((ExoM3uMoviesPlayerActivity) owner).tmdbId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // "movie_data" is required. If it or any of its three keys is missing, the outer catch
            // prints the exception and no playback starts.
            JSONObject movieData = obj.getJSONObject("movie_data");
            ((ExoM3uMoviesPlayerActivity) owner).streamId = movieData.getString("stream_id");
            String streamName = movieData.getString("name");
            String containerExt = movieData.getString("container_extension");
            // URL layout: S/movie/<username>/<password>/<stream_id>.<container_extension>, where S
            // is AppConfig.serverUrl. Example: user u, password p, stream 42 and extension mkv
            // give S/movie/u/p/42.mkv. The stream id is stored on the owner first, so the next
            // call reads the new value.
            String mediaUrl = AppConfig.serverUrl + "/movie/" + ((ExoM3uMoviesPlayerActivity) owner).username +
                    "/" + ((ExoM3uMoviesPlayerActivity) owner).password + "/" +
                    ((ExoM3uMoviesPlayerActivity) owner).streamId + "." + containerExt;
            ((ExoM3uMoviesPlayerActivity) owner).startPlayback(mediaUrl,
                    ((ExoM3uMoviesPlayerActivity) owner).plot,
                    ((ExoM3uMoviesPlayerActivity) owner).movieImage,
                    streamName,
                    (String) target,
                    ((ExoM3uMoviesPlayerActivity) owner).streamId,
                    ((ExoM3uMoviesPlayerActivity) owner).genre,
                    ((ExoM3uMoviesPlayerActivity) owner).releaseDate,
                    ((ExoM3uMoviesPlayerActivity) owner).age,
                    ((ExoM3uMoviesPlayerActivity) owner).cast,
                    ((ExoM3uMoviesPlayerActivity) owner).director,
                    ((ExoM3uMoviesPlayerActivity) owner).rating,
                    ((ExoM3uMoviesPlayerActivity) owner).tmdbId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A body starting with the lowercase "<!doctype" or equal to the text "null" counts as a
     * failed fetch and is reported through onEpisodesFetchFailed. Any other body is handed
     * unparsed to DetailsFetchTask kind 3, together with the owner and the string in target.
     */
    private void handleEpisodesDetail(String response) {
        try {
            // The prefix test is case-sensitive, so an uppercase "<!DOCTYPE" page is passed on to
            // the task as if it were data.
            if (!response.startsWith("<!doctype") && !response.equals("null")) {
                // Parsing happens inside that task, so a malformed body fails there and not in
                // this catch.
                new DetailsFetchTask(3, (ExoTvSeriesPlayerActivity) owner, (String) target).execute(response);
            } else {
                int unused = ExoTvSeriesPlayerActivity.DEFAULT_VALUE;
                ((ExoTvSeriesPlayerActivity) owner).onEpisodesFetchFailed("fetchEpisodesDetailVolley doctype");
            }
        } catch (Exception e) {
            int unused = ExoTvSeriesPlayerActivity.DEFAULT_VALUE;
            ((ExoTvSeriesPlayerActivity) owner).onEpisodesFetchFailed("fetchEpisodesDetailVolley inner catch");
            e.printStackTrace();
        }
    }

    /**
     * XOR-decodes the body with HomeActivity.xorKey, parses the "value" string as a
     * comma-separated URL list, looks up six ImageViews inside the target View and loads one URL
     * into each.
     */
    private void loadAppLogos(String response) {
        try {
            ((MobileOptionsFragment) owner).getClass();
            // This stays null when the body or the key is null, or when decoding throws; the parse
            // that follows then fails and the outer catch ends the method.
            String decrypted = null;
            try {
                // XOR the response with the app key
                String key = HomeActivity.xorKey;
                // Both inputs are required; with either missing, no decoding is done.
                if (response != null && key != null) {
                    char[] keyChars = key.toCharArray();
                    char[] dataChars = response.toCharArray();
                    int dataLen = dataChars.length;
                    int keyLen = keyChars.length;
                    char[] outChars = new char[dataLen];
                    for (int i = 0; i < dataLen; i++) {
                        // The key repeats cyclically over the body. With a key of length 3 and a
                        // body of length 7, the key indices used are 0,1,2,0,1,2,0. A zero-length
                        // key makes the modulo throw, which the inner catch absorbs.
                        outChars[i] = (char) (dataChars[i] ^ keyChars[i % keyLen]);
                    }
                    decrypted = new String(outChars);
                }
            } catch (Exception ignored) {}

            String logoValue = new JSONObject(decrypted).getString("value");
            // The list is used in a fixed order: index 0 goes to the mini image, 1 and 2 to the
            // two QR code views, 3 and 4 to the two store QR code views, and 5 to applogo. With
            // fewer than six entries, the first missing index throws after earlier loads have
            // already started, and the catch prints it.
            String[] logoUrls = logoValue.split(",");
            ImageView appLogo = ((View) target).findViewById(R.id.applogo);
            ImageView miniIv = ((View) target).findViewById(R.id.app_mini_iv);
            ImageView qrIos = ((View) target).findViewById(R.id.app_qrcode_ios);
            ImageView qrAndroid = ((View) target).findViewById(R.id.app_qrcode_android);
            ImageView qrIosStore = ((View) target).findViewById(R.id.app_qrcode_ios_store);
            ImageView qrAndroidStore = ((View) target).findViewById(R.id.app_qrcode_android_store);

            // All six loads use the fragment's d() result as their first argument, so they run
            // only while the fragment can supply it.
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[0]).z(miniIv);
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[1]).z(qrIos);
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[2]).z(qrAndroid);
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[3]).z(qrIosStore);
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[4]).z(qrAndroidStore);
            com.bumptech.glide.a.h(((MobileOptionsFragment) owner).d()).o(logoUrls[5]).z(appLogo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or refreshes an M3U portal from a code lookup. The stored code (in target) is matched
     * against the "FII_Direct_Codes_1" preferences, where keys are URLs and values are codes. If a
     * known code's old URL matches a portal in M3uPortal.portals, that portal gets the new URL.
     * Otherwise the url-to-code pair is saved and a new portal is added, up to five playlists.
     */
    private void addM3uFromResponse(String response) {
        try {
            // Decoding is delegated to the fragment. A null result fails on the next call and ends
            // in the outer catch.
            String result = ((M3uFiiDirectFragment) owner).decryptResponse(response);
            // Responses that are an empty JSON array, empty, or an uppercase DOCTYPE page are
            // ignored without any user feedback.
            if (!result.trim().equals("[]") && !result.isEmpty() && !result.startsWith("<!DOCTYPE")) {
                JSONObject obj = new JSONObject(result);
                if (obj.has("url")) {
                    String url = obj.getString("url");
                    SharedPreferences prefs = ((M3uFiiDirectFragment) owner).d()
                            .getSharedPreferences("FII_Direct_Codes_1", Context.MODE_PRIVATE);
                    // getAll returns every stored pair. Each value is compared as a string with
                    // the code, so the search is linear in the number of saved codes.
                    Map<String, ?> allEntries = prefs.getAll();
                    String key = "";
                    boolean found = false;
                    Iterator<? extends Map.Entry<String, ?>> iterator = allEntries.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Map.Entry<String, ?> entry = iterator.next();
                        // The first entry whose value equals the code wins, and its key is kept as
                        // the previously stored URL. Duplicate codes stored under different URLs
                        // resolve to whichever the map iterates first.
                        if (entry.getValue().toString().equals((String) target)) {
                            key = entry.getKey().toString();
                            found = true;
                            break;
                        }
                    }

                    // Even when the code is known, nothing is updated unless a portal still
                    // carries the old URL. In that case the code is re-saved under the new URL
                    // below.
                    if (found) {
                        boolean updated = false;
                        Log.d("M3uFIIDirectFrag", "run: matching....");
                        Vector portals = M3uPortal.portals;
                        Iterator iterator2;
                        synchronized (portals) {
                            iterator2 = portals.iterator();
                        }
                        // Counts the portals skipped before the match. It is the position handed
                        // to PositionTask; a match on the third portal gives 2.
                        int index = 0;
                        while (iterator2.hasNext()) {
                            M3uPortal portal = (M3uPortal) iterator2.next();
                            // Portals with a null or empty URL are skipped. Matching is by exact
                            // string equality with the preference key.
                            if (portal != null && portal.url != null && !portal.url.isEmpty() && key.equals(portal.url)) {
                                portal.url = url;
                                ((M3uFiiDirectFragment) owner).updatePortal(portal);
                                updated = true;
                                break;
                            }
                            index++;
                        }

                        if (updated) {
                            try {
                                M3uFiiDirectFragment fragment = ((M3uFiiDirectFragment) owner);
                                // Runs one second later on a Handler bound to the calling thread's
                                // Looper, so this method must run on a thread that has one, such
                                // as the main thread.
                                new Handler().postDelayed(new PositionTask(index, 5, fragment), 1000L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returning here skips the preference write and the add below, so a
                            // refreshed code does not produce a second portal.
                            return;
                        }
                    }
                    // Reached for a new code, or for a known code whose old URL no longer matches
                    // any portal. The url-to-code pair is saved before the capacity check, so it
                    // is kept even when the toast refuses the add.
                    try {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(url, (String) target);
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Five playlists is the cap: exactly five shows the toast, and four or fewer
                    // add one more.
                    if (((M3uFiiDirectFragment) owner).playlists.size() == 5) {
                        Toast.makeText(((M3uFiiDirectFragment) owner).d(),
                                ((M3uFiiDirectFragment) owner).k().getString(R.string.cannot_add_more_m3u),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        int size = ((M3uFiiDirectFragment) owner).playlists.size();
                        M3uPortal portal;
                        synchronized (M3uPortal.portals) {
                            // Takes the portal at the index equal to the current playlist count.
                            // With four playlists it uses portals.get(4), so portals must already
                            // hold a slot there, or the exception is printed by the outer catch.
                            portal = (M3uPortal) M3uPortal.portals.get(size);
                        }
                        ((M3uFiiDirectFragment) owner).addPortal(portal, "new", url);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts the body through the HomeActivity, reads "block_app_image" and loads that image
     * into the target ImageView. A missing key throws inside getString and ends in the catch, so
     * the view is left untouched.
     */
    private void loadBlockImage(String response) {
        try {
            String decrypted = ((HomeActivity) owner).decryptResponse(response);
            JSONObject obj = new JSONObject(decrypted);
            String imageUrl = obj.getString("block_app_image");
            if (imageUrl != null) {
                ImageView imageView = (ImageView) target;
                if (imageView != null) {
                    // The request comes from ImageLoader bound to the activity. Both of its
                    // policies are set to 2 before the image is loaded into the view.
                    y12 imageRequest = ImageLoader.from((HomeActivity) owner).load(imageUrl);
                    imageRequest.setMemoryPolicy(2);
                    imageRequest.setNetworkPolicy(2);
                    imageRequest.into(imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on API 26 or higher; below that the response is dropped. It rebuilds the short EPG
     * list from at most the first two parsed listings, sets the current and next program titles
     * and times, pushes them to the text views, and copies the current title onto the Channel2 in
     * target.
     */
    private void updateEpgListings(String response) {
        try {
            // On older devices nothing is cleared or updated, so the screen keeps whatever EPG it
            // showed before.
            if (Build.VERSION.SDK_INT >= 26) {
                JSONObject obj = new JSONObject(response);
                // A body without "epg_listings" throws here before the list is cleared.
                JSONArray listings = obj.getJSONArray("epg_listings");
                ((ExoMobileChannelsActivity) owner).epgList.clear();
                // Only entries at positions 0 and 1 are ever added. A non-null program at position
                // 2 or later breaks the loop, and a null one is skipped. A null result at position
                // 0 leaves the current fields from the previous call.
                for (int j = 0; j < listings.length(); ++j) {
                    EpgProgram prog = EpgProgram.fromJson(listings.getJSONObject(j), ((ExoMobileChannelsActivity) owner).timeFormatEnglish);
                    if (prog != null) {
                        if (j > 1) {
                            break;
                        }
                        ((ExoMobileChannelsActivity) owner).epgList.add(prog);
                        // The first entry is the current program. Its time reads "start - end",
                        // for example "20:00 - 21:00", and the progress indicator is updated from
                        // it.
                        if (j == 0) {
                            ((ExoMobileChannelsActivity) owner).currentTitle = prog.title;
                            ((ExoMobileChannelsActivity) owner).currentTime = prog.startTime + " - " + prog.endTime;
                            ExoMobileChannelsActivity.updateEpgProgress((ExoMobileChannelsActivity) owner, prog);
                        }
                        // The second entry becomes the next program.
                        if (j == 1) {
                            ((ExoMobileChannelsActivity) owner).nextTitle = prog.title;
                            ((ExoMobileChannelsActivity) owner).nextTime = prog.startTime + " - " + prog.endTime;
                        }
                    }
                }

                ((ExoMobileChannelsActivity) owner).adapter2.notifyDataSetChanged();
                ((ExoMobileChannelsActivity) owner).shortEpgListView.invalidate();
                // The title and time fields are never reset in this method. With an empty listing,
                // the views show the values from the previous call when those are non-null.
                if (((ExoMobileChannelsActivity) owner).currentTitleText != null
                        && ((ExoMobileChannelsActivity) owner).currentProgramTime != null
                        && ((ExoMobileChannelsActivity) owner).currentTitle != null
                        && ((ExoMobileChannelsActivity) owner).currentTime != null) {
                    ((ExoMobileChannelsActivity) owner).currentTitleText.setText(((ExoMobileChannelsActivity) owner).currentTitle);
                    ((ExoMobileChannelsActivity) owner).currentProgramTime.setText(((ExoMobileChannelsActivity) owner).currentTime);
                    ((ExoMobileChannelsActivity) owner).nowPlayingTitle = ((ExoMobileChannelsActivity) owner).currentTitle;
                } else {
                    ((ExoMobileChannelsActivity) owner).nowPlayingTitle = ((ExoMobileChannelsActivity) owner).currentTitle;
                    ((ExoMobileChannelsActivity) owner).currentTitleText.setText("");
                    ((ExoMobileChannelsActivity) owner).currentProgramTime.setText("");
                    if (((ExoMobileChannelsActivity) owner).progressBar != null) {
                        ((ExoMobileChannelsActivity) owner).progressBar.setProgress(0);
                    }
                }

                // The next-program views are blanked when any of the four values is missing.
                if (((ExoMobileChannelsActivity) owner).nextTitleText != null
                        && ((ExoMobileChannelsActivity) owner).nextTimeText != null
                        && ((ExoMobileChannelsActivity) owner).nextTitle != null
                        && ((ExoMobileChannelsActivity) owner).nextTime != null) {
                    ((ExoMobileChannelsActivity) owner).nextTitleText.setText(((ExoMobileChannelsActivity) owner).nextTitle);
                    ((ExoMobileChannelsActivity) owner).nextTimeText.setText(((ExoMobileChannelsActivity) owner).nextTime);
                } else {
                    ((ExoMobileChannelsActivity) owner).nextTitleText.setText("");
                    ((ExoMobileChannelsActivity) owner).nextTimeText.setText("");
                }

                // The channel row gets nowPlayingTitle so the list shows the current program. The
                // adapter refresh is isolated, so a failure here does not undo the EPG views set
                // above.
                try {
                    if ((Channel2) target != null && ((ExoMobileChannelsActivity) owner).channelAdapter != null) {
                        ((Channel2) target).currentProgram = ((ExoMobileChannelsActivity) owner).nowPlayingTitle;
                        ((ExoMobileChannelsActivity) owner).channelAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a decoded movie-details record to the grid's detail panel. Each field is handled in
     * its own try block with its own fallback, so one bad field does not stop the rest. At the
     * end, the method either requests details for the newest queued selection or resets the detail
     * state.
     */
    private void applyMovieDetails(String response) {
        try {
            // An HTML page or the text "null" returns early without any reset or reload.
            if (response.startsWith("<!doctype") || response.equals("null")) {
                return;
            }
            String decrypted = ((MoviesGridActivity) owner).decode(response);
            JSONObject obj = new JSONObject(decrypted);
            if (obj.has("message")) {
                String msg = obj.getString("message");
                // A "No record found" message, in any letter case, reloads the details from local
                // data instead of applying this record.
                if (msg.equalsIgnoreCase("No record found")) {
                    MoviesGridActivity.reloadDetails((MoviesGridActivity) owner);
                    return;
                }
            }

            try {
                if (obj.has("logo")) {
                    ((MoviesGridActivity) owner).trailerKey = obj.getString("logo");
                    // The logo is accepted unless it is empty, "null" or "N/A" in any case. When
                    // accepted, DeferredAction3 kind 13 is posted two seconds later on
                    // infoHandler; otherwise the logo view is hidden and the field cleared.
                    if (!((MoviesGridActivity) owner).trailerKey.equals(null)
                            && !((MoviesGridActivity) owner).trailerKey.equals("")
                            && !((MoviesGridActivity) owner).trailerKey.equals("null")
                            && !((MoviesGridActivity) owner).trailerKey.isEmpty()
                            && !((MoviesGridActivity) owner).trailerKey.equalsIgnoreCase("N/A")) {
                        ((MoviesGridActivity) owner).infoHandler.postDelayed(new DeferredAction3(13, this), 2000L);
                    } else {
                        ((MoviesGridActivity) owner).trailerKey = "";
                        ((MoviesGridActivity) owner).detailLogo.setVisibility(View.GONE);
                    }
                } else {
                    ((MoviesGridActivity) owner).trailerKey = "";
                    ((MoviesGridActivity) owner).detailLogo.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((MoviesGridActivity) owner).trailerKey = "";
                ((MoviesGridActivity) owner).detailLogo.setVisibility(View.GONE);
            }

            try {
                // With a backdrop path, loading is delegated to loadBackdrop. Without one, or on
                // failure, the try_back drawable is put into backImage instead.
                if (obj.has("backdrop_path")) {
                    ((MoviesGridActivity) owner).backdropUrl = obj.getString("backdrop_path");
                    MoviesGridActivity.loadBackdrop((MoviesGridActivity) owner);
                } else {
                    com.bumptech.glide.a.h((MoviesGridActivity) owner).n(R.drawable.try_back).g()
                            .z(((MoviesGridActivity) owner).backImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.bumptech.glide.a.h((MoviesGridActivity) owner).n(R.drawable.try_back).g()
                        .z(((MoviesGridActivity) owner).backImage);
            }

            try {
                // tmdb_id defaults to empty and media_type defaults to "movie", both when the keys
                // are absent and when reading them fails.
                if (obj.has("tmdb_id")) {
                    ((MoviesGridActivity) owner).tmdbId = obj.getString("tmdb_id");
                } else {
                    ((MoviesGridActivity) owner).tmdbId = "";
                }
                if (obj.has("media_type")) {
                    ((MoviesGridActivity) owner).mediaType = obj.getString("media_type");
                } else {
                    ((MoviesGridActivity) owner).mediaType = "movie";
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((MoviesGridActivity) owner).tmdbId = "";
                ((MoviesGridActivity) owner).mediaType = "movie";
            }

            try {
                // Runtime is read as whole minutes and shown as text. A missing value, an empty
                // value, "N/A", "null" or any non-integer shows the no_information string and also
                // stores it in runtime.
                if (obj.has("runtime")) {
                    ((MoviesGridActivity) owner).runtime = obj.getString("runtime");
                    if (!((MoviesGridActivity) owner).runtime.isEmpty() && ((MoviesGridActivity) owner).runtime != null
                            && !((MoviesGridActivity) owner).runtime.equalsIgnoreCase("N/A")
                            && !((MoviesGridActivity) owner).runtime.equals("null")) {
                        try {
                            // Integer parsing rejects values such as "1h 30" or "90.5", which go
                            // to the catch and show no_information.
                            int runtime = Integer.parseInt(((MoviesGridActivity) owner).runtime);
                            // Under an hour prints minutes only: 45 becomes "45m". From 60 up,
                            // hours and remaining minutes are shown: 135 gives 135/60 = 2 and
                            // 135%60 = 15, so "2h 15m".
                            if (runtime < 60) {
                                ((MoviesGridActivity) owner).detailTime.setText(((MoviesGridActivity) owner).runtime + "m");
                            } else {
                                int minutes = Integer.parseInt(((MoviesGridActivity) owner).runtime) % 60;
                                int hours = Integer.parseInt(((MoviesGridActivity) owner).runtime) / 60;
                                ((MoviesGridActivity) owner).detailTime.setText(hours + "h " + minutes + "m");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((MoviesGridActivity) owner).runtime = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                            ((MoviesGridActivity) owner).detailTime.setText(((MoviesGridActivity) owner).runtime);
                        }
                    } else {
                        ((MoviesGridActivity) owner).runtime = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                        ((MoviesGridActivity) owner).detailTime.setText(((MoviesGridActivity) owner).runtime);
                    }
                } else {
                    ((MoviesGridActivity) owner).runtime = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                    ((MoviesGridActivity) owner).detailTime.setText(((MoviesGridActivity) owner).runtime);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((MoviesGridActivity) owner).runtime = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                ((MoviesGridActivity) owner).detailTime.setText(((MoviesGridActivity) owner).runtime);
            }

            try {
                if (obj.has("release_date")) {
                    ((MoviesGridActivity) owner).releaseDate = obj.getString("release_date");
                    // Only the first four characters are shown, so "2019-05-01" displays "2019". A
                    // value shorter than four characters throws, and the catch shows
                    // no_information.
                    if (!((MoviesGridActivity) owner).releaseDate.isEmpty() && ((MoviesGridActivity) owner).releaseDate != null
                            && !((MoviesGridActivity) owner).releaseDate.equalsIgnoreCase("N/A")
                            && !((MoviesGridActivity) owner).releaseDate.equals("null")) {
                        ((MoviesGridActivity) owner).detailAdded.setText(((MoviesGridActivity) owner).releaseDate.substring(0, 4));
                    } else {
                        ((MoviesGridActivity) owner).releaseDate = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                        ((MoviesGridActivity) owner).detailAdded.setText(((MoviesGridActivity) owner).releaseDate);
                    }
                } else {
                    ((MoviesGridActivity) owner).releaseDate = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                    ((MoviesGridActivity) owner).detailAdded.setText(((MoviesGridActivity) owner).releaseDate);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((MoviesGridActivity) owner).releaseDate = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                ((MoviesGridActivity) owner).detailAdded.setText(((MoviesGridActivity) owner).releaseDate);
            }

            // The selection refresh goes to the favourites adapter in history or favourites mode
            // and to the category adapter otherwise, in both cases at the grid's current position.
            if (!((MoviesGridActivity) owner).historyMode && !((MoviesGridActivity) owner).favouritesMode) {
                ((MoviesGridActivity) owner).categoryAdapter.updateSelection(((MoviesGridActivity) owner).movieGrid.getSelectedPosition());
            } else {
                ((MoviesGridActivity) owner).favouriteAdapter.updateSelection(((MoviesGridActivity) owner).movieGrid.getSelectedPosition());
            }

            try {
                if (obj.has("tagline")) {
                    ((MoviesGridActivity) owner).tagline = obj.getString("tagline");
                    if (((MoviesGridActivity) owner).tagline != null
                            && !((MoviesGridActivity) owner).tagline.isEmpty()
                            && !((MoviesGridActivity) owner).tagline.equalsIgnoreCase("N/A")
                            && !((MoviesGridActivity) owner).tagline.equals("null")) {
                        ((MoviesGridActivity) owner).detailTagline.setText(((MoviesGridActivity) owner).tagline);
                    } else {
                        ((MoviesGridActivity) owner).detailTagline.setText("");
                    }
                } else {
                    ((MoviesGridActivity) owner).detailTagline.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((MoviesGridActivity) owner).detailTagline.setText("");
            }

            try {
                // The description falls back in order: the server overview unless it is empty or
                // "null"; then the current movie's plot unless it is empty or "n/a"; then
                // no_information. The value is only stored here, not displayed.
                if (obj.has("overview")) {
                    ((MoviesGridActivity) owner).description = obj.getString("overview");
                    if (!((MoviesGridActivity) owner).description.equals("null")
                            && ((MoviesGridActivity) owner).description != null
                            && !((MoviesGridActivity) owner).description.isEmpty()) {
                        // overview is valid, keep it
                    } else if (((MoviesGridActivity) owner).currentMovie.getPlot() != null
                            && !((MoviesGridActivity) owner).currentMovie.getPlot().isEmpty()
                            && !((MoviesGridActivity) owner).currentMovie.getPlot().equalsIgnoreCase("n/a")) {
                        ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).currentMovie.getPlot();
                    } else {
                        ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                    }
                } else if (((MoviesGridActivity) owner).currentMovie.getPlot() != null
                        && !((MoviesGridActivity) owner).currentMovie.getPlot().isEmpty()
                        && !((MoviesGridActivity) owner).currentMovie.getPlot().equalsIgnoreCase("n/a")) {
                    ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).currentMovie.getPlot();
                } else {
                    ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (((MoviesGridActivity) owner).currentMovie.getPlot() != null
                        && !((MoviesGridActivity) owner).currentMovie.getPlot().isEmpty()
                        && !((MoviesGridActivity) owner).currentMovie.getPlot().equalsIgnoreCase("n/a")) {
                    ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).currentMovie.getPlot();
                } else {
                    ((MoviesGridActivity) owner).description = ((MoviesGridActivity) owner).getResources().getString(R.string.no_information);
                }
            }

            try {
                // pendingItems queues ids selected while this request was in flight. With more
                // than one queued, the backdrop is reset and the newest id is requested if it
                // differs from the movie just shown. For example, queue [a, b, c] with current b
                // requests c. With zero or one queued, resetDetails runs instead.
                if (!((MoviesGridActivity) owner).pendingItems.isEmpty()
                        && ((MoviesGridActivity) owner).pendingItems != null
                        && ((MoviesGridActivity) owner).pendingItems.size() > 1) {
                    try {
                        com.bumptech.glide.a.h((MoviesGridActivity) owner).n(R.drawable.try_back).g()
                                .z(((MoviesGridActivity) owner).backImage);
                        ((MoviesGridActivity) owner).detailVisible = false;
                        // The newest id is the last element, and ids are compared as strings with
                        // the current movie's id.
                        if (!((String) ((MoviesGridActivity) owner).pendingItems.get(((MoviesGridActivity) owner).pendingItems.size() - 1))
                                .equals(((MoviesGridActivity) owner).currentMovie.getId())) {
                            MoviesGridActivity.requestMovieInfo(
                                    (MoviesGridActivity) owner,
                                    AppConfig.movieInfoUrl,
                                    (String) ((MoviesGridActivity) owner).pendingItems.get(((MoviesGridActivity) owner).pendingItems.size() - 1));
                        } else {
                            MoviesGridActivity.resetDetails((MoviesGridActivity) owner);
                        }
                        ((MoviesGridActivity) owner).pendingItems.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MoviesGridActivity.resetDetails((MoviesGridActivity) owner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Failures before the per-field blocks, such as decoding or JSON parsing, reload the
            // details from local data.
            MoviesGridActivity.reloadDetails((MoviesGridActivity) owner);
            e.printStackTrace();
        }
    }

    /**
     * Applies a decoded series-details record to the series grid. It follows the same
     * field-by-field pattern as the movie version, with populateDetailsNow as the fallback, a logo
     * task on mainHandler, up to three network logos, and loadedItems as the queue of pending
     * selections.
     */
    private void applyTvSeriesDetails(String response) {
        try {
            if (response.startsWith("<!doctype") || response.equals("null")) {
                return;
            }
            // Decoding uses the activity's xorDecode. Its result must be a JSON object or the
            // outer catch falls back to populateDetailsNow.
            String decrypted = ((TvSeriesGridActivity) owner).xorDecode(response);
            JSONObject obj = new JSONObject(decrypted);
            if (obj.has("message")) {
                String msg = obj.getString("message");
                // "No record found", in any letter case, shows the details from local data
                // immediately.
                if (msg.equalsIgnoreCase("No record found")) {
                    TvSeriesGridActivity.populateDetailsNow((TvSeriesGridActivity) owner);
                    return;
                }
            }

            try {
                // The logo is accepted unless it is empty, "null" or "N/A". When accepted,
                // TaskRunnable kind 0 runs two seconds later on mainHandler; otherwise the top
                // logo view is hidden.
                if (obj.has("logo")) {
                    ((TvSeriesGridActivity) owner).logoUrl = obj.getString("logo");
                    if (!((TvSeriesGridActivity) owner).logoUrl.equals(null)
                            && !((TvSeriesGridActivity) owner).logoUrl.equals("")
                            && !((TvSeriesGridActivity) owner).logoUrl.equals("null")
                            && !((TvSeriesGridActivity) owner).logoUrl.isEmpty()
                            && !((TvSeriesGridActivity) owner).logoUrl.equalsIgnoreCase("N/A")) {
                        // The task holds this handler, so it reads owner when it runs two seconds
                        // later.
                        TaskRunnable logoLoader = new TaskRunnable(0, this);
                        ((TvSeriesGridActivity) owner).mainHandler.postDelayed(logoLoader, 2000L);
                    } else {
                        ((TvSeriesGridActivity) owner).logoUrl = "";
                        ((TvSeriesGridActivity) owner).logoTopDetailView.setVisibility(View.GONE);
                    }
                } else {
                    ((TvSeriesGridActivity) owner).logoUrl = "";
                    ((TvSeriesGridActivity) owner).logoTopDetailView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesGridActivity) owner).logoUrl = "";
                ((TvSeriesGridActivity) owner).logoTopDetailView.setVisibility(View.GONE);
            }

            try {
                // A backdrop path triggers showBackgroundNow. Without one, or on failure,
                // backImageView gets the try_back drawable.
                if (obj.has("backdrop_path")) {
                    ((TvSeriesGridActivity) owner).backgroundUrl = obj.getString("backdrop_path");
                    TvSeriesGridActivity.showBackgroundNow((TvSeriesGridActivity) owner);
                } else {
                    com.bumptech.glide.a.h((TvSeriesGridActivity) owner).n(R.drawable.try_back).g()
                            .z(((TvSeriesGridActivity) owner).backImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.bumptech.glide.a.h((TvSeriesGridActivity) owner).n(R.drawable.try_back).g()
                        .z(((TvSeriesGridActivity) owner).backImageView);
            }

            try {
                // A missing or unreadable tmdb_id leaves currentTvId empty.
                if (obj.has("tmdb_id")) {
                    ((TvSeriesGridActivity) owner).currentTvId = obj.getString("tmdb_id");
                } else {
                    ((TvSeriesGridActivity) owner).currentTvId = "";
                }
                if (obj.has("media_type")) {
                    obj.getString("media_type");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesGridActivity) owner).currentTvId = "";
                ((TvSeriesGridActivity) owner).getClass();
            }

            // All three network URLs are cleared first, so a response with fewer networks does not
            // leave an earlier series' URL in the later slots.
            try {
                ((TvSeriesGridActivity) owner).netLogo1Url = "";
                ((TvSeriesGridActivity) owner).netLogo2Url = "";
                ((TvSeriesGridActivity) owner).netLogo3Url = "";
                if (obj.has("networks")) {
                    JSONArray networks = obj.getJSONArray("networks");
                    // Only positions 0 to 2 are used and later entries are ignored. Each position
                    // has its own try, so one bad entry does not stop the others.
                    for (int i = 0; i < networks.length(); ++i) {
                        try {
                            if (i == 0) {
                                ((TvSeriesGridActivity) owner).netLogo1Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesGridActivity) owner)
                                        .o(((TvSeriesGridActivity) owner).netLogo1Url)
                                        .k(150, 41)
                                        .z(((TvSeriesGridActivity) owner).netLogo1View);
                            } else if (i == 1) {
                                ((TvSeriesGridActivity) owner).netLogo2Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesGridActivity) owner)
                                        .o(((TvSeriesGridActivity) owner).netLogo2Url)
                                        .k(150, 41)
                                        .z(((TvSeriesGridActivity) owner).netLogo2View);
                            } else if (i == 2) {
                                ((TvSeriesGridActivity) owner).netLogo3Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesGridActivity) owner)
                                        .o(((TvSeriesGridActivity) owner).netLogo3Url)
                                        .k(150, 41)
                                        .z(((TvSeriesGridActivity) owner).netLogo3View);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Shows the first four characters of release_date as the year. A missing, empty,
                // "N/A", "null" or too-short value shows no_information.
                if (obj.has("release_date")) {
                    ((TvSeriesGridActivity) owner).releaseYear = obj.getString("release_date");
                    if (!((TvSeriesGridActivity) owner).releaseYear.isEmpty() && ((TvSeriesGridActivity) owner).releaseYear != null
                            && !((TvSeriesGridActivity) owner).releaseYear.equalsIgnoreCase("N/A")
                            && !((TvSeriesGridActivity) owner).releaseYear.equals("null")) {
                        ((TvSeriesGridActivity) owner).addedDetailText.setText(((TvSeriesGridActivity) owner).releaseYear.substring(0, 4));
                    } else {
                        ((TvSeriesGridActivity) owner).releaseYear = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                        ((TvSeriesGridActivity) owner).addedDetailText.setText(((TvSeriesGridActivity) owner).releaseYear);
                    }
                } else {
                    ((TvSeriesGridActivity) owner).releaseYear = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                    ((TvSeriesGridActivity) owner).addedDetailText.setText(((TvSeriesGridActivity) owner).releaseYear);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesGridActivity) owner).releaseYear = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                ((TvSeriesGridActivity) owner).addedDetailText.setText(((TvSeriesGridActivity) owner).releaseYear);
            }

            // In favourite mode or on the favourites tab, channelAdapter is refreshed; otherwise
            // episodeAdapter is, both at the grid's selected position.
            if (!((TvSeriesGridActivity) owner).isFavouriteMode && !((TvSeriesGridActivity) owner).isFavouritesTab) {
                ((TvSeriesGridActivity) owner).episodeAdapter.updateSelection(((TvSeriesGridActivity) owner).channelGridView.getSelectedPosition());
            } else {
                ((TvSeriesGridActivity) owner).channelAdapter.updateSelection(((TvSeriesGridActivity) owner).channelGridView.getSelectedPosition());
            }

            try {
                if (obj.has("tagline")) {
                    ((TvSeriesGridActivity) owner).taglineText = obj.getString("tagline");
                    if (((TvSeriesGridActivity) owner).taglineText != null
                            && !((TvSeriesGridActivity) owner).taglineText.isEmpty()
                            && !((TvSeriesGridActivity) owner).taglineText.equalsIgnoreCase("N/A")
                            && !((TvSeriesGridActivity) owner).taglineText.equals("null")) {
                        ((TvSeriesGridActivity) owner).taglineDetailText.setText(((TvSeriesGridActivity) owner).taglineText);
                    } else {
                        ((TvSeriesGridActivity) owner).taglineDetailText.setText("");
                    }
                } else {
                    ((TvSeriesGridActivity) owner).taglineDetailText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesGridActivity) owner).taglineDetailText.setText("");
            }

            try {
                // The overview fallback matches the movie version: server overview, then the
                // current series' plot unless empty or "n/a", then no_information. It is stored
                // but not displayed here.
                if (obj.has("overview")) {
                    ((TvSeriesGridActivity) owner).overview = obj.getString("overview");
                    if (!((TvSeriesGridActivity) owner).overview.equals("null")
                            && ((TvSeriesGridActivity) owner).overview != null
                            && !((TvSeriesGridActivity) owner).overview.isEmpty()) {
                        // overview is valid, keep it
                    } else if (((TvSeriesGridActivity) owner).currentSeries.getPlot() != null
                            && !((TvSeriesGridActivity) owner).currentSeries.getPlot().isEmpty()
                            && !((TvSeriesGridActivity) owner).currentSeries.getPlot().equalsIgnoreCase("n/a")) {
                        ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).currentSeries.getPlot();
                    } else {
                        ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                    }
                } else if (((TvSeriesGridActivity) owner).currentSeries.getPlot() != null
                        && !((TvSeriesGridActivity) owner).currentSeries.getPlot().isEmpty()
                        && !((TvSeriesGridActivity) owner).currentSeries.getPlot().equalsIgnoreCase("n/a")) {
                    ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).currentSeries.getPlot();
                } else {
                    ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (((TvSeriesGridActivity) owner).currentSeries.getPlot() != null
                        && !((TvSeriesGridActivity) owner).currentSeries.getPlot().isEmpty()
                        && !((TvSeriesGridActivity) owner).currentSeries.getPlot().equalsIgnoreCase("n/a")) {
                    ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).currentSeries.getPlot();
                } else {
                    ((TvSeriesGridActivity) owner).overview = ((TvSeriesGridActivity) owner).getResources().getString(R.string.no_information);
                }
            }

            // Logs the pending-request count before deciding whether to chain another request.
            Log.d("TvSeriesGridAct", "postersRequests if greater than 1 take action.: " + ((TvSeriesGridActivity) owner).loadedItems.size());
            try {
                // With more than one pending id, the newest one is requested from
                // AppConfig.seriesInfoUrl unless it equals the series just shown, and the queue is
                // then cleared. Otherwise resetLoadingState runs.
                if (!((TvSeriesGridActivity) owner).loadedItems.isEmpty()
                        && ((TvSeriesGridActivity) owner).loadedItems != null
                        && ((TvSeriesGridActivity) owner).loadedItems.size() > 1) {
                    try {
                        com.bumptech.glide.a.h((TvSeriesGridActivity) owner).n(R.drawable.try_back).g()
                                .z(((TvSeriesGridActivity) owner).backImageView);
                        ((TvSeriesGridActivity) owner).isDetailShown = false;
                        // The comparison uses string equality between the last queued id and the
                        // current series id.
                        if (!((String) ((TvSeriesGridActivity) owner).loadedItems.get(((TvSeriesGridActivity) owner).loadedItems.size() - 1))
                                .equals(((TvSeriesGridActivity) owner).currentSeries.getId())) {
                            TvSeriesGridActivity.loadMovieInfo(
                                    (TvSeriesGridActivity) owner,
                                    AppConfig.seriesInfoUrl,
                                    (String) ((TvSeriesGridActivity) owner).loadedItems.get(((TvSeriesGridActivity) owner).loadedItems.size() - 1));
                        } else {
                            TvSeriesGridActivity.resetLoadingState((TvSeriesGridActivity) owner);
                        }
                        ((TvSeriesGridActivity) owner).loadedItems.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    TvSeriesGridActivity.resetLoadingState((TvSeriesGridActivity) owner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Any failure before the per-field blocks shows the details from local data.
            TvSeriesGridActivity.populateDetailsNow((TvSeriesGridActivity) owner);
            e.printStackTrace();
        }
    }

    /**
     * Applies a decoded series record on the single-series screen. It uses the same steps as the
     * grid version, with decryptPayload, showLocalDetails as fallback, TaskRunnable kind 6 on
     * uiHandler, and playHistory as the queue, whose newest differing id triggers
     * handleSelectionEvent("repeat").
     */
    private void applyTvSeriesOneDetails(String response) {
        try {
            if (response.startsWith("<!doctype") || response.equals("null")) {
                return;
            }
            String decrypted = ((TvSeriesOneActivity) owner).decryptPayload(response);
            JSONObject obj = new JSONObject(decrypted);
            // "No record found" switches to the locally held details and returns.
            if (obj.has("message")) {
                String msg = obj.getString("message");
                if (msg.equalsIgnoreCase("No record found")) {
                    ((TvSeriesOneActivity) owner).showLocalDetails();
                    return;
                }
            }

            try {
                if (obj.has("logo")) {
                    ((TvSeriesOneActivity) owner).pendingImageUrl = obj.getString("logo");
                    if (!((TvSeriesOneActivity) owner).pendingImageUrl.equals(null)
                            && !((TvSeriesOneActivity) owner).pendingImageUrl.equals("")
                            && !((TvSeriesOneActivity) owner).pendingImageUrl.equals("null")
                            && !((TvSeriesOneActivity) owner).pendingImageUrl.isEmpty()
                            && !((TvSeriesOneActivity) owner).pendingImageUrl.equalsIgnoreCase("N/A")) {
                        // Kind 6 selects this screen's delayed logo action, and it runs two
                        // seconds after the record is applied.
                        TaskRunnable logoLoader = new TaskRunnable(6, this);
                        ((TvSeriesOneActivity) owner).uiHandler.postDelayed(logoLoader, 2000L);
                    } else {
                        ((TvSeriesOneActivity) owner).pendingImageUrl = "";
                        ((TvSeriesOneActivity) owner).logoTopDetailImage.setVisibility(View.GONE);
                    }
                } else {
                    ((TvSeriesOneActivity) owner).pendingImageUrl = "";
                    ((TvSeriesOneActivity) owner).logoTopDetailImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesOneActivity) owner).pendingImageUrl = "";
                ((TvSeriesOneActivity) owner).logoTopDetailImage.setVisibility(View.GONE);
            }

            try {
                if (obj.has("backdrop_path")) {
                    ((TvSeriesOneActivity) owner).backdropUrl = obj.getString("backdrop_path");
                    ((TvSeriesOneActivity) owner).loadBackdrop();
                } else {
                    com.bumptech.glide.a.h((TvSeriesOneActivity) owner).n(R.drawable.try_back).g()
                            .z(((TvSeriesOneActivity) owner).backgroundImage);
                }
            } catch (Exception e) {
                e.printStackTrace();
                com.bumptech.glide.a.h((TvSeriesOneActivity) owner).n(R.drawable.try_back).g()
                        .z(((TvSeriesOneActivity) owner).backgroundImage);
            }

            try {
                if (obj.has("tmdb_id")) {
                    ((TvSeriesOneActivity) owner).tmdbId = obj.getString("tmdb_id");
                } else {
                    ((TvSeriesOneActivity) owner).tmdbId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesOneActivity) owner).tmdbId = "";
            }

            // Clears the three logo URLs before reading the networks array; only its first three
            // entries are used.
            try {
                ((TvSeriesOneActivity) owner).logo1Url = "";
                ((TvSeriesOneActivity) owner).logo2Url = "";
                ((TvSeriesOneActivity) owner).logo3Url = "";
                if (obj.has("networks")) {
                    JSONArray networks = obj.getJSONArray("networks");
                    for (int i = 0; i < networks.length(); ++i) {
                        try {
                            if (i == 0) {
                                ((TvSeriesOneActivity) owner).logo1Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesOneActivity) owner)
                                        .o(((TvSeriesOneActivity) owner).logo1Url)
                                        .k(150, 41)
                                        .z(((TvSeriesOneActivity) owner).logo1Image);
                            } else if (i == 1) {
                                ((TvSeriesOneActivity) owner).logo2Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesOneActivity) owner)
                                        .o(((TvSeriesOneActivity) owner).logo2Url)
                                        .k(150, 41)
                                        .z(((TvSeriesOneActivity) owner).logo2Image);
                            } else if (i == 2) {
                                ((TvSeriesOneActivity) owner).logo3Url = networks.getString(i);
                                com.bumptech.glide.a.h((TvSeriesOneActivity) owner)
                                        .o(((TvSeriesOneActivity) owner).logo3Url)
                                        .k(150, 41)
                                        .z(((TvSeriesOneActivity) owner).logo3Image);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (obj.has("release_date")) {
                    ((TvSeriesOneActivity) owner).releaseYear = obj.getString("release_date");
                    if (!((TvSeriesOneActivity) owner).releaseYear.isEmpty() && ((TvSeriesOneActivity) owner).releaseYear != null
                            && !((TvSeriesOneActivity) owner).releaseYear.equalsIgnoreCase("N/A")
                            && !((TvSeriesOneActivity) owner).releaseYear.equals("null")) {
                        ((TvSeriesOneActivity) owner).releaseText.setText(((TvSeriesOneActivity) owner).releaseYear.substring(0, 4));
                    } else {
                        ((TvSeriesOneActivity) owner).releaseYear = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                        ((TvSeriesOneActivity) owner).releaseText.setText(((TvSeriesOneActivity) owner).releaseYear);
                    }
                } else {
                    ((TvSeriesOneActivity) owner).releaseYear = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                    ((TvSeriesOneActivity) owner).releaseText.setText(((TvSeriesOneActivity) owner).releaseYear);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesOneActivity) owner).releaseYear = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                ((TvSeriesOneActivity) owner).releaseText.setText(((TvSeriesOneActivity) owner).releaseYear);
            }

            ((TvSeriesOneActivity) owner).seriesAdapter.updateSelection(((TvSeriesOneActivity) owner).channelGrid.getSelectedPosition());
            // The tagline is shown only when it is non-empty and neither "N/A" nor "null";
            // otherwise the view is blanked.
            try {
                if (obj.has("tagline")) {
                    ((TvSeriesOneActivity) owner).tagline = obj.getString("tagline");
                    if (((TvSeriesOneActivity) owner).tagline != null
                            && !((TvSeriesOneActivity) owner).tagline.isEmpty()
                            && !((TvSeriesOneActivity) owner).tagline.equalsIgnoreCase("N/A")
                            && !((TvSeriesOneActivity) owner).tagline.equals("null")) {
                        ((TvSeriesOneActivity) owner).taglineDetailText.setText(((TvSeriesOneActivity) owner).tagline);
                    } else {
                        ((TvSeriesOneActivity) owner).taglineDetailText.setText("");
                    }
                } else {
                    ((TvSeriesOneActivity) owner).taglineDetailText.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((TvSeriesOneActivity) owner).taglineDetailText.setText("");
            }

            try {
                if (obj.has("overview")) {
                    ((TvSeriesOneActivity) owner).plotSummary = obj.getString("overview");
                    if (!((TvSeriesOneActivity) owner).plotSummary.equals("null")
                            && ((TvSeriesOneActivity) owner).plotSummary != null
                            && !((TvSeriesOneActivity) owner).plotSummary.isEmpty()) {
                        // overview is valid, keep it
                    } else if (((TvSeriesOneActivity) owner).currentSeries.plot != null
                            && !((TvSeriesOneActivity) owner).currentSeries.plot.isEmpty()
                            && !((TvSeriesOneActivity) owner).currentSeries.plot.equalsIgnoreCase("n/a")) {
                        ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).currentSeries.plot;
                    } else {
                        ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                    }
                } else if (((TvSeriesOneActivity) owner).currentSeries.plot != null
                        && !((TvSeriesOneActivity) owner).currentSeries.plot.isEmpty()
                        && !((TvSeriesOneActivity) owner).currentSeries.plot.equalsIgnoreCase("n/a")) {
                    ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).currentSeries.plot;
                } else {
                    ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (((TvSeriesOneActivity) owner).currentSeries.plot != null
                        && !((TvSeriesOneActivity) owner).currentSeries.plot.isEmpty()
                        && !((TvSeriesOneActivity) owner).currentSeries.plot.equalsIgnoreCase("n/a")) {
                    ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).currentSeries.plot;
                } else {
                    ((TvSeriesOneActivity) owner).plotSummary = ((TvSeriesOneActivity) owner).getResources().getString(R.string.no_information);
                }
            }

            try {
                // With more than one queued selection, the background is reset and detailsLoaded
                // is set false. A newest id different from the current series fires
                // handleSelectionEvent("repeat"); a matching one hides the detail panels. The
                // queue is then cleared.
                if (!((TvSeriesOneActivity) owner).playHistory.isEmpty()
                        && ((TvSeriesOneActivity) owner).playHistory != null
                        && ((TvSeriesOneActivity) owner).playHistory.size() > 1) {
                    try {
                        com.bumptech.glide.a.h((TvSeriesOneActivity) owner).n(R.drawable.try_back).g()
                                .z(((TvSeriesOneActivity) owner).backgroundImage);
                        ((TvSeriesOneActivity) owner).detailsLoaded = false;
                        // Ids are compared with equals against currentSeries.id. Only the last
                        // element is consulted.
                        if (!((TvSeriesOneActivity) owner).playHistory.get(((TvSeriesOneActivity) owner).playHistory.size() - 1)
                                .equals(((TvSeriesOneActivity) owner).currentSeries.id)) {
                            ((TvSeriesOneActivity) owner).handleSelectionEvent("repeat");
                        } else {
                            TvSeriesOneActivity.hideDetailPanels((TvSeriesOneActivity) owner);
                        }
                        ((TvSeriesOneActivity) owner).playHistory.clear();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    TvSeriesOneActivity.hideDetailPanels((TvSeriesOneActivity) owner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Decoding or parsing failures fall back to the locally held details.
            TvSeriesOneActivity prevActivity = (TvSeriesOneActivity) owner;
            int unused = TvSeriesOneActivity.DEFAULT_VALUE;
            prevActivity.showLocalDetails();
            e.printStackTrace();
        }
    }

    /**
     * Same flow as applyMovieInfo, but for the VLC-based player: metadata from "info" with "n/a"
     * defaults (empty for age and tmdb_id), then the stream URL from "movie_data" and
     * startPlayback.
     */
    private void applyVlcMovieInfo(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // A bad "info" object only prints; playback is still attempted with the fields'
            // earlier values.
            try {
                JSONObject info = obj.getJSONObject("info");
                if (info.has("movie_image")) {
                    ((VlcM3uMoviesPlayerActivity) owner).movieImage = info.getString("movie_image");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).movieImage = "n/a";
                }
                if (info.has("genre")) {
                    ((VlcM3uMoviesPlayerActivity) owner).genre = info.getString("genre");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).genre = "n/a";
                }
                if (info.has("plot")) {
                    ((VlcM3uMoviesPlayerActivity) owner).plot = info.getString("plot");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).plot = "n/a";
                }
                if (info.has("releasedate")) {
                    ((VlcM3uMoviesPlayerActivity) owner).releaseDate = info.getString("releasedate");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).releaseDate = "n/a";
                }
                if (info.has("age")) {
                    ((VlcM3uMoviesPlayerActivity) owner).age = info.getString("age");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).age = "";
                }
                if (info.has("cast")) {
                    ((VlcM3uMoviesPlayerActivity) owner).cast = info.getString("cast");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).cast = "n/a";
                }
                if (info.has("director")) {
                    ((VlcM3uMoviesPlayerActivity) owner).director = info.getString("director");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).director = "n/a";
                }
                if (info.has("rating")) {
                    ((VlcM3uMoviesPlayerActivity) owner).rating = info.getString("rating");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).rating = "n/a";
                }
                if (info.has("tmdb_id")) {
                    ((VlcM3uMoviesPlayerActivity) owner).tmdbId = info.getString("tmdb_id");
                } else {
                    ((VlcM3uMoviesPlayerActivity) owner).tmdbId = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing "movie_data" or any of its three keys ends the method without playback.
            JSONObject movieData = obj.getJSONObject("movie_data");
            ((VlcM3uMoviesPlayerActivity) owner).streamId = movieData.getString("stream_id");
            String streamName = movieData.getString("name");
            String containerExt = movieData.getString("container_extension");
            // Builds S/movie/<username>/<password>/<stream_id>.<container_extension>, where S is
            // AppConfig.serverUrl; user u, password p, stream 7 and extension mp4 give
            // S/movie/u/p/7.mp4.
            String mediaUrl = AppConfig.serverUrl + "/movie/" + ((VlcM3uMoviesPlayerActivity) owner).username +
                    "/" + ((VlcM3uMoviesPlayerActivity) owner).password + "/" +
                    ((VlcM3uMoviesPlayerActivity) owner).streamId + "." + containerExt;
            ((VlcM3uMoviesPlayerActivity) owner).startPlayback(mediaUrl,
                    ((VlcM3uMoviesPlayerActivity) owner).plot,
                    ((VlcM3uMoviesPlayerActivity) owner).movieImage,
                    streamName,
                    (String) target,
                    ((VlcM3uMoviesPlayerActivity) owner).streamId,
                    ((VlcM3uMoviesPlayerActivity) owner).genre,
                    ((VlcM3uMoviesPlayerActivity) owner).releaseDate,
                    ((VlcM3uMoviesPlayerActivity) owner).age,
                    ((VlcM3uMoviesPlayerActivity) owner).cast,
                    ((VlcM3uMoviesPlayerActivity) owner).director,
                    ((VlcM3uMoviesPlayerActivity) owner).rating,
                    ((VlcM3uMoviesPlayerActivity) owner).tmdbId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check as handleEpisodesDetail, for the VLC series player. A lowercase doctype page or
     * "null" reports failure; anything else goes unparsed to DetailsFetchTask kind 12 with the
     * owner and the target string.
     */
    private void handleVlcEpisodesDetail(String response) {
        try {
            // The doctype check is case-sensitive.
            if (!response.startsWith("<!doctype") && !response.equals("null")) {
                new DetailsFetchTask(12, (VlcTvSeriesPlayerActivity) owner, (String) target).execute(response);
            } else {
                int unused = VlcTvSeriesPlayerActivity.DEFAULT_VALUE;
                ((VlcTvSeriesPlayerActivity) owner).onEpisodesFetchFailed("fetchEpisodesDetailVolley doctype");
            }
        } catch (Exception e) {
            int unused = VlcTvSeriesPlayerActivity.DEFAULT_VALUE;
            ((VlcTvSeriesPlayerActivity) owner).onEpisodesFetchFailed("fetchEpisodesDetailVolley inner catch");
            e.printStackTrace();
        }
    }

    /**
     * Handles every kind not listed in dispatchResponse. On API 26 or higher, it rebuilds the
     * multiscreen EPG from up to five listings: the first becomes the current program and the rest
     * fill upcomingPrograms.
     */
    private void updateVlcEpg(String response) {
        try {
            // Below API 26, the response is ignored and the existing EPG stays.
            if (Build.VERSION.SDK_INT >= 26) {
                JSONObject obj = new JSONObject(response);
                JSONArray listings = obj.getJSONArray("epg_listings");
                ((m3u_multiscreen) owner).upcomingPrograms.clear();

                // An empty listing clears the current title and the channel's current program,
                // then refreshes the channel list.
                if (listings.length() == 0) {
                    ((m3u_multiscreen) owner).currentTitle = "";
                    ((Channel2) target).currentProgram = "";
                    ((m3u_multiscreen) owner).channelAdapter.notifyDataSetChanged();
                } else {
                    // Stops after index 4, so at most four programs reach upcomingPrograms.
                    // Example: seven listings give one current program and upcoming entries from
                    // indices 1 to 4.
                    for (int j = 0; j < listings.length() && j <= 4; ++j) {
                        EpgProgram prog = EpgProgram.fromJson(listings.getJSONObject(j), ((m3u_multiscreen) owner).epgSettings);
                        if (prog != null) {
                            // The current program sets the "start - end" time and the title, and
                            // showProgramInfo receives both the program and the channel.
                            if (j == 0) {
                                ((m3u_multiscreen) owner).currentTime = prog.startTime + " - " + prog.endTime;
                                ((m3u_multiscreen) owner).getClass();
                                ((m3u_multiscreen) owner).currentTitle = prog.title;
                                m3u_multiscreen.showProgramInfo((m3u_multiscreen) owner, prog, (Channel2) target);
                            } else {
                                ((m3u_multiscreen) owner).upcomingPrograms.add(prog);
                            }
                        }
                    }

                    // A null title or time from earlier state becomes an empty title, so the
                    // channel row never shows null.
                    if (((m3u_multiscreen) owner).currentTitle == null || ((m3u_multiscreen) owner).currentTime == null) {
                        ((m3u_multiscreen) owner).currentTitle = "";
                    }

                    // Copies the current title onto the channel and refreshes the adapter. A
                    // failure here is printed without affecting the fields already set.
                    try {
                        if ((Channel2) target != null && ((m3u_multiscreen) owner).channelAdapter != null) {
                            ((Channel2) target).currentProgram = ((m3u_multiscreen) owner).currentTitle;
                            ((m3u_multiscreen) owner).channelAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * Returns the cache directory File, creating it lazily on the first call under the owner
	 * Context's cache directory and keeping it in target. Later calls return the same File object.
	 * Constructing a File does not create the directory on disk.
	 */
	public final File getCacheDirectory() {
        // Requires owner to be a Context on the first call, when target is still null.
        if ((File)this.target == null) {
            target = new File(((Context)this.owner).getCacheDir(), "volley");
        }
        return (File)target;
    }
	
    /**
     * Returns the model stored in the owner ModelStore under a key derived from the class name.
     * When the stored value is not an instance of modelClass, a new one is created through the
     * target factory's kind and stored in place of the old one.
     */
    public final BaseViewModel createViewModel(Class modelClass) {
        String canonicalName = modelClass.getCanonicalName();
        // getCanonicalName returns null for local and anonymous classes, which have no stable key,
        // so they are rejected.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Example key: for a class a.b.Foo, the key is the prefix followed by "a.b.Foo".
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
        BaseViewModel viewModel = (BaseViewModel)((ModelStore)this.owner).models.get(key);
        // A null stored value is not an instance of anything, so the first request always creates
        // a model.
        if (!modelClass.isInstance(viewModel)) {
            // Factory kind 4 builds a ManagerStateModel with true; every other kind builds a
            // LoaderStateModel. The created type does not depend on modelClass.
            switch (((DefaultModelFactory) (ModelFactory)this.target).kind) {
                case 4:
                viewModel = new ManagerStateModel(true);
                break;
                default:
                viewModel = new LoaderStateModel();
            }
            // Any model displaced from the key has clear called on it, so it is not left holding
            // its state.
            BaseViewModel previous = (BaseViewModel)((ModelStore)this.owner).models.put(key, viewModel);
            if (previous != null) {
                previous.clear();
            }
        }
       return viewModel;
	}
	
    /**
     * Checks the entered PIN against HomeActivity.pinCode, using the field's current text rather
     * than the callback argument. A match shows a success toast, closes the dialog and, when
     * online, starts HomeLoadTask. A mismatch schedules DelayedCallback kind 0 and shows an error
     * toast.
     */
    @Override
	    public final void onPinEntered(String s) {
        try {
            // An empty field only shows the "cannot be empty" toast.
            if (!((SquarePinField) this.target).getText().toString().equals("")
                    && !((SquarePinField) this.target).getText().toString().isEmpty()) {
                // The comparison is exact and case-sensitive against the stored PIN.
                if (((HomeActivity) this.owner).pinCode.equals(((SquarePinField) this.target).getText()
                        .toString())) {
                    Toast.makeText((HomeActivity) this.owner,
                            ((HomeActivity) this.owner).getResources().getString(R.string.success),
                            Toast.LENGTH_SHORT)
                            .show();
                    // The dialog is dismissed only if it is still showing.
                    if (((HomeActivity) this.owner).pinDialog.isShowing()) {
                        ((HomeActivity) this.owner).pinDialog.dismiss();
                    }
                    try {
                        // Without a connection, the PIN is accepted but no load starts.
                        if (((HomeActivity) this.owner).isConnected((HomeActivity) this.owner)) {
                            new HomeLoadTask((HomeActivity) this.owner, true, 2).executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                } else {
                    // DelayedCallback kind 0 runs half a second later and holds this handler. The
                    // long toast appears immediately.
                    new Handler().postDelayed(new DelayedCallback(0, this), 500L);
                    Toast.makeText((HomeActivity) this.owner,
                            ((HomeActivity) this.owner).getResources().getString(R.string.incorrect_password),
                            Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                // A field that is empty on entry shows a long toast and leaves the dialog open.
                Toast.makeText((HomeActivity) this.owner,
                        ((HomeActivity) this.owner).getResources().getString(R.string.field_cannot_empty),
                        Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
	
    /**
     * Returns the classifier held in owner if one was set. Otherwise it asks the TextView's
     * context for TextClassificationManager and returns its classifier, or TextClassifier.NO_OP
     * when the service is unavailable.
     */
    public final TextClassifier getTextClassifier() {
        // The TextView constructor leaves owner null, so instances built that way always use the
        // system lookup.
        if ((TextClassifier) this.owner == null) {
            TextClassificationManager tcm = ((TextView) target)
                    .getContext()
                    .getSystemService(TextClassificationManager.class);
            // getSystemService can return null for this service, and NO_OP gives callers a
            // non-null classifier that does nothing.
            if (tcm != null) {
                return tcm.getTextClassifier();
            } else {
                return TextClassifier.NO_OP;
            }
        }
        return (TextClassifier) this.owner;
    }
	
    /**
     * Reports the portal in target as failed to the ServersFragment in owner, then prints and logs
     * the error message.
     */
    @Override
	    public final void onError(RequestError error) {
        ((ServersFragment) owner).onServerFailed((GenericPortal) target);
        error.printStackTrace();
        Log.d("ServersFragment", "onErrorResponse: " + error.getLocalizedMessage());
    }
	
    /**
     * Every kind takes the default branch, so all results go to dispatchResponse.
     */
    @Override
    public final void onResult(String str) {
        switch (kind) {
            default:
                dispatchResponse(str);
        }
    }
	
    /**
     * Maps each kind to its response handler. Kind 11 is handled inline; kinds 18, 19 and anything
     * below 11 or above 26 fall to updateVlcEpg.
     */
    public final void dispatchResponse(String s) {
        switch (kind) {
            // Applies a decoded series record on the CSMRlox23 screen, using the same
            // field-by-field pattern as the other detail handlers: logo, backdrop, tmdb_id,
            // networks, year, tagline, overview, and the recentSeries queue.
            case 11:
                try {
                    // A lowercase doctype page or the text "null" is ignored without any fallback.
                    if (!s.startsWith("<!doctype") && !s.equals("null")) {
                        String decrypted = ((CSMRlox23) owner).xorPrimary(s);
                        JSONObject obj = new JSONObject(decrypted);
                        // Any record except a "No record found" message is applied; that message
                        // shows the locally held details instead.
                        if (!obj.has("message") || !obj.getString("message").equalsIgnoreCase("No record found")) {
                            try {
                                // An accepted logo posts DeferredAction2 kind 19 two seconds later
                                // on uiHandler; an empty, "null" or "N/A" logo hides
                                // logoTopDetail.
                                if (obj.has("logo")) {
                                    ((CSMRlox23) owner).pendingBackdrop = obj.getString("logo");
                                    if (!((CSMRlox23) owner).pendingBackdrop.equals(null) && !((CSMRlox23) owner).pendingBackdrop.equals("")
                                            && !((CSMRlox23) owner).pendingBackdrop.equals("null")
                                            && !((CSMRlox23) owner).pendingBackdrop.isEmpty()
                                            && !((CSMRlox23) owner).pendingBackdrop.equalsIgnoreCase("N/A")) {
                                        DeferredAction2 task = new DeferredAction2(19, this);
                                        ((CSMRlox23) owner).uiHandler.postDelayed(task, 2000L);
                                    } else {
                                        ((CSMRlox23) owner).pendingBackdrop = "";
                                        ((CSMRlox23) owner).logoTopDetail.setVisibility(View.GONE);
                                    }
                                } else {
                                    ((CSMRlox23) owner).pendingBackdrop = "";
                                    ((CSMRlox23) owner).logoTopDetail.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((CSMRlox23) owner).pendingBackdrop = "";
                                ((CSMRlox23) owner).logoTopDetail.setVisibility(View.GONE);
                            }
                            try {
                                // The backdrop goes through loadBackdrop when present; otherwise
                                // backImage gets the try_back drawable.
                                if (obj.has("backdrop_path")) {
                                    ((CSMRlox23) owner).backdropUrl = obj.getString("backdrop_path");
                                    ((CSMRlox23) owner).loadBackdrop();
                                } else {
                                    com.bumptech.glide.a.e((CSMRlox23) owner).n(R.drawable.try_back).g()
                                            .z(((CSMRlox23) owner).backImage);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                com.bumptech.glide.a.e((CSMRlox23) owner).n(R.drawable.try_back).g()
                                        .z(((CSMRlox23) owner).backImage);
                            }
                            try {
                                if (obj.has("tmdb_id")) {
                                    ((CSMRlox23) owner).seriesId = obj.getString("tmdb_id");
                                } else {
                                    ((CSMRlox23) owner).seriesId = "";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((CSMRlox23) owner).seriesId = "";
                            }
                            try {
                                ((CSMRlox23) owner).logoUrl1 = "";
                                ((CSMRlox23) owner).logoUrl2 = "";
                                ((CSMRlox23) owner).logoUrl3 = "";
                                // The logo URLs are cleared first, and only the first three
                                // network entries are loaded, each in its own try.
                                if (obj.has("networks")) {
                                    JSONArray networks = obj.getJSONArray("networks");
                                    for (int i = 0; i < networks.length(); i++) {
                                        try {
                                            if (i == 0) {
                                                ((CSMRlox23) owner).logoUrl1 = networks.getString(i);
                                                y12 request = com.bumptech.glide.a.e((CSMRlox23) owner)
                                                        .o(((CSMRlox23) owner).logoUrl1).k(150, 41);
                                                request.z(((CSMRlox23) owner).logo1);
                                            } else if (i == 1) {
                                                ((CSMRlox23) owner).logoUrl2 = networks.getString(i);
                                                y12 request2 = com.bumptech.glide.a.e((CSMRlox23) owner)
                                                        .o(((CSMRlox23) owner).logoUrl2).k(150, 41);
                                                request2.z(((CSMRlox23) owner).logo2);
                                            } else if (i == 2) {
                                                ((CSMRlox23) owner).logoUrl3 = networks.getString(i);
                                                y12 request3 = com.bumptech.glide.a.e((CSMRlox23) owner)
                                                        .o(((CSMRlox23) owner).logoUrl3).k(150, 41);
                                                request3.z(((CSMRlox23) owner).logo3);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The year is the first four characters of release_date; missing
                                // or unusable values show no_information.
                                if (obj.has("release_date")) {
                                    ((CSMRlox23) owner).releaseYear = obj.getString("release_date");
                                    if (!((CSMRlox23) owner).releaseYear.isEmpty() && ((CSMRlox23) owner).releaseYear != null
                                            && !((CSMRlox23) owner).releaseYear.equalsIgnoreCase("N/A")
                                            && !((CSMRlox23) owner).releaseYear.equals("null")) {
                                        ((CSMRlox23) owner).addedDetail.setText(((CSMRlox23) owner).releaseYear.substring(0, 4));
                                    } else {
                                        ((CSMRlox23) owner).releaseYear = ((CSMRlox23) owner).getResources().getString(R.string.no_information);
                                        ((CSMRlox23) owner).addedDetail.setText(((CSMRlox23) owner).releaseYear);
                                    }
                                } else {
                                    ((CSMRlox23) owner).releaseYear = ((CSMRlox23) owner).getResources().getString(R.string.no_information);
                                    ((CSMRlox23) owner).addedDetail.setText(((CSMRlox23) owner).releaseYear);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((CSMRlox23) owner).releaseYear = ((CSMRlox23) owner).getResources().getString(R.string.no_information);
                                ((CSMRlox23) owner).addedDetail.setText(((CSMRlox23) owner).releaseYear);
                            }
                            ((CSMRlox23) owner).posterAdapter.updateSelection(((CSMRlox23) owner).channelGrid.getSelectedPosition());
                            // The tagline is shown only when it is non-empty and neither "N/A" nor
                            // "null".
                            try {
                                if (obj.has("tagline")) {
                                    ((CSMRlox23) owner).taglineText = obj.getString("tagline");
                                    if (((CSMRlox23) owner).taglineText != null && !((CSMRlox23) owner).taglineText.isEmpty()
                                            && !((CSMRlox23) owner).taglineText.equalsIgnoreCase("N/A")
                                            && !((CSMRlox23) owner).taglineText.equals("null")) {
                                        ((CSMRlox23) owner).taglineDetail.setText(((CSMRlox23) owner).taglineText);
                                    } else {
                                        ((CSMRlox23) owner).taglineDetail.setText("");
                                    }
                                } else {
                                    ((CSMRlox23) owner).taglineDetail.setText("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ((CSMRlox23) owner).taglineDetail.setText("");
                            }
                            try {
                                // Overview fallback: server text, then selectedSeries.plot unless
                                // empty or "n/a", then no_information.
                                if (obj.has("overview")) {
                                    ((CSMRlox23) owner).overview = obj.getString("overview");
                                    if (!((CSMRlox23) owner).overview.equals("null")
                                            && ((CSMRlox23) owner).overview != null && !((CSMRlox23) owner).overview.isEmpty()) {
                                        // overview is valid, keep it
                                    } else if (((CSMRlox23) owner).selectedSeries.plot != null
                                            && !((CSMRlox23) owner).selectedSeries.plot.isEmpty()
                                            && !((CSMRlox23) owner).selectedSeries.plot.equalsIgnoreCase("n/a")) {
                                        ((CSMRlox23) owner).overview = ((CSMRlox23) owner).selectedSeries.plot;
                                    } else {
                                        ((CSMRlox23) owner).overview = ((CSMRlox23) owner).getResources()
                                                .getString(R.string.no_information);
                                    }
                                } else if (((CSMRlox23) owner).selectedSeries.plot != null
                                        && !((CSMRlox23) owner).selectedSeries.plot.isEmpty()
                                        && !((CSMRlox23) owner).selectedSeries.plot.equalsIgnoreCase("n/a")) {
                                    ((CSMRlox23) owner).overview = ((CSMRlox23) owner).selectedSeries.plot;
                                } else {
                                    ((CSMRlox23) owner).overview = ((CSMRlox23) owner).getResources()
                                            .getString(R.string.no_information);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (((CSMRlox23) owner).selectedSeries.plot != null
                                        && !((CSMRlox23) owner).selectedSeries.plot.isEmpty()
                                        && !((CSMRlox23) owner).selectedSeries.plot.equalsIgnoreCase("n/a")) {
                                    ((CSMRlox23) owner).overview = ((CSMRlox23) owner).selectedSeries.plot;
                                } else {
                                    ((CSMRlox23) owner).overview = ((CSMRlox23) owner).getResources()
                                            .getString(R.string.no_information);
                                }
                            }
                            try {
                                // With more than one queued id, the newest one differing from
                                // selectedSeries.id triggers loadSeriesInfo("repeat"); a matching
                                // one resets the detail state. The queue is then cleared. With
                                // zero or one queued, the state is reset.
                                if (!((CSMRlox23) owner).recentSeries.isEmpty()
                                        && ((CSMRlox23) owner).recentSeries != null
                                        && ((CSMRlox23) owner).recentSeries.size() > 1) {
                                    try {
                                        y12 background = com.bumptech.glide.a.e((CSMRlox23) owner)
                                                .n(R.drawable.try_back).g();
                                        background.z(((CSMRlox23) owner).backImage);
                                        ((CSMRlox23) owner).isSeriesDetail = false;
                                        // Only the last queued id is compared; ids in between are
                                        // dropped when the queue is cleared.
                                        if (!((String) ((CSMRlox23) owner).recentSeries.get(((CSMRlox23) owner).recentSeries.size() - 1))
                                                .equals(((CSMRlox23) owner).selectedSeries.id)) {
                                            ((CSMRlox23) owner).loadSeriesInfo("repeat");
                                        } else {
                                            CSMRlox23.resetDetailState((CSMRlox23) owner);
                                        }
                                        ((CSMRlox23) owner).recentSeries.clear();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    CSMRlox23.resetDetailState((CSMRlox23) owner);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ((CSMRlox23) owner).showLocalDetails();
                        }
                    }
                } catch (Exception e) {
                    // Decoding or parsing failures show the locally held details.
                    CSMRlox23 activity = (CSMRlox23) owner;
                    int unused = CSMRlox23.DEFAULT_MODE;
                    activity.showLocalDetails();
                    e.printStackTrace();
                }
                break;

            // Kinds 12 to 16 and 20 to 26 each delegate to one private method with the raw body.
            case 12:
                applyConfigCs(s);
                break;

            case 13:
                applyMovieInfo(s);
                break;

            case 14:
                handleEpisodesDetail(s);
                break;

            case 15:
                loadAppLogos(s);
                break;

            case 16:
                addM3uFromResponse(s);
                break;

            // Passes the body to the upload fragment, then removes the upload id in target from
            // "m3u_playlist_upload_ids_pref". The removal is skipped if handling throws, so the id
            // stays saved.
            case 17:
                try {
                    ((M3uPlaylistUploadFragment) owner).handleUploadResponse(s);
                    // Preferences are reached through the fragment's b0() result.
                    SharedPreferences uploadPrefs = ((M3uPlaylistUploadFragment) owner).b0().getSharedPreferences("m3u_playlist_upload_ids_pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor uploadEditor = uploadPrefs.edit();
                    // apply writes the change to memory at once and to disk in the background, as
                    // SharedPreferences.apply does.
                    uploadEditor.remove((String) target);
                    uploadEditor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 20:
                loadBlockImage(s);
                break;

            case 21:
                updateEpgListings(s);
                break;

            case 22:
                applyMovieDetails(s);
                break;

            case 23:
                applyTvSeriesDetails(s);
                break;

            case 24:
                applyTvSeriesOneDetails(s);
                break;

            case 25:
                applyVlcMovieInfo(s);
                break;

            case 26:
                handleVlcEpisodesDetail(s);
                break;

// Kinds without a case, including the values set by the single-purpose constructors, are treated
// as an EPG response for the multiscreen view.
default:
                updateVlcEpg(s);
                break;
        }
        }
	
    /**
     * Clears the recall history and the in-memory recall lists for one of two player screens, then
     * refreshes the channel cards. Kind 27 selects XExoPlayerActivity and every other kind selects
     * XExoPlayerM3UActivity. Exceptions on either path are dropped without printing.
     */
    public final void runRecallCleanup() {
        switch (this.kind) {
            case 27:
                try {
                    String unused = AppConfig.sessionTag;
                    ((XExoPlayerActivity) this.owner).historyDatabase.clearHistory();
                    ((XExoPlayerActivity) this.owner).recallChannels.clear();
                    // The kind 27 path also empties the static CategoryRegistry.items, which other
                    // screens reading that list will see.
                    CategoryRegistry.items.clear();

                    // The adapter refresh and grid invalidation run only when both the adapter and
                    // a grid in target exist.
                    if (((XExoPlayerActivity) this.owner).channelCardAdapter != null && this.target != null) {
                        ((XExoPlayerActivity) this.owner).channelCardAdapter.refresh();
                        ((HorizontalGridView) this.target).invalidate();
                    }
                } catch (Exception exception) {
                }
                return;
        }
        // The M3U path asks channelDataSource to recall history and clears both the channel list
        // and the queued EPG requests.
        try {
            String unused = AppConfig.sessionTag;
            ((XExoPlayerM3UActivity) this.owner).channelDataSource.recallHistory("recallM3uhistory");
            ((XExoPlayerM3UActivity) this.owner).recallChannels.clear();
            ((XExoPlayerM3UActivity) this.owner).recallEpgQueue.clear();

            // As in the kind 27 path, the refresh needs both the adapter and the grid.
            if (((XExoPlayerM3UActivity) this.owner).channelCardAdapter != null && this.target != null) {
                ((XExoPlayerM3UActivity) this.owner).channelCardAdapter.refresh();
                ((HorizontalGridView) this.target).invalidate();
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Stores kind 5 with the string as target and the error as owner.
     */
    public ResponseHandler3(String s, RequestError error) {
        this(5, s, error);
    }

    /**
     * Kind 6 with a Context owner and a null target, so getCacheDirectory builds its File on the
     * first call.
     */
    public ResponseHandler3(Context context) {
        this.kind = 6;
        this.owner = context;
        this.target = null;
    }

    /**
     * Kind 0 with the TextView as target and no owner. Calling getClass on a null argument throws
     * at once, so a missing view is rejected here rather than later.
     */
    public ResponseHandler3(TextView textView) {
        this.kind = 0;
        textView.getClass();
        this.target = textView;
    }

    /**
     * Kind 1 with only owner set; target stays null.
     */
    public ResponseHandler3(Object obj) {
        this.kind = 1;
        this.owner = obj;
    }

	/**
	 * The argument order is owner, target, kind, which is the reverse of the first constructor's
	 * order for kind and owner.
	 */
	public ResponseHandler3(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj2;
        this.owner = obj;
    }

	    /**
	     * Posts the outcome of a typeface request to the Handler in owner, so the ErrorHandler in
	     * target is notified on that Handler's thread.
	     */
	    public final void onTypefaceResult(FontResult result) {
        // Result code 0 forwards the typeface through TaskDispatcher kind 0; any other code
        // forwards the code through FailureDispatcher with 4.
        if ((result.resultCode == 0)) {
            ErrorHandler errorHandler = (ErrorHandler)this.target;
            ((Handler)this.owner).post(new TaskDispatcher(0, this, errorHandler, result.typeface));
        } else {
            ErrorHandler errorHandler = (ErrorHandler)this.target;
            int code = result.resultCode;
            ((Handler)this.owner).post(new FailureDispatcher(this, errorHandler, code, 4));
        }
    }

	
	    /**
	     * Stores the four values in the card's r, then passes each value added to the matching
	     * side of q. For example, leftDiff 4 with q.left 2 passes 6 as the left value.
	     */
	    public final void setShadowPadding(int leftDiff, int topDiff, int rightDiff, int bottomDiff) {
        ((CardView) owner).r.set(leftDiff, topDiff, rightDiff, bottomDiff);
        // Each side is summed separately, so a negative value reduces the side it is passed for.
        CardView.a(
                ((CardView) owner),
                leftDiff + ((CardView) owner).q.left,
                topDiff + ((CardView) owner).q.top,
                rightDiff + ((CardView) owner).q.right,
                bottomDiff + ((CardView) owner).q.bottom);
    }
}
