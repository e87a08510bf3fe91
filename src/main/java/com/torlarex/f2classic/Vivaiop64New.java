package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core.BaseActivity;

/**
 * The Stalker movie screen MoviesGridActivity opens for a movie with episodes in pure Stalker
 * mode. It hands the chosen stream to the movie player.
 */
public class Vivaiop64New extends BaseActivity {
    public View backgroundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies_new_viva_detail);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = getWindow().getDecorView();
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
