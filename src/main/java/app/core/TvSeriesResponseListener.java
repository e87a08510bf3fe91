/*
 * Handles string responses and request errors for a TV-series screen, and the type code given to
 * the constructor says which request a listener instance serves. onResult forwards every response
 * to handleResponse, which branches on that code: 1 stores an ISO code, 3 loads series categories,
 * 4 collects backdrops and schedules a slideshow, 7 builds the season and episode lists, and 9
 * reads an init flag. Any other code loads a backdrop image. onError only logs for most codes and
 * switches the activity to a fallback or error view for codes 0 and 6. Results are written into
 * fields of the supplied activity and into the shared AppData store.
 */
package app.core;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlarex.f2classic.M3uTvSeriesDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TvSeriesResponseListener implements ErrorListener, StringCallback {
   public final int type;
   public final TvSeriesOneActivity activity;

   public TvSeriesResponseListener(TvSeriesOneActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   public final void handleResponse(String response) {
      int type = this.type;
      TvSeriesOneActivity activity = this.activity;
      switch(type) {
      case 1:
         try {
            JSONObject json = new JSONObject(response);
            // isoCode is left unchanged when the key is absent or the JSON cannot be parsed.
            if (json.has("iso_code")) {
               activity.isoCode = json.getString("iso_code");
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return;
      case 3:
         try {
            activity.updateProgress(20);

            try {
               if (activity.utf8Format) {
                  response = ApiClient.decrypt(response);
               }
            } catch (Exception e) {
               // keep the raw response when it cannot be decrypted
            }

            // Categories whose prefixed id is already in the "seriesptable" table are skipped, so
            // stored ids must carry the same AppConstants.PREFIX that is added below.
            Vector savedIds = (new CategoryStore(activity, 1)).readTable("seriesptable");
            JSONArray array = new JSONArray(response);

            for(int i = 0; i < array.length(); ++i) {
               Channel4 channel = Channel4.parseChannel(array.getJSONObject(i));
               if (!savedIds.contains(AppConstants.PREFIX + channel.streamId)) {
                  AppData.categories.add(channel);
                  activity.allCategories.add(channel.streamId);
               }
            }

            // The category step raises the progress from 20 to 40, and a CategoryLoader then
            // continues the loading.
            activity.updateProgress(40);
            (new CategoryLoader(activity, 0)).execute(new String[0]);
         } catch (Exception e) {
            activity.showErrorState();
            e.printStackTrace();
         }

         return;
      case 4: {
         JSONObject images;
         boolean hasBackdrops;
         try {
            // Ignores responses that arrive after the activity stopped being resumed, as well as
            // HTML pages and the literal "null".
            if (!activity.resumed || response.startsWith("<!doctype") || response.equals("null")) {
               return;
            }

            JSONObject json = new JSONObject(response);
            if (!json.has("images")) {
               return;
            }

            images = json.getJSONObject("images");
            hasBackdrops = images.has("backdrops");
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         // Backdrops are appended to the activity's existing list, which is not cleared here, so
         // repeated responses add to what is already there.
         ArrayList backdrops = activity.pendingResults;

         try {
            if (hasBackdrops) {
               JSONArray backdropArray = images.getJSONArray("backdrops");
               if (backdropArray != null && backdropArray.length() > 0) {
                  // at most five backdrops are kept
                  for(int i = 0; i < backdropArray.length() && i != 5; ++i) {
                     JSONObject backdrop = backdropArray.getJSONObject(i);
                     // getString throws when "file_path" is missing. The catch below then returns
                     // before any slideshow is scheduled.
                     backdrops.add(new BackdropItem(backdrop.getString("file_path")));
                  }
               }
            }

            // No slideshow starts when the detail layout is hidden or no backdrop
            // was collected.
            if (activity.detailLayout.getVisibility() == View.GONE || backdrops.isEmpty()) {
               return;
            }

            activity.retryCount = 0;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         Handler handler = activity.backgroundHandler;
         Runnable slideRunnable = activity.searchRunnable;

         try {
            // Removing the runnable first keeps only one pending slide change, which then runs
            // after 4 seconds.
            handler.removeCallbacks(slideRunnable);
            handler.postDelayed(slideRunnable, 4000L);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return;
      }
      case 7: {
         try {
            JSONObject json = new JSONObject(response);
            if (!json.has("episodes")) {
               Toast.makeText(activity, activity.getResources().getString(R.string.no_data_available), Toast.LENGTH_SHORT).show();
               return;
            }

            int defaultValue = TvSeriesOneActivity.DEFAULT_VALUE;
            // The series data is copied to the detail screen before the episodes are parsed, so a
            // later parse failure does not undo it.
            activity.copySeriesToDetail();

            try {
               JSONObject episodesJson = json.getJSONObject("episodes");
               // Each key of the "episodes" object is a season, and its array holds that season's
               // episodes. The group count equals the array length, so an empty season counts 0.
               Iterator keys = episodesJson.keys();

               while(keys.hasNext()) {
                  String seasonKey = (String)keys.next();
                  JSONArray episodeArray = episodesJson.getJSONArray(seasonKey);
                  EpisodeGroup group = new EpisodeGroup();

                  for(int i = 0; i < episodeArray.length(); ++i) {
                     EpisodeInfo2 episode = EpisodeInfo2.fromJson(episodeArray.getJSONObject(i));
                     group.episodes.add(episode);
                  }

                  if (episodeArray.length() > 0) {
                     group.count = episodeArray.length();
                  } else {
                     group.count = 0;
                  }

                  AppData.putEpisodeGroup(seasonKey, group);
               }
            } catch (Exception e) {
               e.printStackTrace();
               // If the per-season parsing fails, the activity's own parseEpisodes is used as a
               // fallback on the same JSON.
               TvSeriesOneActivity.parseEpisodes(activity, json);
            }
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         Vector seasons = activity.seasonsVector;

         try {
            seasons.clear();
            // loadingDone acts as a first-iteration flag here. The first key in the map's
            // iteration order sets selectedSeason, and that happens before the sort below, so it
            // need not be the first row shown.
            activity.loadingDone = true;
            Iterator seasonNumbers = AppData.episodeGroups.keySet().iterator();

            while(seasonNumbers.hasNext()) {
               int seasonNumber = (Integer)seasonNumbers.next();
               // the first season becomes the selected one
               if (activity.loadingDone) {
                  M3uTvSeriesDetailActivity.selectedSeason = seasonNumber;
                  activity.loadingDone = false;
               }

               seasons.add(new SeasonEntry(seasonNumber, ((EpisodeGroup)AppData.episodeGroups.get(seasonNumber)).count));
            }

            // Seasons are sorted before being handed to the adapter, so list positions follow the
            // sorted order used by the selection search below.
            Collections.sort(seasons, new ItemComparator(1));
            TabAdapter tabAdapter = new TabAdapter(activity, seasons, 19, null);
            activity.seasonsList.setAdapter(tabAdapter);

            try {
               String selectedId = M3uTvSeriesDetailActivity.resumeSeason;
               if (selectedId != null && !selectedId.isEmpty()) {
                  for(int i = 0; i < seasons.size(); ++i) {
                     // The match compares decimal strings, so a resumeSeason of "2" selects the
                     // row for season 2. If nothing matches, the selection is left untouched; if
                     // resumeSeason is empty, the first row is selected and focused.
                     if (String.valueOf(((SeasonEntry)seasons.get(i)).seasonNumber).equals(M3uTvSeriesDetailActivity.resumeSeason)) {
                        activity.seasonsList.setSelection(i);
                        break;
                     }
                  }
               } else {
                  activity.seasonsList.setSelection(0);
                  activity.seasonsList.requestFocus();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            activity.seasonsList.setOnKeyListener(new ListKeyListener(this, 0));
            activity.seasonsList.setOnItemSelectedListener(new ItemSelectedDispatcher(18, this));
            activity.seasonsList.setOnItemClickListener(new ListClickListener(this, 0));
            activity.episodesGrid.setOnKeyListener(new ListKeyListener(this, 1));
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }

         Vector episodes = activity.episodesVector;

         try {
            episodes.clear();
            // This depends on selectedSeason having been set from a key of the same map above. If
            // no group is found, the failure is caught below and the grid gets no adapter.
            EpisodeGroup group = (EpisodeGroup)AppData.episodeGroups.get(M3uTvSeriesDetailActivity.selectedSeason);

            for(int i = 0; i < group.episodes.size(); ++i) {
               episodes.add((EpisodeInfo2)group.episodes.get(i));
            }

            // The adapter is also kept on the activity so that later handlers can reach it.
            ContentListAdapter episodesAdapter = activity.episodesAdapter = new ContentListAdapter(activity, activity.currentSeriesName, episodes);
            activity.episodesGrid.setAdapter(episodesAdapter);

            try {
               // The task runs 300 ms later, after the grid has its adapter.
               new Handler().postDelayed(new TaskRunnable(8, this), 300L);
            } catch (Exception e) {
               e.printStackTrace();
            }

            try {
               if (!episodes.isEmpty()) {
                  ((EpisodeInfo2)episodes.get(0)).getClass();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            activity.episodesGrid.setOnItemClickListener(new ListClickListener(this, 1));
            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }
      case 9:
         try {
            // The response goes through the activity's encryptPayload before parsing. alreadyInit
            // changes only when the key is present, and any failure is silently ignored.
            String payload = activity.encryptPayload(response);
            JSONObject json = new JSONObject(payload);
            if (json.has("2wfslu4")) {
               activity.alreadyInit = json.getBoolean("2wfslu4");
            }
         } catch (Exception e) {
         }

         return;
      default:
         try {
            // Skips the work once the activity has finished, or when there is no response.
            if (!activity.alreadyFinished && response != null) {
               JSONObject json = new JSONObject(response);
               // The JSON key is the text of the plseriesm string resource. When it is present,
               // its value is loaded as an image into the backdrop view, which is made visible and
               // shows a loading placeholder first.
               if (json.has(activity.getResources().getString(R.string.plseriesm))) {
                  ImageView backdropView = (ImageView)activity.findViewById(R.id.back_iv_2);
                  backdropView.setVisibility(View.VISIBLE);
                  y12 request = ImageLoader.with(activity).load(json.getString(activity.getResources().getString(R.string.plseriesm)));
                  request.placeholder(R.drawable.loading_14);
                  request.into(backdropView);
               }
            }
         } catch (Exception e) {
         }

         return;
      }
   }

   @Override
   public final void onResult(String response) {
      switch(this.type) {
      case 0:
         // Every type code, known or not, takes the same path into handleResponse.
         this.handleResponse(response);
         return;
      case 1:
         this.handleResponse(response);
         return;
      case 2:
         this.handleResponse(response);
         return;
      case 3:
         this.handleResponse(response);
         return;
      case 4:
         this.handleResponse(response);
         return;
      case 5:
         this.handleResponse(response);
         return;
      case 6:
         this.handleResponse(response);
         return;
      case 7:
         this.handleResponse(response);
         return;
      case 8:
         this.handleResponse(response);
         return;
      case 9:
         this.handleResponse(response);
         return;
      default:
         this.handleResponse(response);
      }
   }

   @Override
   public final void onError(RequestError error) {
      int type = this.type;
      TvSeriesOneActivity activity = this.activity;
      switch(type) {
      case 0: {
         error.printStackTrace();
         int defaultValue = TvSeriesOneActivity.DEFAULT_VALUE;
         // On a failed code-0 request, the activity falls back to showing details it already has
         // locally.
         activity.showLocalDetails();
         return;
      }
      case 2:
         error.printStackTrace();
         return;
      case 5:
         error.printStackTrace();
         return;
      case 6:
         activity.showErrorState();
         error.printStackTrace();
         return;
      case 8:
         ChannelUtils.logError(error, new StringBuilder("Volley error : "), "TvSeriesOneAct");
         return;
      // Errors for codes 1, 3, 4, 7, 9 and any unknown code are dropped without logging. For code
      // 3, only parse failures in handleResponse show the error view.
      default:
         return;
      }
   }
}
