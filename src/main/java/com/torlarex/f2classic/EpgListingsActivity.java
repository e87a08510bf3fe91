package com.torlarex.f2classic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.CategoriesRequest;
import app.core.ErrorListener;
import app.core.ItemPage;
import app.core.RequestError;
import app.core.RequestQueue;
import app.core.StringCallback;
import app.core.Volley;
import app.core.cd;

/**
 * The full EPG listing of one channel (extra "chid"): an Xtream panel's simple data table, or a
 * Stalker portal's programmes of the catch-up days. A programme with
 * an archive plays in CatchupNewPlayerActivity, through the Xtream timeshift URL or the portal's
 * tv_archive link.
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
        if (AppConfig.portalType.equals("stalker")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadStalkerListing();
                }
            }).start();
            return;
        }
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

    /** Runs off the main thread: every page of each day from the oldest catch-up day to today. */
    public void loadStalkerListing() {
        final Vector found = new Vector();
        try {
            // CatchUpTvActivity sends "duration" in hours; the catch-up grid (CUPSMwax43) sends the
            // channel's name, whose channel holds its days.
            int days = getIntent().hasExtra("duration") ? getIntent().getIntExtra("duration", 0) / 24
                    : Integer.parseInt(((app.core.Channel2) app.core.Channel2.byName.get(getIntent().getStringExtra("chNameIs"))).archiveDuration);
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            for (int d = days; d >= 0; d--) {
                String day = dayFormat.format(new Date(System.currentTimeMillis() - d * 86400000L));
                for (int p = 1; ; p++) {
                    ItemPage page = AppUtils.fetchEpgPage(ActivePortals.mac, ActivePortals.host(), ActivePortals.token, channelId, day, "" + p, null, null);
                    if (page == null || page.items.isEmpty()) break;
                    found.addAll(page.items);
                    if (p * page.pageSize >= page.totalItems) break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showListing(found);
            }
        });
    }

    @Override
    public void onResult(String response) {
        try {
            JSONArray list = new JSONObject(response).getJSONArray("epg_listings");
            Vector found = new Vector();
            for (int i = 0; i < list.length(); i++) {
                JSONObject programme = list.getJSONObject(i);
                // The panel sends the title base64-encoded; kept as the Stalker "name".
                programme.put("name", new String(Base64.decode(programme.optString("title"), 0), "UTF-8"));
                programme.put("time", programme.optString("start"));
                found.add(programme);
            }
            showListing(found);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showListing(Vector found) {
        programmes.clear();
        programmes.addAll(found);
        Vector lines = new Vector();
        for (Object programme : found) {
            lines.add(((JSONObject) programme).optString("time") + "  " + ((JSONObject) programme).optString("name"));
        }
        listingsView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, lines));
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
            final JSONObject programme = (JSONObject) programmes.get(position);
            if (programme.optInt("mark_archive") == 1) {
                // The portal's link for the programme's recording, asked for off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String url = AppUtils.link(ActivePortals.portalUrl, ActivePortals.mac, ActivePortals.token, "tv_archive", "auto /media/" + programme.optString("id") + ".mpg", "");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                play(url, programme.optString("name"), programme.optLong("duration") / 60);
                            }
                        });
                    }
                }).start();
                return;
            }
            if (programme.optInt("has_archive") != 1) {
                return;
            }
            long minutes = (programme.getLong("stop_timestamp") - programme.getLong("start_timestamp")) / 60;
            // "2024-05-01 20:00:00" becomes "2024-05-01:20-00"
            String start = programme.getString("start").substring(0, 16).replace(' ', ':').replaceFirst(":(\\d\\d)$", "-$1");
            String url = AppConfig.serverUrl + "/timeshift/" + AppConfig.username + "/" + AppConfig.password + "/" + minutes + "/" + start + "/" + channelId + ".ts";
            play(url, programme.optString("name"), minutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void play(String url, String name, long minutes) {
        Intent intent = new Intent(this, CatchupNewPlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("name", name);
        intent.putExtra("selProgramDuration", String.valueOf(minutes));
        startActivity(intent);
    }
}
