package app.core;

import android.os.AsyncTask;
import android.view.View;

import com.torlarex.f2classic.ActorDetailActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Looks up an actor by name (already URL-encoded) on the actor service and hands the reply to the
 * actor screen, which lists the actor's movies. The actor list is disabled while the lookup runs.
 */
public final class ActorInfoTask extends AsyncTask<String, Void, String> {
    public final ActorDetailActivity activity;
    public final View listView;
    public final String actorName;

    public ActorInfoTask(ActorDetailActivity activity, View listView, String actorName) {
        this.activity = activity;
        this.listView = listView;
        this.actorName = actorName;
    }

    @Override
    protected final void onPreExecute() {
        if (listView != null) {
            listView.setEnabled(false);
        }
    }

    @Override
    protected final String doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(AppConstants.actorApiUrl + "search?name=" + actorName).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected final void onPostExecute(String response) {
        if (listView != null) {
            listView.setEnabled(true);
        }
        if (isCancelled() || activity.actorInfoTask != this) {
            return;
        }
        try {
            activity.showActorInfo(actorName, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
