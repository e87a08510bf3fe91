/*
 * Runs a series-item fetch off the main thread and then hands the first result to a follow-up task
 * bound to the calling screen. doInBackground calls fetchData, which stores the list from
 * AppUtils.fetchSeriesItems in results, using the portal URL, current portal and session token
 * held statically by ActivePortals. onPostExecute then calls launchPlayer on the main thread,
 * which reads results. The mode field picks the concrete activity class and follow-up task, while
 * all three switch arms of the fetch are identical. Failures are printed and swallowed at each
 * stage, so a failed fetch simply launches nothing.
 */
package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;

import java.util.Vector;

public final class MediaFetchTask extends AsyncTask<Integer, String, String> {
    public final BaseActivity activity;
    public final CategoryFilter config;
    public final Episode request;
    public final String streamId;

    /**
     * Written by fetchData on the background thread and read by launchPlayer on the main thread;
     * stays null when the fetch throws.
     */
    public Vector<SeasonGroup> results;
    public final String outputPath;
    public final int mode; // selects which activity type launchPlayer hands the result to

    /**
     * Only stores its arguments; the fetch does not start until execute is called on the task.
     */
    public MediaFetchTask(BaseActivity baseActivity2, CategoryFilter categoryFilter, Episode episode, String str, String str2, int mode) {
        this.mode = mode;
        this.activity = baseActivity2;
        this.config = categoryFilter;
        this.request = episode;
        this.streamId = str;
        this.outputPath = str2;
    }

    /**
     * The Integer arguments are ignored and the return value is always the empty string, which
     * onPostExecute also ignores.
     */
    @Override
    public final String doInBackground(Integer... numArr) {
        switch (mode) {
            case 0: {
                fetchData();
                return "";
            }
            case 1: {
                fetchData();
                return "";
            }
            default: {
                fetchData();
                return "";
            }
        }
    }

    @Override
    public final void onPostExecute(String str) {
        switch (mode) {
            case 0: {
                launchPlayer();
                break;
            }
            case 1: {
                launchPlayer();
                break;
            }
            default: {
                launchPlayer();
                break;
            }
        }
    }

    // Every mode runs the same fetch
    public final void fetchData() {
        switch (mode) {
            case 0: {
                try {
                    this.results = AppUtils.fetchSeriesItems(ActivePortals.portalUrl, ActivePortals.current(), ActivePortals.token, this.config, this.request, this.streamId, this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                try {
                    this.results = AppUtils.fetchSeriesItems(ActivePortals.portalUrl, ActivePortals.current(), ActivePortals.token, this.config, this.request, this.streamId, this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                try {
                    this.results = AppUtils.fetchSeriesItems(ActivePortals.portalUrl, ActivePortals.current(), ActivePortals.token, this.config, this.request, this.streamId, this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    // Starts a follow-up task for the first result; each mode casts the activity to its own
    // concrete class and passes the media path and the output path to execute()
    public final void launchPlayer() {
        switch (mode) {
            case 0: {
                Vector<SeasonGroup> vector = this.results;
                // Null covers a fetch that threw and empty covers a fetch that found nothing;
                // either way no follow-up task starts.
                if (vector == null || vector.isEmpty()) return;
                // If the activity is not the concrete class cast to here, the ClassCastException
                // is printed and nothing runs.
                try {
                    // The path is built from the first group's mediaId, so mediaId 42 gives
                    // "/media/42.mpg"; the output path is passed unchanged as the second argument.
                    new ExoPlayerTask((ExoTvSeriesPlayerActivity)this.activity)
                        .execute("/media/" + this.results.get(0).mediaId + ".mpg", this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 1: {
                Vector<SeasonGroup> vector = this.results;
                if (vector == null || vector.isEmpty()) return;
                try {
                    // Same launch as mode 0 but through DetailsFetchTask, constructed with the
                    // constant 9 alongside the activity.
                    new DetailsFetchTask((StalkerTvSeriesDetailActivity)this.activity, 9)
                        .execute("/media/" + this.results.get(0).mediaId + ".mpg", this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Vector<SeasonGroup> vector = this.results;
                if (vector == null || vector.isEmpty()) return;
                try {
                    // Any mode other than 0 and 1 lands here, using DetailsFetchTask with the constant
                    // 11.
                    new DetailsFetchTask((TvSeriesGridActivity)this.activity, 11)
                        .execute("/media/" + this.results.get(0).mediaId + ".mpg", this.outputPath);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
