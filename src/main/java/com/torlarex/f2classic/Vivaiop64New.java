package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.CategoryRegistry;
import app.core.Movie;
import app.core.PlayerArgs;
import app.core.TaskRunnable;

/**
 * The Stalker movie screen MoviesGridActivity opens for a movie with episodes in pure Stalker
 * mode: it lists the parts of the movie the grid selected, and the picked part's link goes to the
 * movie player (TaskRunnable 9).
 */
public class Vivaiop64New extends BaseActivity {
    public View backgroundView;
    public Movie movie;
    public ListView partList;
    /** The portal's link of the part picked last. */
    public String partUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_new_viva_detail);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = getWindow().getDecorView();
        movie = CategoryRegistry.selectedMovie;
        ArrayList<String> parts = new ArrayList<>();
        for (int i = 1; movie != null && i <= movie.episodeCount; i++) {
            parts.add(movie.name + " " + i);
        }
        partList = new ListView(this);
        partList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, parts));
        partList.setOnItemClickListener((parent, view, position, id) -> playPart(position + 1));
        addContentView(partList, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Asks the portal for the link of part number part, then hands it on to the player. */
    public void playPart(int part) {
        new Thread(() -> {
            try {
                partUrl = AppUtils.link(ActivePortals.portalUrl, ActivePortals.getDeviceId(), ActivePortals.token, "vod", movie.url, String.valueOf(part));
                runOnUiThread(new TaskRunnable(9, new PlayerArgs(this, movie, partUrl, null)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /** Opens the movie player on url; label is the movie's description, image its logo. */
    public void startPlayer(int id, String url, String label, String image, String name) {
        try {
            Intent intent = new Intent(this, ExoVivaMoviesPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("description", label);
            intent.putExtra("logo", image);
            intent.putExtra("name", name);
            intent.putExtra("orgName", name);
            intent.putExtra("vodOrSeries", "vod");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
