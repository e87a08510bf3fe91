package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import app.core.BaseActivity;

/** TvSeriesDetailActivity screen: the fields and calls its helpers use. */
public class TvSeriesDetailActivity extends BaseActivity {

    public View backgroundView;
    public RelativeLayout contentLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_series_detail);
        HomeActivity.applyImmersiveMode(this);
    }
}
