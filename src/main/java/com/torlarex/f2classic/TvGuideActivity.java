package com.torlarex.f2classic;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.ArchiveUrlTask;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.ChannelEntry;
import app.core.ContentListAdapter;
import app.core.DetailsFetchTask;
import app.core.EpisodeAdapter;
import app.core.FocusChangeListener;
import app.core.ItemPage;
import app.core.ProgramItemData;
import app.core.ProgramListPage;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;
import org.json.JSONObject;

/**
 * The TV guide of a Stalker portal: the days of the week back to today, a page of the portal's
 * channels (epg get_data_table, DetailsFetchTask 10) and the picked channel's programmes of the
 * picked day (epg get_simple_data_table, parsed by ProgramListPage). A programme in the archive
 * plays through its tv_archive link (ArchiveUrlTask, then DeferredAction 25 opens the catch-up
 * player).
 */
public class TvGuideActivity extends BaseActivity {

    public View backgroundView;
    public String category;
    public EpisodeAdapter channelAdapter;
    public String channelCategory;
    public Object channelId;
    public int channelIndex;
    public Object channelKey;
    public ListView channelList;
    public boolean channelLoaded;
    public String channelName;
    public String channelNumber;
    public View channelOverlay;
    public RelativeLayout channelPanel;
    /** Loads the chosen channel once the channel keys have rested for 500 ms. */
    public final Runnable channelTask = new app.core.TvGuideUpdater(this, 3);
    public Vector channels = new Vector();
    public boolean clockStopped;
    /** Refreshes the day, date and time texts every 20 s. */
    public final Runnable clockTask = new app.core.TvGuideUpdater(this, 1);
    public Object currentAction;
    public int currentIndex;
    public int currentPage;
    public String dateParam;
    public TextView dateText;
    public TextView dayText;
    public ItemPage epgPage;
    public boolean firstLoad;
    public Object firstQueryParam;
    public Handler focusHandler = new Handler();
    public Runnable focusTask;
    public View headerView;
    public int highlightPosition;
    public String initialCategory;
    public int initialPage;
    public int initialPosition;
    public boolean isJumping;
    public Object jumpAction;
    public long lastChannelKeyTime;
    public Object lastItemAction;
    public long lastKeyTime;
    public Object pageCount;
    public TextView pageLabel;
    public View popupView;
    public ListView programList;
    public boolean ready;
    public boolean reloadRequested;
    public android.graphics.Point screenSize;
    public Object secondQueryParam;
    public Object selectedProgramDate;
    public String selectedProgramDuration;
    public String selectedProgramTime;
    public boolean syncPageNumber;
    public TextView timeText;
    /** The days the guide shows (ChannelEntry with date and dateKey "yyyy-MM-dd"), today last. */
    public final Vector days = new Vector();
    public ListView dayList;
    /** The channel whose programmes are shown, and its programmes of dateParam. */
    public ChannelEntry selectedChannel;
    public ProgramListPage programPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_guide);
        HomeActivity.applyImmersiveMode(this);
        backgroundView = findViewById(R.id.tv_guide_root);
        try {
            com.bumptech.glide.a.c(this).d(this).n(R.drawable.back1133).A(new BackgroundTarget(17, this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerView = findViewById(R.id.tv_guide_header);
        dayText = findViewById(R.id.tv_guide_day);
        dateText = findViewById(R.id.tv_guide_date);
        timeText = findViewById(R.id.tv_guide_time);
        pageLabel = findViewById(R.id.tv_guide_page);
        dayList = findViewById(R.id.tv_guide_days);
        channelPanel = findViewById(R.id.tv_guide_channel_panel);
        channelList = findViewById(R.id.tv_guide_channels);
        programList = findViewById(R.id.tv_guide_programs);
        channelOverlay = findViewById(R.id.tv_guide_channel_overlay);
        popupView = findViewById(R.id.tv_guide_popup);
        programList.setOnFocusChangeListener(new FocusChangeListener(13, this));
        screenSize = new android.graphics.Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        category = getIntent().hasExtra("category") ? getIntent().getStringExtra("category") : "*";
        // The channel page carries the programmes from an hour ago to three hours ahead.
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long now = System.currentTimeMillis();
        firstQueryParam = full.format(new Date(now - 3600000L));
        secondQueryParam = full.format(new Date(now + 3 * 3600000L));
        firstLoad = true;
        currentAction = "";
        jumpAction = "jump";
        lastItemAction = "last";
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        for (int d = 7; d >= 0; d--) {
            ChannelEntry day = new ChannelEntry();
            day.date = dayFormat.format(new Date(now - d * 86400000L));
            day.dateKey = day.date;
            day.current = d == 0 ? 1 : 0;
            days.add(day);
        }
        dateParam = dayFormat.format(new Date(now));
        dayList.setAdapter(new ContentListAdapter(this, days));
        dayList.setSelection(days.size() - 1);
        dayList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                dateParam = ((ChannelEntry) days.get(position)).dateKey;
                loadPrograms();
            }
        });
        channelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                selectedChannel = (ChannelEntry) channelAdapter.getItem(position);
                channelName = selectedChannel.name;
                channelCategory = category;
                loadPrograms();
            }
        });
        programList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                playProgram(position);
            }
        });
        clockTask.run();
        new DetailsFetchTask(this).execute(new String[]{"1", ""});
    }

    @Override
    public void onDestroy() {
        clockStopped = true;
        super.onDestroy();
    }

    /** Asks for every page of the picked channel's programmes of dateParam, off the main thread. */
    public void loadPrograms() {
        if (selectedChannel == null) {
            return;
        }
        final String channelId = selectedChannel.id;
        final String day = dateParam;
        programList.setAdapter(null);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ProgramListPage found = new ProgramListPage();
                try {
                    for (int p = 1; ; p++) {
                        ItemPage page = AppUtils.fetchEpgPage(ActivePortals.mac, ActivePortals.host(), ActivePortals.token, channelId, day, "" + p, null, null);
                        if (page == null || page.items.isEmpty()) break;
                        for (Object item : page.items) {
                            try {
                                found.parseItem((JSONObject) item, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (page.pageSize <= 0 || p * page.pageSize >= page.totalItems) break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPrograms(found, channelId, day);
                    }
                });
            }
        }).start();
    }

    /** Shows the programmes unless another channel or day was picked meanwhile. */
    public void showPrograms(ProgramListPage found, String channelId, String day) {
        if (selectedChannel == null || !channelId.equals(selectedChannel.id) || !day.equals(dateParam)) {
            return;
        }
        programPage = found;
        Vector lines = new Vector();
        for (Object item : found.items) {
            ProgramItemData program = (ProgramItemData) item;
            lines.add(program.displayStartTime + " - " + program.displayEndTime + "  " + program.name);
        }
        programList.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, lines));
    }

    /** A programme in the archive plays through its tv_archive link; others have nothing to play. */
    public void playProgram(int position) {
        try {
            ProgramItemData program = (ProgramItemData) programPage.items.get(position);
            if (program.markArchive != 1) {
                return;
            }
            selectedProgramDate = dateParam;
            selectedProgramTime = program.startTime;
            selectedProgramDuration = String.valueOf(program.duration / 60);
            new Thread(new ArchiveUrlTask(this, program.cmd, program.description, "", program.name, 1)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
