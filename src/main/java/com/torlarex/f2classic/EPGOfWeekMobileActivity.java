package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import app.core.BaseActivity;
import java.util.HashMap;
import java.util.Vector;
import app.core.Channel3;
import app.core.ChannelEntry;
import app.core.ItemPage;
import app.core.LinkResolver;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A Stalker channel's programmes over the portal's week, a day at a time. */
public class EPGOfWeekMobileActivity extends BaseActivity {

    public View backgroundView;
    public Object epgRangeEnd;
    public Object epgRangeStart;
    public Runnable onProgramsLoaded;
    public Runnable onWeekLoaded;
    public HashMap programCache = new HashMap();
    public Object selectedDay;
    public Object selectedDayIndex;
    /** Null until the week list is loaded (LinkResolver mode 0 then fetches it). */
    public Vector weekDays;

    public ListView dayList;
    public ListView programList;
    /** The channel whose week is listed (extra "chid"). */
    public Channel3 channel = new Channel3();

    /** The portal's week (LinkResolver mode 0), then the programmes of its current day. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_p_g_of_week_mobile);
        HomeActivity.applyImmersiveMode(this);
        dayList = findViewById(R.id.epg_week_days);
        programList = findViewById(R.id.epg_week_programs);
        channel.id = getIntent().getIntExtra("chid", 0);
        onWeekLoaded = new Runnable() {
            @Override
            public void run() {
                showWeek();
            }
        };
        onProgramsLoaded = new Runnable() {
            @Override
            public void run() {
                showPrograms();
            }
        };
        dayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                showDay(position);
            }
        });
        new Thread(new LinkResolver(this, this, null, channel, null)).start();
    }

    /** The days of the week; the current one is listed. */
    public void showWeek() {
        try {
            Vector names = new Vector();
            for (Object day : weekDays) {
                names.add(((ChannelEntry) day).name);
            }
            dayList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, names));
            showDay(selectedDayIndex == null ? 0 : (Integer) selectedDayIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The day's programmes: from the cache, else asked for from the first page on. */
    public void showDay(int index) {
        selectedDayIndex = index;
        selectedDay = ((ChannelEntry) weekDays.get(index)).dateKey;
        if (programCache.containsKey(selectedDay)) {
            showPrograms();
        } else {
            new Thread(new LinkResolver(this, this, (String) selectedDay, channel, "1")).start();
        }
    }

    /** Asks for the next page until the day is complete, then lists "HH:mm - HH:mm  name" rows. */
    public void showPrograms() {
        try {
            ItemPage page = (ItemPage) programCache.get(selectedDay);
            if (page == null) {
                return;
            }
            if (page.items.size() < page.totalItems) {
                new Thread(new LinkResolver(this, this, (String) selectedDay, channel, String.valueOf(page.items.size() / page.pageSize + 1))).start();
                return;
            }
            Vector lines = new Vector();
            for (Object programme : page.items) {
                lines.add(((JSONObject) programme).optString("t_time") + " - " + ((JSONObject) programme).optString("t_time_to") + "  " + ((JSONObject) programme).optString("name"));
            }
            programList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, lines));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The days of the portal's get_week reply: one ChannelEntry per "js" entry, f_human as its
     * name and date, f_mysql as its key, and today (1 for the current day) as current.
     */
    public static Vector parseWeekDays(JSONObject json, EPGOfWeekMobileActivity activity) throws JSONException {
        Vector days = new Vector();
        JSONArray js = json.getJSONArray("js");
        for (int i = 0; i < js.length(); i++) {
            JSONObject entry = js.getJSONObject(i);
            ChannelEntry day = new ChannelEntry();
            day.name = entry.optString("f_human");
            day.date = day.name;
            day.dateKey = entry.optString("f_mysql");
            day.current = entry.optInt("today");
            days.add(day);
        }
        return days;
    }
}
