package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.CategoriesRequest;
import app.core.ChannelRadioItem;
import app.core.ErrorListener;
import app.core.FocusChangeListener;
import app.core.PlayerStateHandler;
import app.core.RequestError;
import app.core.StringCallback;
import app.core.TabAdapter;
import app.core.Volley;
import app.core.cd;
import org.json.JSONArray;
import org.json.JSONObject;
import app.core.ItemHost;
import app.core.MediaPlayerWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/**
 * TV radio: lists the stations of the radio station list (AppConfig.radioListUrl, asked for by a
 * CategoriesRequest of kind 12) in rows of TabAdapter 12; a click plays the station's stream
 * (AppConfig.radioStreamUrl + its path).
 */
public class RadioPlayerActivity extends BaseActivity implements StringCallback, ErrorListener, AdapterView.OnItemClickListener {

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
    public ListView stationList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_player);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = findViewById(R.id.top_relative_layout);
        searchEdit = findViewById(R.id.search_edit);
        searchInput = searchEdit;
        searchEdit.setOnFocusChangeListener(new FocusChangeListener(11, this));
        stationList = findViewById(R.id.chan_list);
        m3uChannelAdapter = new TabAdapter(this, m3uChannels, 12);
        stationList.setAdapter(m3uChannelAdapter);
        stationList.setOnItemClickListener(this);
        CategoriesRequest request = new CategoriesRequest(this, 0, AppConfig.radioListUrl, this, this, 12);
        request.y = new cd(5000, 1);
        request.w = false;
        Volley.newRequestQueue(this).add(request);
    }

    /** The station list: a JSON array of stations with name and path. */
    @Override
    public void onResult(String response) {
        try {
            JSONArray stations = new JSONArray(response);
            for (int i = 0; i < stations.length(); i++) {
                JSONObject station = stations.getJSONObject(i);
                ChannelRadioItem item = new ChannelRadioItem();
                item.name = station.optString("name");
                item.path = station.optString("path");
                m3uChannels.add(item);
            }
            m3uChannelAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RequestError error) {
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        playStation(AppConfig.radioStreamUrl + ((ChannelRadioItem) m3uChannels.get(position)).path);
    }

    @Override
    public void onDestroy() {
        player = XExoPlayerActivity.closeStream(player);
        super.onDestroy();
    }

    public void searchStalkerChannels(String p0) {
    }

    public void searchM3uChannels(String p0) {
    }

    /** Plays the station's stream, in place of the one that played. */
    public void playStation(String url) {
        if (player != null) {
            player.release();
        }
        trackSelector = new ItemHost(this, null);
        player = XExoPlayerActivity.openStream(this, url, trackSelector);
        player.addListener(new PlayerStateHandler(this, 15));
    }

    public void onSearchFocused() {
    }
}
