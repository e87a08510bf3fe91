package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import app.core.BaseActivity;
import java.util.HashMap;
import java.util.Vector;
import app.core.ChannelEntry;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** EPGOfWeekMobileActivity screen: the fields and calls its helpers use. */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_p_g_of_week_mobile);
        HomeActivity.applyImmersiveMode(this);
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
