package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** MoviesActivity screen: the fields and calls its helpers use. */
public class MoviesActivity extends BaseActivity {

    public static Object currentEpisodeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        HomeActivity.applyImmersiveMode(this);
    }
}
