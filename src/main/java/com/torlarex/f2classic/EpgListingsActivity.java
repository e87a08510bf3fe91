package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import app.core.BaseActivity;
import java.util.HashMap;

/** EpgListingsActivity screen: the fields and calls its helpers use. */
public class EpgListingsActivity extends BaseActivity {

    public View backgroundView;
    public View popupView;
    public HashMap requestParams = new HashMap();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_listings);
        HomeActivity.applyImmersiveMode(this);
    }
}
