/*
 * Runs portal requests on a worker thread for several screens, and the integer mode picks both the
 * work and the screen that receives it. doInBackground sends every mode to runTask, which first
 * makes sure a session token exists. It then fetches actor matches, movie pages, movie categories,
 * series episodes, or live categories and channels, and stores the results in CategoryRegistry or
 * on the screen objects. Each publishProgress reaches refreshView on the UI thread so lists can be
 * built or refreshed during the load. onPostExecute reaches applyResult, which for most modes
 * updates adapters, drops the head of the screen's pendingIds and calls loadNext to start the next
 * queued load.
 */
package app.core;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlarex.f2classic.ActorDetailActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.VlcNewMoviesPlayerActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * All three type arguments are String: params are passed unchanged into publishProgress, which
 * refreshView never reads, and the background result is always null.
 */
public final class MediaLoadTask extends AsyncTask<String, String, String>
{

    /**
     * Set by requestStop. Only the do-while loops in loadMultiscreenChannels and
     * loadCategoriesInBackground test it, and only between passes, so a request already under way
     * runs to its end. It is this task's own flag and not AsyncTask.cancel, so onPostExecute still
     * runs afterwards.
     */
    public boolean cancelled;
    /**
     * Holds the owning activity under the first constructor or a VideoInfo under the second; each
     * mode casts it to the type that layout gives it.
     */
    public final Object source;
    /**
     * Not final because mode 3 replaces a null category with the "All" category during a first
     * load, and applyResult then reports that replacement.
     */
    public Object target;
    /**
     * The screen whose busy flags and pending queue are updated. Every mode casts it to one
     * concrete activity class, so a mode paired with a different activity throws
     * ClassCastException wherever the cast runs.
     */
    public final BaseActivity context;
    /**
     * Paging window sent with movie, channel and episode requests. The search requests in modes 0
     * and 3 send only limit.
     */
    public final int offset;
    public final int limit;
    /**
     * 0 searches by actor, 1, 2 and 5 fetch movie pages for three player screens, 3 serves
     * MoviesGridActivity, 4 loads episodes, 6 loads live data for XExoPlayerActivity, and any
     * other value loads the multiscreen channel list.
     */
    public final int mode;

    /**
     * Layout used by modes 0, 1, 2, 3 and 5. They read target as the ImageSource category, and
     * modes 0 and 3 also read source as the activity that owns the results.
     */
    public MediaLoadTask(BaseActivity source, BaseActivity context, ImageSource res, int offset, int limit, int mode) {
        this.mode = mode;
        this.source = source;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.target = res;
    }

    /**
     * Here the roles swap: the first activity becomes target and the VideoInfo becomes source.
     * Mode 4, mode 6 and the default mode read their fields in this layout, and a null VideoInfo
     * makes the live modes load the category list first.
     */
    public MediaLoadTask(BaseActivity source, BaseActivity context, VideoInfo res, int offset, int limit, int mode) {
        this.mode = mode;
        this.target = source;
        this.context = context;
        this.offset = offset;
        this.limit = limit;
        this.source = res;
    }

    /**
     * Runs on the worker thread from doInBackground. A plain return from any branch ends only the
     * background work; onPostExecute, and with it applyResult, still follows, including after a
     * failed login.
     */
    public final void runTask(String... params) {
        switch (mode) {
            case 0: {
                Object res = source;
                // The handshake runs only while no token is stored. The new token is saved before
                // authenticating, so it stays in ActivePortals.token even if authentication fails.
                // Status 0 continues. Status 2 with requiresLogin logs in with the portal
                // credentials and needs a second authenticate to return 0. Any other status,
                // including 2 without requiresLogin, abandons the task.
                if (ActivePortals.token == null) {
                    String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                    ActivePortals.token = token;
                    ActorDetailActivity aa = (ActorDetailActivity) context;
                    int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa);
                    if (status == 2 && ActivePortals.portal.requiresLogin) {
                        if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                                || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa) != 0) {
                            return;
                        }
                    } else if (status != 0) {
                        return;
                    }
                }
                try {
                    ((ActorDetailActivity) res).realnames = ((ActorDetailActivity) res).actorInfo.names;
                    // realnames refers to the same list object as actorInfo.names, so an empty or
                    // null names list skips the search and leaves foundMovies as it was.
                    if (((ActorDetailActivity) res).realnames != null && !((ActorDetailActivity) res).realnames.isEmpty()) {
                        // Names are tried in order until the list runs out, the static foundMovies
                        // holds ten or more, 21 names have been tried (count 0 to 20), or the
                        // screen clears searchEnabled or sets searchCancelled. These flags are
                        // read again before each name, so the screen can stop the search between
                        // requests.
                        for (int count = 0; count < ((ActorDetailActivity) res).realnames.size() && ActorDetailActivity.foundMovies.size() <= 9
                                && count <= 20 && ((ActorDetailActivity) res).searchEnabled && !((ActorDetailActivity) res).searchCancelled; count++) {
                            // Spaces become %20 before trimming, so "Jane Doe" is sent as
                            // "Jane%20Doe". A trailing space has already turned into %20 by then
                            // and is not trimmed.
                            String dummySearchText = ((ActorItem) ((ActorDetailActivity) res).realnames.get(count)).name.replaceAll(" ", "%20").trim();

                            // A null category, or a name that is empty after trimming, skips that
                            // name without sending a request.
                            if (((ImageSource) target) != null && !dummySearchText.isEmpty()) {

                                // Only limit bounds the answer and no offset is sent, so each name
                                // is matched against one first page of results.
                                Vector page = AppUtils.searchMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, limit, dummySearchText);
                                // Set once any title matches in the preferred pass, so the general
                                // pass below is skipped for this name.
                                boolean isSearchListEnd = false;
                                if (page != null) {

                                    // Prefer a match inside the category the actor was opened from
                                    if (((ActorDetailActivity) res).currentVariationSearch != null) {
                                        for (int i = 0; i < page.size(); i++) {
                                            Channel3 movie = (Movie) page.elementAt(i);
                                            try {
                                                // A match needs tag_str1 to equal
                                                // currentVariationSearch exactly and the unencoded
                                                // actor name to occur in the title, both compared
                                                // case-sensitively.
                                                if (((ActorDetailActivity) res).currentVariationSearch.equals(movie.tag_str1) && movie.title.contains(((ActorItem) ((ActorDetailActivity) res).realnames.get(count)).name)) {
                                                    // The tag tests are case-sensitive substring checks
                                                    // for exactly these spellings. A rejected movie is
                                                    // not added but still counts as this name's match.
                                                    if (!movie.tag_str1.contains("adults") && !movie.tag_str1.contains("adult") && !movie.tag_str1.contains("ADULT") && !movie.tag_str1.contains("ADULTS") &&
                                                            !movie.tag_str1.contains("xxx") && !movie.tag_str1.contains("XXX") && !movie.tag_str1.contains("porn") &&
                                                            !movie.tag_str1.contains("PORN") && !movie.tag_str1.contains("18+")) {

                                                        // Each add is followed by one publishProgress, which
                                                        // refreshView turns into a one-item insert after
                                                        // the rows already shown.
                                                        ActorDetailActivity.foundMovies.add(movie);
                                                        publishProgress(params);
                                                    }

                                                    // Reached for rejected movies too: the first
                                                    // matching title ends the scan of this page, so each
                                                    // name adds at most one movie.
                                                    isSearchListEnd = true;
                                                    break;
                                                }
                                            } catch (Exception e) {
                                                // A movie whose fields fail the checks, for example
                                                // a null title or tag, is logged, and the scan moves
                                                // on to the next element.
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // The general pass runs when no preferred category is set or
                                    // the preferred pass found nothing. It matches on the title
                                    // alone and ignores tag_str1.
                                    if (!isSearchListEnd || ((ActorDetailActivity) res).currentVariationSearch == null) {
                                        for (int i = 0; i < page.size(); i++) {
                                            Channel3 movie = (Movie) page.elementAt(i);
                                            try {
                                                if (movie.title.contains(((ActorItem) ((ActorDetailActivity) res).realnames.get(count)).name)) {
                                                    if (!movie.tag_str1.contains("adults") && !movie.tag_str1.contains("adult") && !movie.tag_str1.contains("ADULT") && !movie.tag_str1.contains("ADULTS") &&
                                                            !movie.tag_str1.contains("xxx") && !movie.tag_str1.contains("XXX") && !movie.tag_str1.contains("porn") &&
                                                            !movie.tag_str1.contains("PORN") && !movie.tag_str1.contains("18+")) {
                                                        ActorDetailActivity.foundMovies.add(movie);
                                                        publishProgress(params);
                                                    }

                                                    isSearchListEnd = true;
                                                    break;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures outside the per-movie try, such as a failed request or an element
                    // that is not a Movie, end the search for all remaining names.
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                ExoNewMoviesPlayerActivity aa = (ExoNewMoviesPlayerActivity) context;
                // Set on the worker thread and cleared only in applyResult, so the screen counts
                // as busy for the whole request.
                aa.isLongLoading = true;
                Log.d("ExoNewMoviesPlayerAct", "doInBackground: called movies");
                if (ActivePortals.token == null) {
                    String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                    ActivePortals.token = token;
                    int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa);
                    if (status == 2 && ActivePortals.portal.requiresLogin) {
                        if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                                || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa) != 0) {
                            return;
                        }
                    } else if (status != 0) {
                        return;
                    }
                }

                try {

                    if (((ImageSource) target) != null) {
                        // Passes the page at offset..limit of the target category to
                        // CategoryRegistry.setMovies. A null category skips the request and leaves
                        // the registry as it was.
                        CategoryRegistry.setMovies(AppUtils.getMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, offset, limit));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // Same steps as mode 1; only the activity class that is flagged and authenticated
                // differs.
                ExoVivaMoviesPlayerActivity aa = (ExoVivaMoviesPlayerActivity) context;
                aa.isLongLoading = true;
                Log.d("ExoNewMoviesPlayerAct", "doInBackground: called movies");
                if (ActivePortals.token == null) {
                    String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                    ActivePortals.token = token;
                    int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa);
                    if (status == 2 && ActivePortals.portal.requiresLogin) {
                        if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                                || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa) != 0) {
                            return;
                        }
                    } else if (status != 0) {
                        return;
                    }
                }

                try {

                    if (((ImageSource) target) != null) {
                        CategoryRegistry.setMovies(AppUtils.getMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, offset, limit));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Written as a do-while so an expired session can be renewed and the category request
            // sent again. retry changes only after the category-list request, and every return
            // ends the whole task.
            case 3: {
                ((MoviesGridActivity) context).loading = true;
                boolean retry = false;
                // Counts 403 answers to the category-list request; the limit is applied where it
                // is incremented.
                int variableofSmartAppsExceptions = 0;
                do {
                    // On a retry pass the handshake runs even though a token is stored, and
                    // replaces that token with a fresh one.
                    if (retry || ActivePortals.token == null) {
                        String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                        ActivePortals.token = token;
                        int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, (MoviesGridActivity) context);
                        if (status == 2 && ActivePortals.portal.requiresLogin) {
                            if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                                    || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, (MoviesGridActivity) context) != 0) {
                                return;
                            }
                        } else if (status != 0) {
                            return;
                        }
                    }
                    ImageSource category = (ImageSource) target;

                    // A search category with non-empty encodedSearchText fetches up to limit
                    // matching titles and then ends the task; offset plays no part here.
                    if (category != null && category.searchResult) {
                        String encodedSearchText = ((MoviesGridActivity) source).encodedSearchText;
                        if (encodedSearchText != null && !encodedSearchText.equals("")) {

                            Vector page = AppUtils.searchMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, ((ImageSource) target), limit, ((MoviesGridActivity) source).encodedSearchText);

                            try {

                                Log.d("ClassicNewMovSec", "search Request gone for " + offset + " " + limit + " " + ((ImageSource) target).level);
                                ((MoviesGridActivity) source).updateSearchPageNumber(((ImageSource) target));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The results are kept only when the category id is "*" (compared
                            // ignoring case) and the page has entries. Otherwise the page is
                            // dropped once the page number has been updated.
                            if (((ImageSource) target).id.equalsIgnoreCase("*") && page != null && !page.isEmpty()) {
                                ((ImageSource) target).movies.addAll(page);
                            }
                            // Ends runTask. applyResult then hands this same search category to
                            // onCategoryLoaded.
                            return;
                        }
                    }

                    Object current = target;
                    category = (ImageSource) current;
                    // A search category without text but with a searchCursor pages on from that
                    // cursor and ends the task without the normal page load below.
                    if (category != null && category.searchResult && ((MoviesGridActivity) context).searchCursor != null) {
                        AppUtils.continueSearch(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, ((ImageSource) target), limit, ((MoviesGridActivity) context).searchCursor);
                        return;
                    }

                    try {
                        // With no category yet, this is a first load: fetch the category list,
                        // publish it, then load the first page of the "All" category.
                        if (current == null) {

                            Vector allCategories = AppUtils.getMovieCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                            // The portal answers 403 when the session expired: log in again, at most a few times
                            if (AppUtils.lastStatus == 403 && ++variableofSmartAppsExceptions < 3) {
                                retry = true;
                            } else {
                                retry = false;
                            }
                            // Counter trace: starting from 0, a first and a second 403 set retry
                            // (1 and 2 are below 3), and a third makes it 3 and stops retrying, so
                            // this request is sent at most three times. An empty list skips
                            // everything below and leaves target null.
                            if (!allCategories.isEmpty()) {

                                try {
                                    // The shared list is cleared and refilled while holding
                                    // movieCategoriesLock, so code that synchronizes on the same
                                    // lock sees either the old list or the complete new one.
                                    synchronized (CategoryRegistry.movieCategoriesLock) {

                                        CategoryRegistry.movieCategories.clear();
                                        CategoryRegistry.movieCategories.addAll(allCategories);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                ((MoviesGridActivity) source).loadedCategories.clear();
                                // loadedCategories gets every category title in server order, and
                                // loadCategories then builds the screen's category data from it.
                                Iterator it = allCategories.iterator();
                                while (it.hasNext()) {
                                    VideoInfo e = (ImageSource) it.next();
                                    ((MoviesGridActivity) source).loadedCategories.add(e.title);
                                }
                                MoviesGridActivity.loadCategories((MoviesGridActivity) source);
                                // Publishing before the first page loads lets refreshView build
                                // the category grid on the UI thread while the page request is
                                // still running.
                                publishProgress(params);

                                // Replacing target here means a later pass of the loop, and
                                // applyResult, use the "All" category instead of null. A null
                                // answer skips the page load.
                                target = CategoryRegistry.getMovieCategory("All");

                                if (target != null) {

                                    Vector page = AppUtils.getMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, offset, limit);
                                    try {
                                        // The page is filtered and stored only when categoryIndex
                                        // is 0. For any other index it is fetched and dropped, and
                                        // level is still set from the current movie count.
                                        if (((MoviesGridActivity) source).categoryIndex == 0) {
                                            Calendar c = Calendar.getInstance(Locale.ENGLISH);
                                            // Keep only the leading entries added less than six days ago
                                            for (int jk = 0; jk < page.size(); jk++) {
                                                // Entries with no addedDate, or with skipDateCheck
                                                // set, are passed over: they are neither kept nor
                                                // allowed to stop the scan.
                                                if (((Movie) page.elementAt(jk)).addedDate != null && !((Movie) page.elementAt(jk)).skipDateCheck) {
                                                    // The current time is formatted with the screen's
                                                    // dateFormat, so both dates share one pattern when
                                                    // daysBetween parses them.
                                                    String timenow = ((MoviesGridActivity) source).dateFormat.format(c.getTime());
                                                    // Example: entries aged 2, 5 and 6 days keep the
                                                    // first two. The third fails "< 6", sets allRecent
                                                    // false and stops the scan, so entries after it are
                                                    // never checked, even recent ones.
                                                    if (DateUtils2.daysBetween(((Movie) page.elementAt(jk)).addedDate, timenow, ((MoviesGridActivity) source).dateFormat) < 6) {
                                                        ((ImageSource) target).movies.add((Movie) page.elementAt(jk));
                                                    } else {
                                                        ((MoviesGridActivity) source).allRecent = false;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    ((ImageSource) target).level = ((ImageSource) target).movies.size();
                                }

                            }
                        } else {
                            // A category is already chosen, so only its page at offset..limit is
                            // fetched.
                            Vector page = AppUtils.getMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, offset, limit);

                            if (((MoviesGridActivity) source).categoryIndex != 0) {
                                // Outside index 0 the page is appended only for a non-search
                                // category with id "*" and a non-empty page, and level is left
                                // unchanged on this path.
                                if (((ImageSource) target).id.equalsIgnoreCase("*") && !((ImageSource) target).searchResult && !page.isEmpty()) {
                                    ((ImageSource) target).movies.addAll(page);
                                }
                            } else {

                                try {
                                    // Same recent-entry filter as the first load, appending to
                                    // what the category already holds; level then equals the total
                                    // number of movies kept so far.
                                    Calendar c = Calendar.getInstance(Locale.ENGLISH);
                                    for (int jk = 0; jk < page.size(); jk++) {
                                        if (((Movie) page.elementAt(jk)).addedDate != null && !((Movie) page.elementAt(jk)).skipDateCheck) {
                                            String timenow = ((MoviesGridActivity) source).dateFormat.format(c.getTime());
                                            if (DateUtils2.daysBetween(((Movie) page.elementAt(jk)).addedDate, timenow, ((MoviesGridActivity) source).dateFormat) < 6) {
                                                ((ImageSource) target).movies.add((Movie) page.elementAt(jk));
                                            }
                                            else
                                            {
                                                ((MoviesGridActivity) source).allRecent = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((ImageSource) target).level = ((ImageSource) target).movies.size();
                            }
                        }
                        try {
                            // The page number is updated after either path for any non-null
                            // target, including the "All" category picked on a first load.
                            if ((ImageSource) target != null)
                                ((MoviesGridActivity) source).updateSearchPageNumber(((ImageSource) target));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        // A failure anywhere in the pass is logged, and the loop condition still
                        // decides whether another pass follows.
                        e.printStackTrace();
                    }

                } while (retry);
                return;
            }
            case 4: {
                // Uses the second constructor's layout: source is the series filter, and target is
                // the detail screen that holds the season, the series id and the episode list.
                StalkerTvSeriesDetailActivity mr = (StalkerTvSeriesDetailActivity) context;
                mr.isLoadingList = true;
                if (ActivePortals.token == null) {
                    String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                    ActivePortals.token = token;
                    int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, mr);
                    if (status == 2 && ActivePortals.portal.requiresLogin) {
                        if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)
                                || AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, mr) != 0) {
                            return;
                        }
                    } else if (status != 0) {
                        return;
                    }
                }

                try {
                    // The page for the selected season at offset..limit is appended both to the
                    // screen's episodeslist and to CategoryRegistry.episodes, so both lists grow
                    // by the same items.
                    Vector page = AppUtils.getEpisodes(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (CategoryFilter) source,
                            ((StalkerTvSeriesDetailActivity) target).mSelectedSeason, offset, limit, ((StalkerTvSeriesDetailActivity) target).savedSeriesID);
                    ((StalkerTvSeriesDetailActivity) target).episodeslist.addAll(page);
                    CategoryRegistry.episodes.addAll(page);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            }
            case 5: {
                // Mode 5 is handled in its own method; mode 6 and every value not listed also have
                // their own loaders below.
                loadMovieStream();
                break;
            }
            case 6: {
                loadCategoriesInBackground(params);
                break;
            }
            default: {
                loadMultiscreenChannels(params);
                break;
            }
        }
    }

    /**
     * Default-mode loader for the multiscreen screen. With a category in source it loads that
     * category's channels. With none it loads the live category list, rebuilds the saved order,
     * publishes it, then loads the channels of the first real category. Another pass follows only
     * after a 403 on the category request, and only while requestStop has not been called.
     */
    private void loadMultiscreenChannels(String... params) {
        VideoInfo current;
        Vector allCategories;
        channels_list_for_multiscreen dummy;
        channels_list_for_multiscreen screen = (channels_list_for_multiscreen) context;
        screen.isLoading = true;
        boolean retry = false;
        int variableofSmartAppsExceptions = 0;
        do {
            // Same handshake as in runTask, forced on a retry pass. Here login and the second
            // authenticate are checked in two steps with the same outcome.
            if (retry || ActivePortals.token == null) {
                String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                ActivePortals.token = token;
                int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, screen);
                if (status == 2 && ActivePortals.portal.requiresLogin) {
                    if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)) {
                        return;
                    }
                    if (AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, screen) != 0) {
                        return;
                    }
                } else if (status != 0) {
                    return;
                }
            }

            // source is final, so each pass takes the same branch. retry is set only in the other
            // branch, so with a category given the loop runs once.
            current = (VideoInfo) source;
            if (current != null) {

                allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, current, offset, limit);
                ((channels_list_for_multiscreen) target).execution_no = 1;
                // An empty answer is requested again with the same arguments. execution_no starts
                // at 1 and is raised after calls two to four (1 to 2, 2 to 3, 3 to 4). Call five
                // sees 4, which exceeds 3, and the loop stops, so at most five requests are sent.
                while (allCategories.isEmpty()) {
                    allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, current, offset, limit);
                    if (((channels_list_for_multiscreen) target).execution_no > 3) {
                        break;
                    } else {
                        ((channels_list_for_multiscreen) target).execution_no++;
                    }
                }
                // Only a category titled "ALL" in any case is written to the registry's channel
                // list; channels of other categories are not stored here.
                if (current.title.equalsIgnoreCase("ALL"))
                    CategoryRegistry.setChannels(allCategories);
            } else {

                allCategories = AppUtils.getLiveCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                // The portal answers 403 when the session expired: log in again, at most a few times
                if (AppUtils.lastStatus == 403 && ++variableofSmartAppsExceptions < 3) {
                    retry = true;
                } else
                    retry = false;
                // An empty list ends this pass with nothing published; retry then decides whether
                // a fresh token and another request follow.
                if (!allCategories.isEmpty()) {

                    CategoryRegistry.setCategories(((channels_list_for_multiscreen) target), allCategories);

                    dummy = ((channels_list_for_multiscreen) target);

                    // Rebuild the saved category order from the server list; hidden categories are left out and adult ones go last
                    try {
                        // Runs only when the screen sets needsRearrange and clears that flag at
                        // the end, so later loads keep the order built here. channelCache is
                        // emptied first.
                        if (dummy.needsRearrange) {
                            CategoryRegistry.channelCache.clear();
                            dummy.hiddenCategoriesDb = new HiddenCategoriesDb(dummy, 0);
                            dummy.categoryOrderDb = new CategoryOrderDb(dummy, 3);
                            Vector savedOrder = dummy.categoryOrderDb.getCategories(AppConfig.activePlaylistName);
                            // The saved order is stored per playlist name, and hidden entries from
                            // the "cattable" table carry the playlist name as a prefix.
                            Vector hidden = dummy.hiddenCategoriesDb.getEntries("cattable");
                            Vector categories = dummy.categories;
                            // With no saved order, the stored list is rebuilt as My collection
                            // followed by every server category name, and the shown list mirrors
                            // it. Hidden entries are not applied on this path.
                            if (savedOrder.isEmpty()) {
                                categories.clear();
                                dummy.categoryOrderDb.clearCategories(AppConfig.activePlaylistName);
                                dummy.categoryOrderDb.addCategory(dummy.getResources().getString(R.string.my_collection), AppConfig.activePlaylistName);
                                dummy.categoryOrderDb.addCategories(CategoryRegistry.getCategoryNames(), AppConfig.activePlaylistName);
                                categories.addAll(CategoryRegistry.getCategoryNames());
                                // Inserted at index 0 after addAll, so My collection is always
                                // first in the shown list on this path.
                                categories.add(0, dummy.getResources().getString(R.string.my_collection));
                            } else {
                                Vector adultCategories = dummy.adultCategories;
                                adultCategories.clear();
                                categories.clear();
                                for (String name : (Vector<String>) savedOrder) {
                                    // Drops stored names the server no longer sends, except hidden
                                    // ones and My collection, so a hidden category keeps its
                                    // stored place.
                                    if (!CategoryRegistry.getCategoryNames().contains(name) && !hidden.contains(AppConfig.activePlaylistName + name)
                                            && !name.equals(dummy.getResources().getString(R.string.my_collection))) {
                                        dummy.categoryOrderDb.removeCategory(name, AppConfig.activePlaylistName);
                                    }
                                }
                                savedOrder.clear();
                                // Re-read after the removals so the groups written below see only
                                // the surviving names.
                                savedOrder.addAll(dummy.categoryOrderDb.getCategories(AppConfig.activePlaylistName));
                                // The stored list is cleared and written back in three groups by
                                // call order: new non-adult server names, then the surviving saved
                                // order, then new adult names. Example: saved [My collection,
                                // News] with server [News, Kids, Adult Late] writes Kids, then My
                                // collection and News, then Adult Late.
                                dummy.categoryOrderDb.clearCategories(AppConfig.activePlaylistName);
                                for (String name : (Vector<String>) CategoryRegistry.getCategoryNames()) {
                                    if (!savedOrder.contains(name)) {
                                        // Lower-casing means "Adult", "ADULTS" and "adult" all go
                                        // to adultCategories.
                                        if (!name.toLowerCase().contains("adults") && !name.toLowerCase().contains("adult")) {
                                            dummy.categoryOrderDb.addCategory(name, AppConfig.activePlaylistName);
                                            continue;
                                        }
                                        adultCategories.add(name);
                                    }
                                }
                                dummy.categoryOrderDb.addCategories(savedOrder, AppConfig.activePlaylistName);
                                dummy.categoryOrderDb.addCategories(adultCategories, AppConfig.activePlaylistName);
                                // The shown list is read back from the database, so it holds
                                // exactly what was stored, before hidden entries are removed.
                                categories.addAll(dummy.categoryOrderDb.getCategories(AppConfig.activePlaylistName));
                                try {
                                    // Hidden entries are stored with AppConfig.activePlaylistName in
                                    // front. Only this portal's entries are applied, with the
                                    // prefix stripped so they match the shown names.
                                    for (String name : (Vector<String>) hidden) {
                                        if (name.startsWith(AppConfig.activePlaylistName)) {
                                            categories.remove(name.substring(AppConfig.activePlaylistName.length()));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            dummy.needsRearrange = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Published once the order is final, so refreshView's first-load branch builds
                    // the category adapter from the rearranged list.
                    publishProgress(params);

                    String first = (String) ((channels_list_for_multiscreen) target).categories.get(0);
                    // When TextFormatter.matchesString reports that the first entry is the My
                    // collection string, selection moves to index 1 so that channels load for the
                    // first server category; otherwise index 0 is used.
                    if (TextFormatter.matchesString((channels_list_for_multiscreen) target, R.string.my_collection, first)) {
                        ((channels_list_for_multiscreen) target).selectedCategory = 1;
                    } else {
                        ((channels_list_for_multiscreen) target).selectedCategory = 0;
                    }

                    if (!CategoryRegistry.getCategories().isEmpty()) {

                        allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, CategoryRegistry.getCategory((String) ((channels_list_for_multiscreen) target).categories.get(((channels_list_for_multiscreen) target).selectedCategory)), offset, limit);

                        ((channels_list_for_multiscreen) target).categoryAttempts = 1;

                        // Same empty-answer retry as above, counted in categoryAttempts, with at
                        // most five requests for the selected category.
                        while (allCategories.isEmpty()) {
                            allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, CategoryRegistry.getCategory((String) ((channels_list_for_multiscreen) target).categories.get(((channels_list_for_multiscreen) target).selectedCategory)), offset, limit);
                            if (((channels_list_for_multiscreen) target).categoryAttempts > 3) {
                                break;
                            } else {
                                ((channels_list_for_multiscreen) target).categoryAttempts++;
                            }
                        }


                        // Whatever the last attempt returned, an empty list included, becomes the
                        // registry's channel list.
                        CategoryRegistry.setChannels(allCategories);

                        // Ends the task after the first category and channel load, so a retry flag
                        // set earlier in this pass never starts another pass.
                        return;

                    }
                }

            }
        } while (retry && !cancelled);
    }

    /**
     * Mode 6 counterpart of the multiscreen loader for XExoPlayerActivity. It uses the same
     * handshake, 403 counter and empty-answer retries, but XExoPlayerActivity.rearrangeDatabase
     * rebuilds the order and totalCount records the category size for the position label. The
     * whole loop sits inside one try, so any exception ends the task.
     */
    private void loadCategoriesInBackground(String... params) {
        Vector allCategories;
        VideoInfo current;
        current = (VideoInfo) source;
        XExoPlayerActivity player = (XExoPlayerActivity) context;
        player.isLoading = true;

        boolean retry = false;
        int variableofSmartAppsExceptions = 0;
        try {
            do {
                if (retry || ActivePortals.token == null) {
                    String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
                    ActivePortals.token = token;
                    int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, player);
                    if (status == 2 && ActivePortals.portal.requiresLogin) {
                        if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)) {
                            return;
                        }
                        if (AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, player) != 0) {
                            return;
                        }
                    } else if (status != 0) {
                        return;
                    }
                }

                // A given category loads only its own channels. source is final, so this branch
                // repeats on every pass and retry stays false.
                if (current != null) {

                    allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, current, offset, limit);
                    ((XExoPlayerActivity) target).execution_no = 1;
                    while (allCategories.isEmpty()) {
                        allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, current, offset, limit);
                        if (((XExoPlayerActivity) target).execution_no > 3) {
                            break;
                        } else {
                            ((XExoPlayerActivity) target).execution_no++;
                        }
                    }
                    // totalCount takes the category's level and is shown as the denominator of the
                    // "(index/total)" label in applyResult.
                    try {
                        ((XExoPlayerActivity) target).totalCount = current.level;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (current.title.equalsIgnoreCase("ALL"))
                        CategoryRegistry.setChannels(allCategories);

                } else {

                    allCategories = AppUtils.getLiveCategories(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token);
                    // The portal answers 403 when the session expired: log in again, at most a few times
                    if (AppUtils.lastStatus == 403 && ++variableofSmartAppsExceptions < 3) {
                        retry = true;
                    } else
                        retry = false;
                    if (!allCategories.isEmpty()) {

                        CategoryRegistry.setCategories(((XExoPlayerActivity) target), allCategories);

                        // The order is rebuilt by the screen's own static method before the list
                        // is published; the string argument only labels the call.
                        XExoPlayerActivity.rearrangeDatabase(((XExoPlayerActivity) target), "when first time app load categories");

                        publishProgress(params);


                        // Plain equals against the resource string decides whether index 0 is My
                        // collection and should be skipped.
                        if (((String) ((XExoPlayerActivity) target).categories.get(0)).equals(((XExoPlayerActivity) target).getResources().getString(R.string.my_collection))) {
                            ((XExoPlayerActivity) target).selectedCategory = 1;
                        } else {
                            ((XExoPlayerActivity) target).selectedCategory = 0;
                        }

                        if (!CategoryRegistry.getCategories().isEmpty()) {

                            allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, CategoryRegistry.getCategory((String) ((XExoPlayerActivity) target).categories.get(((XExoPlayerActivity) target).selectedCategory)), offset, limit);

                            ((XExoPlayerActivity) target).categoryAttempts = 1;

                            // Same five-request limit on empty answers as the multiscreen loader,
                            // counted in categoryAttempts.
                            while (allCategories.isEmpty()) {
                                allCategories = AppUtils.getChannels(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, CategoryRegistry.getCategory((String) ((XExoPlayerActivity) target).categories.get(((XExoPlayerActivity) target).selectedCategory)), offset, limit);
                                if (((XExoPlayerActivity) target).categoryAttempts > 3) {
                                    break;
                                } else {
                                    ((XExoPlayerActivity) target).categoryAttempts++;
                                }
                            }


                            CategoryRegistry.setChannels(allCategories);

                            // totalCount comes from the selected category's level, and both the
                            // success and the failure path return, ending the task.
                            try {
                                ((XExoPlayerActivity) target).totalCount = CategoryRegistry.getCategory((String) ((XExoPlayerActivity) target).categories.get(((XExoPlayerActivity) target).selectedCategory)).level;
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                    }
                }
            } while (retry && !cancelled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mode 5 follows the same steps as mode 1 for VlcNewMoviesPlayerActivity, with login and the
     * second authenticate checked in two steps.
     */
    private void loadMovieStream() {
        VlcNewMoviesPlayerActivity aa = (VlcNewMoviesPlayerActivity) context;
        aa.isLongLoading = true;
        Log.d("ExoNewMoviesPlayerAct", "doInBackground: called movies");
        if (ActivePortals.token == null) {
            String token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.getMacAddress());
            ActivePortals.token = token;
            int status = AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa);
            if (status == 2 && ActivePortals.portal.requiresLogin) {
                if (!AppUtils.login(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, ActivePortals.portal.username, ActivePortals.portal.password)) {
                    return;
                }
                if (AppUtils.authenticate(ActivePortals.portalUrl, ActivePortals.getMacAddress(), token, aa) != 0) {
                    return;
                }
            } else if (status != 0) {
                return;
            }
        }

        try {

            if (((ImageSource) target) != null) {
                CategoryRegistry.setMovies(AppUtils.getMovies(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, (ImageSource) target, offset, limit));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every mode, listed or not, only sets cancelled. Nothing is interrupted, and the loops that
     * check the flag stop after their current pass.
     */
    public final void requestStop()
    {
        switch (mode){
            default: {
                cancelled = true;
                break;
            }
            case 0: {
                cancelled = true;
                break;
            }
            case 1: {
                cancelled = true;
                break;
            }
            case 2: {
                cancelled = true;
                break;
            }
            case 3: {
                cancelled = true;
                break;
            }
            case 4: {
                cancelled = true;
                break;
            }
            case 5: {
                cancelled = true;
                break;
            }
            case 6: {
                cancelled = true;
                break;
            }
        }

    }

    /**
     * Every mode, listed or not, takes the same path into runTask, and the returned null goes
     * unchanged to onPostExecute.
     */
    @Override
    public final String doInBackground(String... params) {
        switch (mode){
            default: {
                runTask(params);
                break;
            }
            case 0: {
                runTask(params);
                break;
            }
            case 1: {
                runTask(params);
                break;
            }
            case 2: {
                runTask(params);
                break;
            }
            case 3: {
                runTask(params);
                break;
            }
            case 4: {
                runTask(params);
                break;
            }
            case 5: {
                runTask(params);
                break;
            }
            case 6: {
                runTask(params);
                break;
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after the background work, even after runTask returned early from a
     * failed handshake. Where a screen's invalidateResult is set, the result is dropped and the
     * pending queue is left as it is.
     */
    public final void applyResult() {
        VideoInfo data;
        switch (mode) {
            default: {
                channels_list_for_multiscreen screen = (channels_list_for_multiscreen) context;
                data = (VideoInfo) this.source;
                if (!screen.invalidateResult) {
                    try {
                        BaseAdapter adapter = screen.channelListAdapter;
                        // With no adapter yet, the channel list is created as soon as a category
                        // is known; later results only notify the existing adapter and redraw the
                        // list.
                        if (adapter == null) {
                            if (data == null) {
                                // A task started without a category falls back to the category
                                // selected during the load.
                                data = CategoryRegistry.getCategory((String) screen.categories.get(screen.selectedCategory));
                                try {
                                    // autoPlay is used once: a found category resets playPosition
                                    // to 0, and the flag is cleared whether or not a category was
                                    // found.
                                    if (screen.autoPlay) {
                                        if (data != null) {
                                            screen.playPosition = 0;
                                        }
                                        screen.autoPlay = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (data != null) {
                                screen.channelListAdapter = new ChannelListAdapter(screen, screen);
                                screen.channelListAdapter.setPage(data);
                                screen.channelListView.setAdapter(screen.channelListAdapter);
                            }
                        } else {
                            adapter.notifyDataSetChanged();
                            screen.channelListView.invalidate();
                        }
                        // The finished request is removed from the head of pendingIds before
                        // isLoading is cleared and loadNext starts the next queued one. The modes
                        // that touch the queue all keep this order.
                        screen.pendingIds.remove(0);
                        screen.isLoading = false;
                        screen.loadNext();
                        try {
                            screen.channelsLoaded = true;
                            // If the loading view is already visible, only its start time is
                            // renewed. Otherwise loadingStopped is reset, loadingRunnable is
                            // posted 200 ms ahead on this thread's looper, and the view is shown.
                            if (screen.loadingView.getVisibility() == View.VISIBLE) {
                                screen.loadingStartedAt = SystemClock.uptimeMillis();
                            } else {
                                screen.loadingStopped = false;
                                new Handler().postDelayed(screen.loadingRunnable, 200L);
                                screen.loadingStartedAt = SystemClock.uptimeMillis();
                                screen.loadingView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 0: {
                // Mode 0 has nothing to finish, because its results were delivered one at a time
                // through refreshView.
                break;
            }
            case 1: {
                // Modes 1, 2 and 5 only move the screen's queue on; the movie page is already in
                // CategoryRegistry.
                if (!((ExoNewMoviesPlayerActivity) context).invalidateResult) {
                    try {
                        Log.d("ExoNewMoviesPlayerAct", "onMovieListDownloaded: movies");
                        ((ExoNewMoviesPlayerActivity) context).pendingIds.remove(0);
                        ((ExoNewMoviesPlayerActivity) context).isLongLoading = false;
                        ((ExoNewMoviesPlayerActivity) context).loadNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 2: {
                if (!((ExoVivaMoviesPlayerActivity) context).invalidateResult) {
                    try {
                        Log.d("ExoNewMoviesPlayerAct", "onMovieListDownloaded: movies");
                        ((ExoVivaMoviesPlayerActivity) context).pendingIds.remove(0);
                        ((ExoVivaMoviesPlayerActivity) context).isLongLoading = false;
                        ((ExoVivaMoviesPlayerActivity) context).loadNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 3: {
                // onCategoryLoaded receives target, which after a first load is the "All" category
                // picked in runTask, or null if the category list came back empty.
                try {
                    ((MoviesGridActivity) context).onCategoryLoaded((ImageSource) target);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 4: {
                // The series filter passed as source becomes the page of a new adapter, created
                // only once; later results only notify that adapter.
                CategoryFilter result = (CategoryFilter) this.source;
                if (!((StalkerTvSeriesDetailActivity) context).invalidateResult) {
                    try {
                        if (((StalkerTvSeriesDetailActivity) context).channelListAdapter == null) {
                            if (result != null) {
                                StalkerSeriesAdapter adapter = new StalkerSeriesAdapter(((StalkerTvSeriesDetailActivity) context), ((StalkerTvSeriesDetailActivity) context));
                                ((StalkerTvSeriesDetailActivity) context).channelListAdapter = adapter;
                                adapter.page = result;
                                ((StalkerTvSeriesDetailActivity) context).gridview.setAdapter(adapter);
                            }
                        } else {
                            ((StalkerTvSeriesDetailActivity) context).channelListAdapter.notifyDataSetChanged();
                            ((StalkerTvSeriesDetailActivity) context).gridview.invalidate();
                        }
                        ((StalkerTvSeriesDetailActivity) context).pendingIds.remove(0);
                        ((StalkerTvSeriesDetailActivity) context).isLoadingList = false;
                        ((StalkerTvSeriesDetailActivity) context).loadNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 5: {
                if (!((VlcNewMoviesPlayerActivity) context).invalidateResult) {
                    try {
                        Log.d("ExoNewMoviesPlayerAct", "onMovieListDownloaded: movies");
                        ((VlcNewMoviesPlayerActivity) context).pendingIds.remove(0);
                        ((VlcNewMoviesPlayerActivity) context).isLongLoading = false;
                        ((VlcNewMoviesPlayerActivity) context).loadNext();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 6: {
                data = (VideoInfo) this.source;
                if (!((XExoPlayerActivity) context).invalidateResult) {
                    try {
                        // A refresh requested during the load runs now, before the counter label
                        // and the channel list are updated.
                        if (((XExoPlayerActivity) context).pendingRefresh) {
                            ((XExoPlayerActivity) context).refreshChannels();
                            ((XExoPlayerActivity) context).pendingRefresh = false;
                        }
                        // Position label; for example currentIndex 3 and totalCount 120 show
                        // "(3/120)".
                        if (((XExoPlayerActivity) context).usbCountNumber != null)
                            ((XExoPlayerActivity) context).usbCountNumber.setText("(" + ((XExoPlayerActivity) context).currentIndex + "/" + ((XExoPlayerActivity) context).totalCount + ")");
                        if (((XExoPlayerActivity) context).channelListAdapter == null) {
                            if (data == null) {
                                data = CategoryRegistry.getCategory((String) ((XExoPlayerActivity) context).categories.get(((XExoPlayerActivity) context).selectedCategory));

                                try {
                                    // Autoplay records the category id and title, plays the first
                                    // entry of the category's tags as a Channel3, and is then
                                    // cleared.
                                    if (((XExoPlayerActivity) context).autoPlay) {
                                        if (data != null) {
                                            ((XExoPlayerActivity) context).playPosition = 0;
                                            ((XExoPlayerActivity) context).categoryId = data.id;
                                            ((XExoPlayerActivity) context).categoryTitle = data.title;
                                            Channel3 p = (Channel3) data.tags.get(0);
                                            if (p != null) {
                                                ((XExoPlayerActivity) context).playChannel(p);
                                            }
                                        }
                                        ((XExoPlayerActivity) context).autoPlay = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                            if (data != null) {
                                ((XExoPlayerActivity) context).channelListAdapter = new ChannelListAdapter(((XExoPlayerActivity) context), ((XExoPlayerActivity) context));
                                ((XExoPlayerActivity) context).channelListAdapter.setPage(data);
                                ((XExoPlayerActivity) context).channelListView.setAdapter(((XExoPlayerActivity) context).channelListAdapter);
                            }
                        } else {
                            ((XExoPlayerActivity) context).channelListAdapter.notifyDataSetChanged();
                            ((XExoPlayerActivity) context).channelListView.invalidate();
                        }
                        ((XExoPlayerActivity) context).pendingIds.remove(0);
                        ((XExoPlayerActivity) context).isLoading = false;
                        ((XExoPlayerActivity) context).loadNext();
                        ((XExoPlayerActivity) context).refreshInfo();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }

    /**
     * UI-thread completion hook; applyResult does not take the String result, which is always
     * null.
     */
    @Override
    public final void onPostExecute(String result) {
        applyResult();
    }

    /**
     * Called on the UI thread for each publishProgress. It reads the current state of the screen,
     * not the published values, so several queued updates can see the same latest data.
     */
    public final void refreshView() {
        boolean found;
        channels_list_for_multiscreen dummy;
        VideoInfo current;
        XExoPlayerActivity result;
        Vector playingList;
        switch (mode) {
            default: {
                dummy = (channels_list_for_multiscreen) this.target;
                current = (VideoInfo) this.source;


                // The first update after the categories load only installs the category adapter
                // (the TV layout when AppConfig.isTv is set), gives it focus and selects
                // selectedCategory; the channel list is left for later updates.
                if (dummy.isFirstLoad) {
                    if (AppConfig.isTv) {
                        dummy.categoryList.setAdapter(new LiveCategoryAdapter(dummy, R.layout.f2_premium_live_cat_layout_tv, dummy.categories, 4));
                    } else {
                        dummy.categoryList.setAdapter(new LiveCategoryAdapter(dummy, R.layout.f2_premium_live_cat_layout, dummy.categories, 4));
                    }
                    dummy.categoryList.invalidate();
                    dummy.isFirstLoad = false;
                    dummy.categoryList.requestFocus();
                    dummy.categoryList.setSelection(dummy.selectedCategory);
                } else {

                    if (current == null) {
                        current = CategoryRegistry.getCategory((String) dummy.categories.get(dummy.selectedCategory));
                    }

                    // A new adapter is created once a category is known. An existing one is
                    // refreshed only while isLoading is set, and in any other case the method
                    // returns without redrawing.
                    if (((dummy.channelListAdapter == null) && (current != null))) {
                        dummy.channelListAdapter = new ChannelListAdapter(dummy, dummy);
                        dummy.channelListAdapter.setPage(current);
                        dummy.channelListView.setAdapter(dummy.channelListAdapter);
                    } else if (dummy.channelListAdapter == null || !dummy.isLoading) {
                        return;
                    } else {
                        dummy.channelListAdapter.notifyDataSetChanged();

                    }
                    dummy.channelListView.invalidate();
                }
                break;
            }
            case 0: {

                try {
                    // With no results adapter there is nothing to notify, and the matches stay in
                    // foundMovies.
                    if (((ActorDetailActivity) source).resultsAdapter != null) {
                        playingList = ActorDetailActivity.foundMovies;
                        if (playingList != null) {
                            // Each publishProgress in mode 0 follows exactly one append, so one
                            // item is reported inserted after the rows the adapter already shows.
                            // The search may have appended more before this runs.
                            if (!playingList.isEmpty()) {
                                ((ActorDetailActivity) source).resultsAdapter.notifyItemRangeInserted(((ActorDetailActivity) source).resultsAdapter.getItemCount(), 1);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                break;
            }
            case 3: {
                // The category grid is built only on the first publish from mode 3, then focused
                // with the first category selected.
                if (((MoviesGridActivity) source).isFirstLoad) {
                    BaseAdapter categoryListAdapter = new GridAdapter(((MoviesGridActivity) source), ((MoviesGridActivity) source), ((MoviesGridActivity) source).categoryNames, 6);

                    ((MoviesGridActivity) source).categoryList.setAdapter(categoryListAdapter);
                    categoryListAdapter.notifyDataSetChanged();
                    ((MoviesGridActivity) source).isFirstLoad = false;
                    ((MoviesGridActivity) source).categoryList.requestFocus();
                    ((MoviesGridActivity) source).categoryList.setSelection(0);
                }
                break;
            }
            case 4: {
                break;
            }
            case 5: {
                break;
            }
            case 6: {
                result = (XExoPlayerActivity) this.target;
                current = (VideoInfo) this.source;
                found = result.isFirstLoad;
                Vector categories = result.categories;
                // The first update installs the category tabs, sets the titles, and animates the
                // panels in; the channel list is left alone on this pass.
                if (found) {
                    result.categoryList.setAdapter(new TabAdapter(result, categories, 6));
                    result.categoryList.invalidate();
                    result.isFirstLoad = false;
                    if (categories != null) {
                        try {
                            TextView view = result.categoryNameView;
                            // The name, header and overlay labels all show the selected category's
                            // title. A failure here, such as an index out of range, is logged and
                            // the panel setup continues.
                            if (view != null && result.categoryHeaderView != null) {
                                view.setText("" + (String) categories.get(result.selectedCategory));
                                result.categoryHeaderView.setText("" + (String) categories.get(result.selectedCategory));
                                result.categoryOverlayView.setText("" + (String) categories.get(result.selectedCategory));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The category panel is made visible before its bottom-up animation starts,
                    // and the list panel zooms in at the same time.
                    result.categoryPanel.setVisibility(View.VISIBLE);
                    result.arrowView.setBackgroundResource(R.drawable.c_modern_left_arrow);
                    Animation zoomIn = AnimationUtils.loadAnimation(result.getApplicationContext(), R.anim.tvlist_zoom_in);
                    result.listPanel.startAnimation(zoomIn);
                    Animation bottomUp = AnimationUtils.loadAnimation(result.getApplicationContext(), R.anim.bottom_up);
                    result.categoryPanel.startAnimation(bottomUp);
                    result.categoryList.requestFocus();
                    try {
                        // 96dp from the top, converted to pixels
                        int topPx = (int) (96 * result.getResources().getDisplayMetrics().density + 0.5F);
                        // Adding 0.5 before the cast rounds to the nearest pixel: density 2.0
                        // gives 192, and density 1.33 gives 127.68 + 0.5, cast to 128 rather than
                        // 127.
                        result.categoryList.setSelectionFromTop(result.selectedCategory, topPx);
                    } catch (Exception e) {
                        // the list keeps its current position
                    }
                    // Leaves the channel list untouched on the first-load pass.
                    break;
                }

                if (current == null) {
                    current = CategoryRegistry.getCategory((String) categories.get(result.selectedCategory));
                }

                BaseAdapter adapter = result.channelListAdapter;
                if (adapter == null && current != null) {
                    result.channelListAdapter = new ChannelListAdapter(result, result);
                    result.channelListAdapter.setPage(current);
                    result.channelListView.setAdapter(result.channelListAdapter);
                } else {
                    // With no adapter, or once loading has finished, nothing is redrawn.
                    if (adapter == null || !result.isLoading) {
                        break;
                    }
                    adapter.notifyDataSetChanged();
                }
                result.channelListView.invalidate();
                break;
            }
        }
    }

    @Override
    public final void onProgressUpdate(String... params) {
        // Runs on the UI thread for every publishProgress call made in runTask and its helpers.
        refreshView();
    }

}
