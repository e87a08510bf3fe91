package app.core;

import android.os.AsyncTask;

import com.torlarex.f2classic.MoviesNewVivaDetailActivity;

/**
 * Loads the entries under a folder or season of the Viva detail screen from its server and shows
 * them in the screen's item list. A newer task marks this one cancelled, and a cancelled task
 * shows nothing.
 */
public final class VodLoadTask extends AsyncTask<Object, Void, Boolean> {
    public final MoviesNewVivaDetailActivity owner;
    public final MoviesNewVivaDetailActivity context;
    public final Object serverInfo;
    public final Object source;
    public final VodFile file;
    public volatile boolean cancelled;

    public VodLoadTask(MoviesNewVivaDetailActivity owner, MoviesNewVivaDetailActivity context, Object serverInfo, Object source, VodFile file) {
        this.owner = owner;
        this.context = context;
        this.serverInfo = serverInfo;
        this.source = source;
        this.file = file;
    }

    @Override
    protected final Boolean doInBackground(Object... params) {
        try {
            return !cancelled && owner.loadChildren(file);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected final void onPostExecute(Boolean loaded) {
        if (cancelled || !loaded) {
            return;
        }
        try {
            owner.showChildren(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
