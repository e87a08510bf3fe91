package com.torlarex.f2classic.NsM3u;

import android.widget.TextView;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import app.core.BaseActivity;
import app.core.HistoryDatabase;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.Vector;

/** M3uNormalTvSeriesActivity screen: the fields and calls its helpers use. */
public class M3uNormalTvSeriesActivity extends BaseActivity {

    public View backgroundView;
    public View categoryListView;
    public android.widget.HorizontalScrollView categoryScrollView;
    public TextView countText;
    public int currentPosition;
    public BaseAdapter historyAdapter;
    public HistoryDatabase historyDb;
    public Vector historyItems = new Vector();
    public boolean historyMode;
    public RelativeLayout infoPanel;
    public View itemListView;
    public RelativeLayout searchPanel;
    public RelativeLayout sortPanel;
    public Object totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_normal_tv_series);
        HomeActivity.applyImmersiveMode(this);
    }
}
