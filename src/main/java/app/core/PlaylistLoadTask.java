package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.HomeActivity;

import java.util.HashMap;

/**
 * Loads the M3U playlist at the given address for the home screen (mode 1): its live channels,
 * movies and series go into AppData, then the home screen is refreshed. activated says whether
 * the playlist is the activated server's stored one (true) or an uploaded one (false).
 */
public final class PlaylistLoadTask extends AsyncTask<String, Void, Boolean> {
    public final HomeActivity activity;
    public final boolean activated;
    public final int mode;

    public PlaylistLoadTask(HomeActivity activity, boolean activated, int mode) {
        this.activity = activity;
        this.activated = activated;
        this.mode = mode;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        try {
            new M3uParser().parse(params[0], new HashMap());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean loaded) {
        try {
            AppConfig.isPlaylistLoaded = loaded && (AppData.liveChannels.size() > 0 || AppData.movies.size() > 0 || AppData.series.size() > 0);
            HomeActivity.refreshHome(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
