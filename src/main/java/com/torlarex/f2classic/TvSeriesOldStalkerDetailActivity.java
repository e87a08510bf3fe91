package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.StalkerPortal;
import java.util.Vector;

/** TvSeriesOldStalkerDetailActivity screen: the fields and calls its helpers use. */
public class TvSeriesOldStalkerDetailActivity extends BaseActivity {

    public View backgroundView;
    public RelativeLayout contentLayout;
    public Vector episodeLinks = new Vector();
    public String episodeTitle;
    public Vector episodes = new Vector();
    public app.core.FavouritesStore favouritesDb;
    public StalkerPortal portal;
    public Object seasonData;
    public Object series;
    public Object seriesData;
    public app.core.SeasonGroup seriesInfo;
    public String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_series_old_stalker_detail);
        HomeActivity.applyImmersiveMode(this);
    }

    public void playStream(String p0, String p1) {
    }

    /** Downloads the episode at position through the system download manager. */
    public void downloadEpisode(int position) {
        String url = String.valueOf(episodeLinks.get(position));
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url));
        request.setTitle(String.valueOf(episodes.get(position)));
        ((android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}
