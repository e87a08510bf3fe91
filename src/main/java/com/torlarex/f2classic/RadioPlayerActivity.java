package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;
import app.core.BaseActivity;
import app.core.ItemHost;
import app.core.MediaPlayerWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/** RadioPlayerActivity screen: the fields and calls its helpers use. */
public class RadioPlayerActivity extends BaseActivity {

    public MediaPlayerWrapper player;
    public ArrayList audioTracks = new ArrayList();
    public View backgroundView;
    public boolean immersiveEnabled;
    public Vector m3uCategories = new Vector();
    public BaseAdapter m3uCategoryAdapter;
    public BaseAdapter m3uChannelAdapter;
    public app.core.ItemList m3uChannelSource;
    public Vector m3uChannels = new Vector();
    public HashMap requestParams = new HashMap();
    public android.widget.EditText searchEdit;
    public boolean searchEnabled;
    public TextView searchInput;
    public Vector stalkerCategories = new Vector();
    public BaseAdapter stalkerCategoryAdapter;
    public BaseAdapter stalkerChannelAdapter;
    public app.core.ItemList stalkerChannelSource;
    public Vector stalkerChannels = new Vector();
    public ArrayList textTracks = new ArrayList();
    public ItemHost trackSelector;
    public ArrayList videoTracks = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_player);
        HomeActivity.applyImmersiveMode(this);
        player = XExoPlayerActivity.openStream(this, getIntent().getStringExtra("url"));
    }

    public void searchStalkerChannels(String p0) {
    }

    public void searchM3uChannels(String p0) {
    }

    public void playStation(String p0) {
    }

    public void onSearchFocused() {
    }
}
