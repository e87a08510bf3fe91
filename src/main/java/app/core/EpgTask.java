package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/** Started at the end of the live player's onCreate (mode 1): once the lists are up, the EPG of the channels below the selection is loaded. */
public final class EpgTask extends AsyncTask<String, Void, String> {
    public final XExoPlayerM3UActivity activity;
    public final int mode;

    public EpgTask(XExoPlayerM3UActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected final String doInBackground(String... params) {
        return "";
    }

    @Override
    protected final void onPostExecute(String result) {
        try {
            activity.loadNextEpg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
