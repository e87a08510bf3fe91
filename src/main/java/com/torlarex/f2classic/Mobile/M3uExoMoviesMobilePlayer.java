package com.torlarex.f2classic.Mobile;

import android.os.Bundle;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;

import app.core.BaseActivity;
import app.core.MediaPlayerWrapper;

/** The mobile player of a series episode, as the series detail screen starts it: plays its url. */
public class M3uExoMoviesMobilePlayer extends BaseActivity {
    public MediaPlayerWrapper player;
    public String streamUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_exo_movies_mobile_player);
        streamUrl = getIntent().getStringExtra("url");
        player = XExoPlayerActivity.openStream(this, streamUrl);
    }

    @Override
    public void onDestroy() {
        player = XExoPlayerActivity.closeStream(player);
        super.onDestroy();
    }
}
