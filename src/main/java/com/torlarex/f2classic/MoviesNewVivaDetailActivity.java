package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CategoryRegistry;
import app.core.ItemClickListener2;
import app.core.Movie;
import app.core.Season;
import app.core.VodFile;
import app.core.VivaServer;
import app.core.VivaStreamTask;
import app.core.VodLoadTask;
import com.bumptech.glide.a;
import java.util.Vector;

/**
 * The Stalker movie screen MoviesGridActivity opens for a movie in parts when the pure Stalker
 * mode is off: the parts of the movie the grid selected, each with the link the portal gives for
 * it (create_link with series=N); a picked part plays (ItemClickListener2 19). For a movie with
 * seasons (MoviesSkyDetailActivity) the seasons are listed, and a picked season lists its
 * episodes with their links.
 */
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
    /** The movie the grid selected. */
    public Object source;
    public Vector vodFiles = new Vector();
    public VodLoadTask vodLoadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_new_viva_detail);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = getWindow().getDecorView();
        try {
            a.c(this).d(this).n(Integer.valueOf(R.drawable.back1133)).A(new BackgroundTarget(10, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        source = CategoryRegistry.selectedMovie;
        serverInfo = new VivaServer();
        serverInfo.portalType = AppConfig.portalType;
        serverInfo.serverUrl = ActivePortals.portalUrl;
        itemAdapter = new ArrayAdapter<>(this, R.layout.sky_episodes_grid_items, itemNames);
        itemListView = new ListView(this);
        itemListView.setAdapter(itemAdapter);
        itemListView.setOnItemClickListener(new ItemClickListener2(19, this));
        addContentView(itemListView, new ViewGroup.LayoutParams(-1, -1));
        vodLoadTask = new VodLoadTask(this, this, serverInfo, source, null);
        vodLoadTask.execute();
    }

    /**
     * Off the main thread: the entries under p0. At the top (p0 null) the movie's seasons, or its
     * parts, each with its link; under a season its episodes, each with its link.
     */
    public boolean loadChildren(VodFile p0) {
        Movie movie = (Movie) source;
        if (p0 != null) {
            for (Object number : ((Season) movie.seasons.get(vodFiles.indexOf(p0))).episodes) {
                p0.children.add(part(p0, "Episode No " + number, p0.url, number));
            }
            return true;
        }
        for (int i = 0; movie.seasons != null && i < movie.seasons.size(); i++) {
            VodFile season = new VodFile();
            season.name = ((Season) movie.seasons.get(i)).name;
            season.title = season.name;
            season.type = "season";
            season.url = ((Season) movie.seasons.get(i)).command;
            season.isEpisode = true;
            vodFiles.add(season);
        }
        for (int i = 1; i <= movie.episodeCount; i++) {
            vodFiles.add(part(null, movie.name + " " + i, movie.url, i));
        }
        return true;
    }

    /** A playable entry named name: the link the portal gives for number number of cmd. */
    VodFile part(VodFile parent, String name, String cmd, Object number) {
        VodFile file = new VodFile();
        file.name = name;
        file.title = name;
        file.type = "file";
        file.isFile = true;
        file.parent = parent;
        file.url = AppUtils.link(serverInfo.serverUrl, ActivePortals.getDeviceId(), ActivePortals.token, "vod", cmd, String.valueOf(number));
        return file;
    }

    /** Lists the entries under p0 (null: the top ones). */
    public void showChildren(VodFile p0) {
        itemNames.clear();
        for (Object file : p0 == null ? vodFiles : p0.children) {
            itemNames.add(((VodFile) file).name);
        }
        itemAdapter.notifyDataSetChanged();
        itemListView.setSelection(0);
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
