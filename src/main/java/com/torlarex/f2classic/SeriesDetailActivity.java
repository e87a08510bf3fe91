package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.core.BaseActivity;

/** SeriesDetailActivity screen: the fields and calls its helpers use. */
public class SeriesDetailActivity extends BaseActivity {

    public View detailsView;
    public ImageView placeholderImage1;
    public ImageView placeholderImage2;
    public ImageView placeholderImage3;
    public ImageView placeholderImage4;
    public ImageView placeholderImage5;
    public TextView subtitleText;
    public TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        HomeActivity.applyImmersiveMode(this);
    }
}
