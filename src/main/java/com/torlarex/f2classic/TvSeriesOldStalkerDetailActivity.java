package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.ActionClickListener4;
import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CategoryRegistry;
import app.core.ChannelEntry2;
import app.core.ClickHandler;
import app.core.Episode;
import app.core.FavouritesStore;
import app.core.SeasonGroup;
import app.core.StalkerPortal;
import app.core.TaskRunnable;
import app.core.TvSeriesLoadTask;
import app.core.y12;
import java.util.Vector;

/**
 * The seasons and episodes of one Stalker series on the old Stalker screen, opened from the series
 * grid's long-press "Episodes" option when the advanced Stalker mode is off: a season picked lists
 * its episodes, an episode picked is played (TvSeriesLoadTask 1).
 */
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
    public ListView seasonsListView;
    public ListView episodesListView;
    /** Id of the season whose episodes are listed. */
    public String seasonId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_series_old_stalker_detail);
        HomeActivity.applyImmersiveMode(this);
        try {
            backgroundView = findViewById(R.id.old_series_detail_root);
            contentLayout = (RelativeLayout) findViewById(R.id.old_series_content_layout);
            seasonsListView = (ListView) findViewById(R.id.seasons_listview);
            episodesListView = (ListView) findViewById(R.id.episodes_listview);
            portal = new StalkerPortal();
            Episode item = new Episode();
            item.id = getIntent().getStringExtra("seriesId");
            item.name = getIntent().getStringExtra("name");
            item.description = getIntent().getStringExtra("description");
            item.logo = getIntent().getStringExtra("logo");
            series = item;
            seriesInfo = new SeasonGroup();
            seriesInfo.id = item.id;
            seriesInfo.name = item.name;
            seriesInfo.description = item.description;
            seriesInfo.logo = item.logo;
            seriesInfo.restricted = CategoryRegistry.currentCategory == null ? 0 : CategoryRegistry.currentCategory.censored;
            favouritesDb = new FavouritesStore(this, 0);
            ((TextView) findViewById(R.id.series_name_tv)).setText(item.name);
            Button favButton = (Button) findViewById(R.id.fav_button);
            favButton.setOnClickListener(new ActionClickListener4(13, this, favButton));
            findViewById(R.id.back_button).setOnClickListener(new ClickHandler(this, 0));
            findViewById(R.id.download_button).setOnClickListener(new ClickHandler(this, 1));
            com.bumptech.glide.a.c(this).d(this).o(item.logo).A(new BackgroundTarget(19, this));
            seasonsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    loadEpisodes(position);
                }
            });
            episodesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    playEpisode(position);
                }
            });
            loadSeasons();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Asks the portal for the series' seasons, lists them and opens the first one. */
    public void loadSeasons() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Vector list = AppUtils.getEpisodes(ActivePortals.portalUrl, ActivePortals.macAddress(), ActivePortals.token, null, "0", 0, 0, seriesInfo.id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            seriesData = list;
                            seasonsListView.setAdapter(new ArrayAdapter<>(TvSeriesOldStalkerDetailActivity.this, R.layout.season_listview, R.id.season_tv, names(list)));
                            contentLayout.post(new TaskRunnable(3, TvSeriesOldStalkerDetailActivity.this));
                            if (!list.isEmpty()) {
                                loadEpisodes(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /** Asks the portal for the episodes of the season at position and lists them. */
    public void loadEpisodes(int position) {
        final String id = ((Episode) ((Vector) seriesData).get(position)).id;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Vector list = AppUtils.getEpisodes(ActivePortals.portalUrl, ActivePortals.macAddress(), ActivePortals.token, null, id, 0, 0, seriesInfo.id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            seasonId = id;
                            seasonData = list;
                            episodes.clear();
                            for (Object episode : list) {
                                ChannelEntry2 entry = new ChannelEntry2();
                                entry.name = ((Episode) episode).name;
                                episodes.add(entry);
                            }
                            episodesListView.setAdapter(new ArrayAdapter<>(TvSeriesOldStalkerDetailActivity.this, R.layout.season_listview, R.id.season_tv, names(list)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /** The names of the portal items in list. */
    public static Vector<String> names(Vector list) {
        Vector<String> names = new Vector<>();
        for (Object item : list) {
            names.add(((Episode) item).name);
        }
        return names;
    }

    /** Asks the portal for the link of the episode at position of the listed season, then plays it. */
    public void playEpisode(int position) {
        Episode episode = (Episode) ((Vector) seasonData).get(position);
        episodeTitle = seriesInfo.name + " " + episode.name;
        new TvSeriesLoadTask(this, null, episode, seasonId, seriesInfo.id, position, 1).execute();
    }

    /** Plays url on the series player, titled title. */
    public void playStream(String url, String title) {
        Intent intent = new Intent(this, ExoTvSeriesPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("description", seriesInfo.description);
        intent.putExtra("logo", seriesInfo.logo);
        intent.putExtra("name", title);
        intent.putExtra("orgName", seriesInfo.name);
        intent.putExtra("vodOrSeries", "series");
        intent.putExtra("isM3uSeries", false);
        startActivityForResult(intent, 1002);
    }

    /** Downloads the episode at position through the system download manager. */
    public void downloadEpisode(int position) {
        String url = String.valueOf(episodeLinks.get(position));
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url));
        request.setTitle(String.valueOf(episodes.get(position)));
        ((android.app.DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
    }
}
