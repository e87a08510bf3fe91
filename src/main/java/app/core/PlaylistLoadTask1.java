package app.core;

import android.net.Uri;
import android.os.AsyncTask;

/**
 * Loads the M3U playlist of an Xtream account for M3uPlaylistFragment (mode 0): the server given
 * to execute and the fragment's credentials make the account's get.php playlist address, which
 * DetailsFetchTask then downloads, files and reports on the fragment.
 */
public final class PlaylistLoadTask1 extends AsyncTask<String, Void, String> {
    public final M3uPlaylistFragment owner;
    public final int mode;

    public PlaylistLoadTask1(M3uPlaylistFragment owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    protected String doInBackground(String... params) {
        return address(params[0], String.valueOf(owner.credentials.get("username")), String.valueOf(owner.credentials.get("password")));
    }

    /** The get.php playlist address of an Xtream account on server. */
    public static String address(String server, String username, String password) {
        return server + "/get.php?username=" + Uri.encode(username) + "&password=" + Uri.encode(password) + "&type=m3u_plus&output=ts";
    }

    @Override
    protected void onPostExecute(String url) {
        try {
            new DetailsFetchTask(owner).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
