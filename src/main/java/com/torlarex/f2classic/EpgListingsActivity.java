package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AppConfig;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CategoriesRequest;
import app.core.ErrorListener;
import app.core.RequestError;
import app.core.RequestQueue;
import app.core.StringCallback;
import app.core.Volley;
import app.core.cd;

/**
 * The full EPG listing of one Xtream channel (extra "chid"): asks the panel for the channel's
 * simple data table, lists the programmes, and a programme with an archive plays through the
 * timeshift URL in CatchupNewPlayerActivity.
 */
public class EpgListingsActivity extends BaseActivity implements StringCallback, ErrorListener, AdapterView.OnItemClickListener {

    public View backgroundView;
    public View popupView;
    public HashMap requestParams = new HashMap();
    public ListView listingsView;
    public String channelId;
    /** The programmes of the listing, as the panel sends them. */
    public final Vector programmes = new Vector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epg_listings);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = findViewById(R.id.main_relative_layout);
        try {
            com.bumptech.glide.a.c(this).d(this).n(R.drawable.back1133).A(new BackgroundTarget(4, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        listingsView = findViewById(R.id.epg_list);
        listingsView.setOnItemClickListener(this);
        channelId = String.valueOf(getIntent().getExtras().get("chid"));
        requestParams.put("username", AppConfig.username);
        requestParams.put("password", AppConfig.password);
        requestParams.put("action", "get_simple_data_table");
        requestParams.put("stream_id", channelId);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        CategoriesRequest request = new CategoriesRequest(this, 1, AppConfig.serverUrl + AppConfig.apiPath, this, this, 1);
        request.y = new cd(10000, 1);
        request.w = false;
        requestQueue.add(request);
    }

    @Override
    public void onResult(String response) {
        try {
            JSONArray list = new JSONObject(response).getJSONArray("epg_listings");
            Vector lines = new Vector();
            programmes.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject programme = list.getJSONObject(i);
                programmes.add(programme);
                lines.add(programme.optString("start") + "  " + new String(Base64.decode(programme.optString("title"), 0), "UTF-8"));
            }
            listingsView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, lines));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(RequestError error) {
        try {
            Toast.makeText(this, "" + error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A programme with an archive plays from its start, for its length in minutes. */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            JSONObject programme = (JSONObject) programmes.get(position);
            if (programme.optInt("has_archive") != 1) {
                return;
            }
            long minutes = (programme.getLong("stop_timestamp") - programme.getLong("start_timestamp")) / 60;
            // "2024-05-01 20:00:00" becomes "2024-05-01:20-00"
            String start = programme.getString("start").substring(0, 16).replace(' ', ':').replaceFirst(":(\\d\\d)$", "-$1");
            String url = AppConfig.serverUrl + "/timeshift/" + AppConfig.username + "/" + AppConfig.password + "/" + minutes + "/" + start + "/" + channelId + ".ts";
            Intent intent = new Intent(this, CatchupNewPlayerActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("name", new String(Base64.decode(programme.optString("title"), 0), "UTF-8"));
            intent.putExtra("selProgramDuration", String.valueOf(minutes));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
