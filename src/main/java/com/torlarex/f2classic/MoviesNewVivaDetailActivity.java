package com.torlarex.f2classic;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import app.core.VodFile;
import app.core.VodLoadTask;
import java.util.Vector;

/** MoviesNewVivaDetailActivity screen: the fields and calls its helpers use. */
public class MoviesNewVivaDetailActivity extends BaseActivity {

    public Object adapter;
    public Vector allItems = new Vector();
    public View backgroundView;
    public Vector clickedTitles = new Vector();
    public AsyncTask customStreamTask;
    public AsyncTask directStreamTask;
    public boolean isDirectLink;
    public boolean isFilePlaying;
    public BaseAdapter itemAdapter;
    public View itemListView;
    public Vector itemNames = new Vector();
    public Object itemNumber;
    public Vector resultItems = new Vector();
    public ListView resultList;
    public Object seasonNumber;
    public VodFile selectedVodFile;
    public Object serverInfo;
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
}
