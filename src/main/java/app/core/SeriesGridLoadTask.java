/*
 * Runs one series-grid load as an AsyncTask: doInBackground calls loadInBackground on a worker
 * thread, while onProgressUpdate calls showCategories and onPostExecute calls onListLoaded on the
 * main thread. Mode 0 first makes sure a portal token exists. It then runs a series search, or
 * fetches and publishes the category list and loads the "All" list when no category is set, or
 * loads the given category's list. Other modes fetch one series page into the host activity's list
 * and a shared cache, then refresh the episode grid and advance the icon queue. The portal, token
 * and last status live in static fields of ActivePortals and AppUtils.
 */
package app.core;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.BaseAdapter;

import com.torlarex.f2classic.TvSeriesGridActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SeriesGridLoadTask extends AsyncTask<String, String, String> {
   // 0 loads the category list and series lists (or a search); any other value loads one series page
   public final int mode;
   /**
    * activity supplies the search text, category names, date format and view level, and receives
    * the loaded items. gridActivity holds the running flags and takes the completion callbacks.
    * Both have the same type.
    */
   public final TvSeriesGridActivity activity;
   public final int page;
   public final int row;
   /**
    * Not final: mode 0 replaces a null category with the registry's "All" entry, and onListLoaded
    * then reports that entry.
    */
   public CategoryFilter category;
   public final TvSeriesGridActivity gridActivity;

   public SeriesGridLoadTask(TvSeriesGridActivity activity, TvSeriesGridActivity gridActivity, CategoryFilter category, int row, int page, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.gridActivity = gridActivity;
      this.row = row;
      this.page = page;
      this.category = category;
   }

   /**
    * Runs on the worker thread and ends every path with a return, so onPostExecute still runs
    * after an authentication failure. The running flag set at the start stays set on those paths.
    */
   public final void loadInBackground(String... params) {
      switch (this.mode) {
         case 0: {
            this.gridActivity.isDownloadRunning = true;
            int retries = 0;
            boolean refreshToken = false;

            // Each pass repeats the whole load. Only the category-list branch sets refreshToken,
            // which makes the next pass handshake again.
            do {
               // A new token is fetched when none is held or a retry was asked for. A profile
               // status of 2 on a portal that needs login triggers authorization and then a second
               // profile check that must return 0. Any other nonzero status ends the task.
               if (refreshToken || ActivePortals.token == null) {
                  String token = AppUtils.handshake(ActivePortals.mac, ActivePortals.getHost());
                  ActivePortals.token = token;
                  int status = AppUtils.getProfile(ActivePortals.mac, ActivePortals.getHost(), token, this.gridActivity);
                  if (status == 2 && ActivePortals.portal.requiresLogin) {
                     String mac = ActivePortals.mac;
                     String host = ActivePortals.getHost();
                     GenericPortal portal = ActivePortals.portal;
                     if (!AppUtils.authorize(mac, host, token, portal.username, portal.password) || AppUtils.getProfile(ActivePortals.mac, ActivePortals.getHost(), token, this.gridActivity) != 0) {
                        return;
                     }
                  } else if (status != 0) {
                     return;
                  }
               }

               CategoryFilter currentCategory = this.category;
               // A search runs only with non-empty query text; an empty query falls through to the
               // normal list load below.
               if (currentCategory != null && currentCategory.isSearch) {
                  String query = this.activity.searchQuery;
                  if (query != null && !query.equals("")) {
                     String mac = ActivePortals.mac;
                     String host = ActivePortals.getHost();
                     String token = ActivePortals.token;
                     CategoryFilter searchCategory = this.category;
                     int requestedPage = this.page;
                     String searchText = this.activity.searchQuery;
                     Vector results = new Vector();
                     // The labeled blocks route outcomes: break searchDone keeps the results,
                     // while break searchFailed and the catch blocks fall through to results =
                     // null. The catch paths first record their error code in lastStatus.
                     searchDone:
                     {
                        searchFailed:
                        {
                           int errorCode;
                           try {
                              AppUtils.lastStatus = 0;
                              if (!AppUtils.hostOverride.isEmpty()) {
                                 host = AppUtils.hostOverride;
                              }

                              // Device MAC and serial parameters are added only when the API
                              // endpoint is magLoad.php.
                              String deviceParams = AppUtils.apiUrl.contains("magLoad.php")
                                      ? "deviceMac=" + mac + "&deviceSn=" + AppUtils.getSerialNumber() + "&" : "";
                              // %20 is turned back into spaces before URL-encoding, so the query
                              // is not encoded twice: "the%20office" becomes "the office" and then
                              // "the+office".
                              String response = AppUtils.httpGet(AppUtils.apiUrl + "?" + deviceParams
                                      + "type=series&action=get_ordered_list&movie_id=0&season_id=0&episode_id=0&row=0&category="
                                      + searchCategory.id + "&fav=0&sortby=added&hd=0&not_ended=0&p=" + requestedPage
                                      + "&JsHttpRequest=1-xml&abc=*&genre=*&years=*&search=" + URLEncoder.encode(searchText.replace("%20", " "), "UTF-8"),
                                      "Content-type: application/x-www-form-urlencoded\r\nConnection: Keep-Alive\r\nUser-Agent: Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 4 rev: 2116 Mobile Safari/533.3\r\nX-User-Agent: Model: MAG254; Link: Ethernet\r\nAccept: */*\r\nReferer: http://"
                                      + host + "/" + AppUtils.refererPath + "\r\nCookie: PHPSESSID=null; timezone="
                                      + TimeZone.getDefault().getID() + "; mac=" + mac
                                      + "; stb_lang=English; language=en" + AppUtils.cookieExtra + "\r\nHost: " + host
                                      + "\r\nAuthorization: Bearer " + token + "\r\n");
                              // "Authorization failed" is exactly 20 characters, so the
                              // case-insensitive prefix match detects a rejected token. Clearing
                              // the token makes a later load handshake again. Responses under 20
                              // characters skip this check.
                              if (response.length() >= 20 && "Authorization failed".compareToIgnoreCase(response.substring(0, 20)) == 0) {
                                 AppUtils.lastStatus = 403;
                                 ActivePortals.token = null;
                                 break searchFailed;
                              }

                              JSONObject js = new JSONObject(response).getJSONObject("js");
                              if (js == null) {
                                 break searchFailed;
                              }

                              JSONArray data = js.getJSONArray("data");
                              // An empty page is treated as failure but first resets the category
                              // totals.
                              if (data.length() < 1) {
                                 searchCategory.totalCount = 0;
                                 searchCategory.pageSize = 14;
                                 break searchFailed;
                              }

                              // Totals arrive as strings; a non-numeric value throws
                              // NumberFormatException, which the second catch maps to -1.
                              int totalItems = Integer.parseInt(js.getString("total_items"));
                              int pageSize = Integer.parseInt(js.getString("max_page_items"));
                              searchCategory.totalCount = totalItems;
                              searchCategory.pageSize = pageSize;
                              for (int index = 0; index < data.length(); index++) {
                                 results.add(Episode.fromJson(data.getJSONObject(index), host, searchCategory.title));
                              }
                              break searchDone;
                           } catch (JSONException e) {
                              e.printStackTrace();
                              errorCode = -3;
                           } catch (Exception e) {
                              e.printStackTrace();
                              errorCode = e instanceof IOException ? -2 : -1;
                           }
                           AppUtils.lastStatus = errorCode;
                        }
                        results = null;
                     }

                     try {
                        Log.d("TvSeriesGridAct", "search Request gone for " + this.row + " " + this.page + " " + this.category.totalCount);
                     } catch (Exception e) {
                        e.printStackTrace();
                     }

                     // Results are merged only into the "*" category and only after a successful
                     // search with items. The task then returns without another pass.
                     if (this.category.id.equalsIgnoreCase("*") && results != null && !results.isEmpty()) {
                        this.category.items.addAll(results);
                     }
                     return;
                  }
               }

               CategoryFilter selectedCategory = this.category;
               // While the grid activity holds a pending search, a search category skips the list
               // load.
               if (selectedCategory != null && selectedCategory.isSearch && this.gridActivity.pendingSearch != null) {
                  return;
               }

               try {
                  if (selectedCategory == null) {
                     Vector categories = AppUtils.getSeriesCategories(ActivePortals.mac, ActivePortals.getHost(), ActivePortals.token);
                     // retry with a fresh token after an authorization failure, at most twice
                     if (AppUtils.lastStatus == 403 && ++retries < 3) {
                        refreshToken = true;
                     } else {
                        refreshToken = false;
                     }

                     // An empty category list leaves the registry, the name list and the task's
                     // category unchanged.
                     if (!categories.isEmpty()) {
                        // The shared registry is cleared and refilled while holding
                        // CategoryRegistry.lock.
                        synchronized (CategoryRegistry.lock) {
                           Vector registered = CategoryRegistry.categories;
                           registered.clear();
                           registered.addAll(categories);
                        }

                        this.activity.allCategories.clear();
                        Iterator iterator = categories.iterator();

                        while (iterator.hasNext()) {
                           this.activity.allCategories.add(((CategoryFilter) iterator.next()).title);
                        }

                        // publishProgress hands the adapter rebuild to showCategories on the main
                        // thread, while this thread goes on to load the "All" list.
                        TvSeriesGridActivity.loadCategories(this.activity);
                        this.publishProgress(params);
                        // The task's category switches to the registry's "All" entry, which
                        // onListLoaded later reports. If no such entry exists, no list is loaded.
                        if ((this.category = CategoryRegistry.findByTitle("All")) != null) {
                           Vector list = AppUtils.getSeriesList(ActivePortals.mac, ActivePortals.getHost(), ActivePortals.token, this.category, this.row, this.page);

                           try {
                              // At the top view level, episodes are added in list order until the
                              // first dated, visible one whose daysBetween value against today is
                              // 6 or more. That episode stops the loop and turns off auto-select,
                              // so values 1, 3 and 7 add only the first two. Undated or hidden
                              // entries are skipped.
                              if (this.activity.viewLevel == 0) {
                                 Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

                                 for (int index = 0; index < list.size(); ++index) {
                                    if (((Episode) list.get(index)).addedDate != null && !((Episode) list.get(index)).isHidden) {
                                       // Today is formatted with the activity's own formatter, so
                                       // both dates go through the same pattern.
                                       String now = this.activity.dateFormat.format(calendar.getTime());
                                       String added = ((Episode) list.get(index)).addedDate;
                                       SimpleDateFormat format = this.activity.dateFormat;
                                       if (DateUtils2.daysBetween(added, now, format) >= 6L) {
                                          this.activity.autoSelectEnabled = false;
                                          break;
                                       }

                                       CategoryFilter target = this.category;
                                       Episode episode = (Episode) list.get(index);
                                       target.items.add(episode);
                                    }
                                 }
                              }
                           } catch (Exception e) {
                              e.printStackTrace();
                           }

                           // totalCount becomes the number of items gathered, not a portal total.
                           this.category.totalCount = this.category.items.size();
                        }
                     }
                  } else {
                     Vector list = AppUtils.getSeriesList(ActivePortals.mac, ActivePortals.getHost(), ActivePortals.token, this.category, this.row, this.page);
                     // Below the top view level, the whole page is appended only to the "*"
                     // category, and never when it is a search category.
                     if (this.activity.viewLevel != 0) {
                        if (this.category.id.equalsIgnoreCase("*") && !this.category.isSearch && !list.isEmpty()) {
                           this.category.items.addAll(list);
                        }
                     } else {
                        // Same date cutoff as the "All" load above: the first visible episode 6 or
                        // more days old stops adding and disables auto-select.
                        try {
                           Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

                           for (int index = 0; index < list.size(); ++index) {
                              if (((Episode) list.get(index)).addedDate != null && !((Episode) list.get(index)).isHidden) {
                                 String now = this.activity.dateFormat.format(calendar.getTime());
                                 String added = ((Episode) list.get(index)).addedDate;
                                 SimpleDateFormat format = this.activity.dateFormat;
                                 if (DateUtils2.daysBetween(added, now, format) >= 6L) {
                                    this.activity.autoSelectEnabled = false;
                                    break;
                                 }

                                 CategoryFilter target = this.category;
                                 Episode episode = (Episode) list.get(index);
                                 target.items.add(episode);
                              }
                           }
                        } catch (Exception e) {
                           e.printStackTrace();
                        }

                        this.category.totalCount = this.category.items.size();
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } while (refreshToken);
            return;
         }
         default: {
            // Other modes handshake only when no token is held, with no retry loop.
            TvSeriesGridActivity host = this.activity;
            TvSeriesGridActivity grid = this.gridActivity;
            // Stays set until onListLoaded clears it after the grid update.
            grid.isSecondaryQueueBusy = true;
            if (ActivePortals.token == null) {
               String token = AppUtils.handshake(ActivePortals.mac, ActivePortals.getHost());
               ActivePortals.token = token;
               int status = AppUtils.getProfile(ActivePortals.mac, ActivePortals.getHost(), token, grid);
               if (status == 2 && ActivePortals.portal.requiresLogin) {
                  String mac = ActivePortals.mac;
                  String portalHost = ActivePortals.getHost();
                  GenericPortal portal = ActivePortals.portal;
                  if (!AppUtils.authorize(mac, portalHost, token, portal.username, portal.password) || AppUtils.getProfile(ActivePortals.mac, ActivePortals.getHost(), token, grid) != 0) {
                     return;
                  }
               } else if (status != 0) {
                  return;
               }
            }

            try {
               // The fetched page goes both into the host activity's list and into
               // CategoryRegistry.seriesCache.
               Vector list = AppUtils.getSeriesPage(ActivePortals.mac, ActivePortals.getHost(), ActivePortals.token, this.category, host.seriesType, this.row, this.page, host.lastKnownMac);
               Log.d("TvSeriesGridAct", "doInBackground: size is: " + list.size());
               host.loadedSeries.addAll(list);
               CategoryRegistry.seriesCache.addAll(list);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         }
      }
   }

   /**
    * Runs on the main thread after loadInBackground returns. Mode 0 passes the current category,
    * which may be the "All" entry picked in the background, to the grid activity.
    */
   public final void onListLoaded() {
      TvSeriesGridActivity grid = this.gridActivity;
      switch (this.mode) {
         case 0:
            try {
               grid.onListLoaded(this.category);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return;
         default: {
            CategoryFilter loaded = this.category;
            // A destroyed activity gets no grid update, and its icon queue and busy flag are left
            // as they are.
            if (!grid.isDestroyed) {
               try {
                  Log.d("TvSeriesGridAct", "onMovieListDownloadedAlex: " + loaded.title);
                  // The adapter is built over seasonEpisodeNames on the first completion; later
                  // completions only notify it and redraw the grid.
                  if (grid.gridAdapter == null) {
                     Log.d("TvSeriesGridAct", "onMovieListDownloadedAlex: adapter null");
                     EpisodeGridAdapter adapter = new EpisodeGridAdapter(grid, grid.seasonEpisodeNames);
                     grid.gridAdapter = adapter;
                     grid.episodesGridView.setAdapter(adapter);
                  } else {
                     Log.d("TvSeriesGridAct", "onMovieListDownloadedAlex: adapter not null");
                     grid.gridAdapter.notifyDataSetChanged();
                     grid.episodesGridView.invalidate();
                  }
                  // Removes the first queued icon entry and clears the busy flag before
                  // processIconQueue starts the next one.
                  grid.iconQueue.remove(0);
                  grid.isSecondaryQueueBusy = false;
                  grid.processIconQueue();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            return;
         }
      }
   }

   /**
    * Runs on the main thread for each publishProgress. Only a call made while isRequestingSeasons
    * is set builds a new category adapter over categoryNames and focuses the first row. Clearing
    * the flag keeps later updates from rebuilding it.
    */
   public final void showCategories() {
      switch (this.mode) {
         case 0:
            if (this.activity.isRequestingSeasons) {
               BaseAdapter adapter = new GridAdapter(this.activity, this.activity, this.activity.categoryNames, 8);
               this.activity.categoryListView.setAdapter(adapter);
               adapter.notifyDataSetChanged();
               this.activity.isRequestingSeasons = false;
               this.activity.categoryListView.requestFocus();
               this.activity.categoryListView.setSelection(0);
            }
            return;
         default:
            return;
      }
   }

   @Override
   public final String doInBackground(String... params) {
      loadInBackground(params);
      return null;
   }

   @Override
   public final void onPostExecute(String result) {
      onListLoaded();
   }

   @Override
   public final void onProgressUpdate(String... values) {
      showCategories();
   }
}
