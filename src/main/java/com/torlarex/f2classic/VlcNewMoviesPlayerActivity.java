package com.torlarex.f2classic;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import app.core.ActivePortals;
import app.core.ActivityRef;
import app.core.AppUtils;
import app.core.BannerLoadTask;
import app.core.BaseActivity;
import app.core.CategoryRegistry;
import app.core.FocusChangeListener;
import app.core.ImageSource;
import app.core.MediaLoadTask;
import app.core.MediaPlayerWrapper;
import app.core.Movie;
import app.core.PlayerArgs;
import app.core.RecentDatabase;
import app.core.TaskRunnable;
import java.util.ArrayList;
import java.util.Vector;

/**
 * The VLC movie player of a Stalker portal's movies grid, opened instead of the Exo one when the
 * general utilities page's "Hardware decoder" switch (HW_DECODER_PLAYER) is on. It plays the link
 * the grid resolved, with the movie's name and banner (TaskRunnable 13) in the controls, and lists
 * the movies of the grid's category (MediaLoadTask 5); a picked one's link is asked of the portal
 * and played through TaskRunnable 14. Focus on the seek bar shows the controls
 * (FocusChangeListener 17); they hide five seconds after a start (TaskRunnable 12).
 */
public class VlcNewMoviesPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    /** The movie (its name) and the store of where movies were left. */
    public String movieName;
    public RecentDatabase recentDb;
    public static int defaultMode;
    public Dialog controlsView;
    public Object encryptedMacAddress;
    public Object enteredLicenseKey;
    public boolean invalidateResult;
    public boolean isLongLoading;
    public Object licenseUrl;
    public java.util.Vector pendingIds = new java.util.Vector();
    public boolean seekBarFocused;
    /** The movie's banner: loaded into bannerView when hasBanner is set (TaskRunnable kind 13). */
    public boolean hasBanner;
    public String bannerUrl;
    public android.widget.ImageView bannerView;
    public android.widget.TextView infoNameText;
    public android.view.View titleText;
    public SeekBar seekBar;
    public final Handler handler = new Handler();
    /** The movies of the grid's category, as listed in movieList. */
    public final Vector movies = new Vector();
    public ListView movieList;
    /** The portal's link of the movie picked last in the list. */
    public String pickedUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlc_new_movies_player);
        HomeActivity.applyImmersiveMode(this);
        recentDb = new RecentDatabase(this);
        controlsView = new Dialog(this);
        controlsView.setContentView(R.layout.vlc_movie_controls);
        bannerView = controlsView.findViewById(R.id.vlc_movie_poster);
        titleText = bannerView;
        infoNameText = controlsView.findViewById(R.id.vlc_movie_hint);
        seekBar = findViewById(R.id.vlc_seek_bar);
        seekBar.setOnFocusChangeListener(new FocusChangeListener(17, this));
        movieList = findViewById(R.id.vlc_movie_list);
        movieList.setOnItemClickListener((parent, view, position, id) -> playPicked((Movie) movies.get(position)));
        playMovie(getIntent().getStringExtra("url"), getIntent().getStringExtra("description"), getIntent().getStringExtra("logo"),
                getIntent().getStringExtra("name"), null);
        pendingIds.add(CategoryRegistry.selectedCategory);
        loadNext();
    }

    /** Leaving the player keeps where the movie was left, once its length is known. */
    @Override
    public void onPause() {
        super.onPause();
        RecentDatabase.savePosition(recentDb, movieName, player);
    }

    /**
     * Loads the first page of the first queued category unless a load runs (MediaLoadTask 5 ends
     * by calling this again); with none left, lists the movies loaded.
     */
    public void loadNext() {
        if (isLongLoading) {
            return;
        }
        if (!pendingIds.isEmpty()) {
            new MediaLoadTask(this, this, (ImageSource) pendingIds.get(0), 0, 1, 5).execute();
            return;
        }
        movies.clear();
        movies.addAll(CategoryRegistry.allMovies);
        ArrayList<String> names = new ArrayList<>();
        for (Object movie : movies) {
            names.add(((Movie) movie).name);
        }
        movieList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    /** Asks the portal for the link of the picked movie, then hands it on to TaskRunnable 14. */
    public void playPicked(Movie movie) {
        new Thread(() -> {
            try {
                pickedUrl = AppUtils.requestData(ActivePortals.portalUrl, ActivePortals.getMacAddress(), ActivePortals.token, movie.url, "");
                runOnUiThread(new TaskRunnable(14, new PlayerArgs(this, movie, pickedUrl, null)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Hides the controls unless the seek bar holds the focus. */
    public void hideControls() {
        try {
            if (!seekBarFocused) {
                controlsView.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays url and shows the movie's name, and its banner once loaded, in the controls; label is
     * the movie's description.
     */
    public void playMovie(String url, String label, String image, String name, String extra) {
        try {
            movieName = name;
            infoNameText.setText(name);
            hasBanner = image != null && !image.isEmpty();
            bannerUrl = image;
            new TaskRunnable(13, new BannerLoadTask(this)).run();
            player = XExoPlayerActivity.closeStream(player);
            player = XExoPlayerActivity.openStream(this, url);
            controlsView.show();
            handler.postDelayed(new TaskRunnable(12, new ActivityRef(this)), 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
