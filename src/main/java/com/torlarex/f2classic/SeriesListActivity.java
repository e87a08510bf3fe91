package com.torlarex.f2classic;

import android.os.Bundle;
import app.core.BaseActivity;

/** SeriesListActivity screen: the fields and calls its helpers use. */
public class SeriesListActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);
        HomeActivity.applyImmersiveMode(this);
    }

    public boolean isCategoryLocked(String p0) {
        return false;
    }
}
