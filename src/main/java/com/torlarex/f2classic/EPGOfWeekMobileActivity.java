package com.torlarex.f2classic;

import android.os.Bundle;
import android.view.View;
import app.core.BaseActivity;
import java.util.HashMap;
import java.util.Vector;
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
    public Vector weekDays = new Vector();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_p_g_of_week_mobile);
        HomeActivity.applyImmersiveMode(this);
    }

    public static void parseWeekDays(JSONObject p0, EPGOfWeekMobileActivity p1) {
    }
}
