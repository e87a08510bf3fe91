/*
 * Each handler object serves one request, and its mode is fixed when it is built. onResult passes
 * every result to parseResponse, which branches on that mode, while onError acts only for modes 2,
 * 4, 7 and 8. The branches write into shared state on MoviesOneActivity: mode 3 sets countryCode,
 * which mode 6 reads later to decide which trailers go first, so that ordering only applies if
 * mode 3 has finished first. Modes 5 and 6 append to activity lists, such as the category names,
 * recent movies, cached ids and cached categories, without clearing them.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Response and error callback for the requests of the movie screen; the mode selects which response is handled.
 */
public final class MovieResponseHandler2 implements StringCallback, ErrorListener {
  /**
   * Selects the branch in both parseResponse and onError, so one instance always handles the same
   * kind of response.
   */
  public final int mode;
  public final MoviesOneActivity activity;

  public MovieResponseHandler2(MoviesOneActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  /**
   * Each branch catches its own exceptions, so malformed input only leaves the activity unchanged
   * or, in mode 5, shows the error progress. Nothing is ever thrown back to the caller.
   */
  public final void parseResponse(String response) {
    switch (this.mode) {
      case 0:
        try {
          // Stops when the activity is already destroyed, so no views of a finished screen are
          // looked up or loaded into.
          if (activity.isDestroyed || response == null) {
            return;
          }
          JSONObject jsonObject = new JSONObject(response);
          // The JSON key comes from a string resource, and its value is used as the image address
          // for the back view.
          if (jsonObject.has(activity.getResources().getString(R.string.plmoviem))) {
            ImageView backImage = activity.findViewById(R.id.back_iv_2);
            backImage.setVisibility(View.VISIBLE);
            y12 request = ImageLoader.with(activity).load(jsonObject.getString(activity.getResources().getString(R.string.plmoviem)));
            // The loading drawable shows until the image arrives and is placed into backImage.
            request.placeholder(R.drawable.loading_14);
            request.into(backImage);
          }
        } catch (Exception ignored) {
        }
        break;
      // The default label covers every mode except 0, 3, 5 and 6, so modes 1, 2, 4, 7 and 8 all
      // land here. The break stops it from falling into case 3, even though that case is written
      // after it.
      default:
        try {
          // The raw text goes through activity.xorWithKey before JSON parsing. If decoding or
          // parsing fails, configFlag keeps its previous value.
          String decoded = activity.xorWithKey(response);
          JSONObject jsonObject = new JSONObject(decoded);
          if (jsonObject.has("2wfslu4")) {
            activity.configFlag = jsonObject.getBoolean("2wfslu4");
          }
        } catch (Exception ignored) {
        }
        break;
      case 3:
        try {
          JSONObject jsonObject = new JSONObject(response);
          if (jsonObject.has("iso_code")) {
            // The stored code is compared later against each trailer's iso_639_1 in mode 6.
            activity.countryCode = jsonObject.getString("iso_code");
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        break;
      case 5:
        try {
          int startProgress = 20;
          // Progress moves to 20 before parsing and to 40 after the list is built, and then
          // MoviesLoadTask takes over.
          activity.setLoadingProgress(startProgress);
          try {
            // The response is decoded only when useUtf8Format is set. If decoding fails, the raw
            // response is parsed as it is.
            if (activity.useUtf8Format) {
              response = ApiClient.decodeResponse(response);
            }
          } catch (Exception ignored) {
          }

          CategoryStore tr = new CategoryStore(activity, 1);
          // Reads the names listed in table "movieptable" of CategoryStore mode 1. These are the
          // keys of movies to skip.
          Vector<String> moviesVec = tr.readTable("movieptable");

          JSONArray moviesArray = new JSONArray(response);

          for (int position = 0; position < moviesArray.length(); ++position) {
            JSONObject movieObject = moviesArray.getJSONObject(position);
            // The skip key is the active playlist name joined directly to the category. For
            // example, playlist "P" and category "Drama" are checked against "PDrama".
            MovieDetails movie = MovieDetails.fromJson(movieObject);
            // entries listed in the table are left out
            if (!moviesVec.contains(AppConfig.activePlaylistName + movie.category)) {
              CategoryRegistry.movieCategories.add(movie);
              activity.categoryNames.add(movie.category);
            }
          }

          activity.setLoadingProgress(40);
          // This runs only if every movie parsed. Any JSON error jumps to the catch, which shows
          // the error progress instead of loading.
          new MoviesLoadTask(activity, 0).execute();
        } catch (Exception ex) {
          activity.showErrorProgress();
          ex.printStackTrace();
        }
        break;
      case 6:
        try {
          // HTML pages (starting with "<!doctype") and the literal text "null" are ignored, and so
          // is any response arriving while the activity is not resumed. A null response throws
          // here and is caught by the outer catch.
          if (!activity.resumed || response.startsWith("<!doctype") || response.equals("null")) {
            return;
          }
          // Trailers, cast and backdrops each sit in their own try block, so a failure in one
          // section does not prevent the next from running.
          JSONObject jsonObject = new JSONObject(response);

          // YouTube trailers; one whose iso_639_1 matches the stored ISO code goes first
          try {
            if (jsonObject.has("videos")) {
              JSONArray videos = jsonObject.getJSONObject("videos").getJSONArray("results");
              ArrayList trailers = activity.recentMovies;
              if (videos != null && videos.length() > 0) {
                for (int i = 0; i < videos.length(); i++) {
                  JSONObject video = videos.getJSONObject(i);
                  TrailerItem trailer = new TrailerItem();
                  if (video.has("site") && video.getString("site").equalsIgnoreCase("YouTube")) {
                    // A trailer is added even when "key" is missing or null, in which case its key
                    // stays unset.
                    if (MoviesOneActivity.hasNonNullKey(activity, video, "key")) {
                      trailer.key = video.getString("key");
                      video.getString("key");
                    }
                    try {
                      String isoCode = activity.countryCode;
                      // Matching ignores case: with countryCode "en" and iso_639_1 "EN", the
                      // trailer is inserted at index 0. With several matches, each one pushes the
                      // earlier ones back, so the last match ends up first.
                      if (isoCode != null && !isoCode.isEmpty() && video.has("iso_639_1")
                          && activity.countryCode.equalsIgnoreCase(video.getString("iso_639_1"))) {
                        trailers.add(0, trailer);
                      } else {
                        trailers.add(trailer);
                      }
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                  }
                }
              }
              // The trailer row is shown only when the detail layout is not GONE, and the focus
              // links are rewired so remote navigation passes through the trailer button.
              if (!trailers.isEmpty() && activity.detailLayout.getVisibility() != View.GONE) {
                activity.trailerParentLayout.setVisibility(View.VISIBLE);
                // With the resume button visible, right-focus runs play, resume, trailer, star.
                // Without it, the order is play, trailer, star.
                if (activity.resumeButtonLayout.getVisibility() == View.VISIBLE) {
                  activity.playButton.setNextFocusRightId(R.id.resume_button_rl);
                  activity.resumeButtonLayout.setNextFocusRightId(R.id.trailer_ButtonTV);
                  activity.resumeButtonLayout.setNextFocusLeftId(R.id.playButtonIV);
                  activity.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                  activity.trailerButton.setNextFocusLeftId(R.id.resume_button_rl);
                } else {
                  activity.playButton.setNextFocusRightId(R.id.trailer_ButtonTV);
                  activity.trailerButton.setNextFocusRightId(R.id.starButton_IV);
                  activity.trailerButton.setNextFocusLeftId(R.id.playButtonIV);
                }
                activity.starButton.setNextFocusLeftId(R.id.trailer_ButtonTV);
              }
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }

          // Cast
          try {
            boolean hasCredits = jsonObject.has("credits");
            ArrayList castMembers = activity.cachedIds;
            if (hasCredits) {
              JSONArray cast = jsonObject.getJSONObject("credits").getJSONArray("cast");
              if (cast != null && cast.length() > 0) {
                for (int i = 0; i < cast.length(); i++) {
                  JSONObject person = cast.getJSONObject(i);
                  CastMember member = new CastMember();
                  // Any field that is missing or null keeps the CastMember default, and the member
                  // is still added.
                  if (MoviesOneActivity.hasNonNullKey(activity, person, "id")) {
                    member.id = person.getString("id");
                  }
                  if (MoviesOneActivity.hasNonNullKey(activity, person, "name")) {
                    member.name = person.getString("name");
                  }
                  if (MoviesOneActivity.hasNonNullKey(activity, person, "character")) {
                    member.character = person.getString("character");
                  }
                  if (MoviesOneActivity.hasNonNullKey(activity, person, "profile_path")) {
                    member.setProfilePath(person.getString("profile_path"));
                  }
                  castMembers.add(member);
                }
              }
            }
            if (!castMembers.isEmpty() && activity.detailLayout.getVisibility() != View.GONE) {
              activity.castLayout.setVisibility(View.VISIBLE);
              // Builds a new ApiCache in mode 5 as the cast adapter and stores it in
              // detailAdapterHelper. refresh and invalidate then redraw the list.
              ApiCache adapter = activity.detailAdapterHelper = new ApiCache(activity, activity, 5);
              activity.castList.setAdapter(adapter);
              activity.detailAdapterHelper.refresh();
              activity.castList.invalidate();
            }
          } catch (Exception ex) {
            ex.printStackTrace();
          }

          // Backdrops, at most five, shown one after another
          try {
            if (!jsonObject.has("images")) {
              // Returning here leaves parseResponse, which is fine because backdrops are the last
              // section.
              return;
            }
            JSONObject images = jsonObject.getJSONObject("images");
            boolean hasBackdrops = images.has("backdrops");
            ArrayList backdrops = activity.cachedCategories;
            if (hasBackdrops) {
              JSONArray backdropArray = images.getJSONArray("backdrops");
              if (backdropArray != null && backdropArray.length() > 0) {
                // The i != 5 test caps the list at indices 0 to 4. For example, eight backdrops
                // add five items.
                for (int i = 0; i < backdropArray.length() && i != 5; i++) {
                  JSONObject backdrop = backdropArray.getJSONObject(i);
                  // A backdrop without "file_path" throws and ends the loop, but the items already
                  // added stay in the list.
                  backdrops.add(new BackdropItem(backdrop.getString("file_path")));
                }
              }
            }
            if (activity.detailLayout.getVisibility() == View.GONE || backdrops.isEmpty()) {
              return;
            }
            // The backdrop index restarts at 0. Removing clearAdRunnable before posting it again
            // leaves only one run pending, 4000 ms from now.
            activity.backdropIndex = 0;
            activity.uiHandler.removeCallbacks(activity.clearAdRunnable);
            activity.uiHandler.postDelayed(activity.clearAdRunnable, 4000L);
          } catch (Exception ex) {
            ex.printStackTrace();
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
        break;
    }

  }

  @Override
  public void onResult(String result) {
    // Every mode ends in parseResponse, which checks the mode again to choose a branch.
    switch (this.mode) {
      case 0:
        parseResponse(result);
        break;
      case 1:
        parseResponse(result);
        break;
      case 2:
        parseResponse(result);
        break;
      case 3:
        parseResponse(result);
        break;
      case 4:
        parseResponse(result);
        break;
      case 5:
        parseResponse(result);
        break;
      case 6:
        parseResponse(result);
        break;
      case 7:
        parseResponse(result);
        break;
      default:
        parseResponse(result);
    }
  }

  @Override
  public void onError(RequestError error) {
    // Errors in modes not listed here, such as 0, 5 and 6, are ignored. Mode 2 also calls
    // updateDetailPoster(false), and mode 8 shows the error progress.
    switch (this.mode) {
      case 2:
        error.printStackTrace();
        activity.updateDetailPoster(false);
        break;
      case 4:
        error.printStackTrace();
        break;
      case 7:
        error.printStackTrace();
        break;
      case 8:
        activity.showErrorProgress();
        error.printStackTrace();
        break;
    }
  }
}
