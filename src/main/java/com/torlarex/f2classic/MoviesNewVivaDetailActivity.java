package com.torlarex.f2classic;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.VodFile;
import app.core.VivaServer;
import app.core.VivaStreamTask;
import app.core.VodLoadTask;
import java.util.Vector;

/** MoviesNewVivaDetailActivity screen: the fields and calls its helpers use. */
public class MoviesNewVivaDetailActivity extends BaseActivity {

    public Object adapter;
    public Vector allItems = new Vector();
    public View backgroundView;
    public Vector clickedTitles = new Vector();
    public VivaStreamTask customStreamTask;
    public VivaStreamTask directStreamTask;
    public boolean isDirectLink;
    public boolean isFilePlaying;
    public BaseAdapter itemAdapter;
    public ListView itemListView;
    public Vector itemNames = new Vector();
    public Object itemNumber;
    public Vector resultItems = new Vector();
    public ListView resultList;
    public Object seasonNumber;
    public VodFile selectedVodFile;
    public VivaServer serverInfo;
    public Object source;
    public Vector vodFiles = new Vector();
    public VodLoadTask vodLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_new_viva_detail);
        HomeActivity.applyImmersiveMode(this);
    }

    public boolean loadChildren(VodFile p0) {
        return false;
    }

    public void showChildren(VodFile p0) {
    }

    /** Opens the movie player on url; the server's type and login are passed along with it. */
    public void playVideo(String portalType, String url, String username, String password, String serverUrl) {
        try {
            Intent intent = new Intent(this, ExoNewMoviesPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("portalType", portalType);
            intent.putExtra("username", username);
            intent.putExtra("password", password);
            intent.putExtra("serverUrl", serverUrl);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
