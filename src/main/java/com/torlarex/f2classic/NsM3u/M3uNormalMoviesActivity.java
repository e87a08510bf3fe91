package com.torlarex.f2classic.NsM3u;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.core.AppConfig;
import app.core.AppData;
import app.core.BackgroundTarget;
import app.core.BaseActivity;
import app.core.ContextColors;
import app.core.FocusChangeListener;
import app.core.HistoryDatabase;
import app.core.ItemList;
import app.core.ItemLongClickListener;
import app.core.M3uLiveGroupsTask;
import app.core.M3uMovieGroup;
import app.core.M3uParser;
import app.core.PlaylistLoadTask1;
import app.core.MovieItem2;
import app.core.SeriesItem;
import app.core.TabAdapter;
import com.bumptech.glide.a;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * The normal style's movies screen of a playlist: History, then the playlist's movie groups
 * (AppData.movies as M3uParser filed them); the picked group's movies with their count, searched
 * and sorted by title; a click plays the movie (M3uExoMoviePlayerActivity) and keeps it in History,
 * whose long press clears it (ItemLongClickListener 4). A group for adults opens with the parental
 * PIN (MainController 16). The series screen is this screen on the series. With an Xtream account,
 * the account's playlist is loaded first (loadAccount).
 */
public class M3uNormalMoviesActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    public boolean awaitingPin;
    public View backgroundView;
    public ListView categoryListView;
    public android.widget.HorizontalScrollView categoryScrollView;
    public TextView countLabel;
    public TextView countText;
    public int currentPosition;
    public BaseAdapter historyAdapter;
    public HistoryDatabase historyDb;
    public Vector historyItems = new Vector();
    public boolean historyMode;
    public RelativeLayout infoPanel;
    public View itemListView;
    public BaseAdapter movieAdapter;
    public Object movieCount;
    public Object movieIndex;
    public ListView movieList;
    public Vector movies = new Vector();
    public RelativeLayout searchPanel;
    public RelativeLayout sortPanel;
    public Object totalCount;
    /** History, then the playlist's groups. */
    public Vector categoryNames = new Vector();
    /** The picked group's items before search and sort. */
    public Vector groupItems = new Vector();
    public EditText searchEdit;
    /** True while the list is sorted by title. */
    public boolean sortByTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m3u_normal_movies);
        HomeActivity.applyImmersiveMode(this);
        try {
            backgroundView = findViewById(R.id.top_relative_layout);
            a.c(this).d(this).n(Integer.valueOf(R.drawable.back1133)).A(new BackgroundTarget(this instanceof M3uNormalTvSeriesActivity ? 14 : 12, this));
        } catch (Exception e) {
            backgroundView.setBackgroundColor(ContextColors.getColor(this, R.color.colorSettingBackground));
            e.printStackTrace();
        }
        categoryScrollView = findViewById(R.id.cat_scroll);
        categoryListView = findViewById(R.id.cat_list);
        movieList = findViewById(R.id.chan_list);
        itemListView = movieList;
        countText = findViewById(R.id.count);
        countLabel = countText;
        searchPanel = findViewById(R.id.search_panel);
        sortPanel = findViewById(R.id.sort_panel);
        infoPanel = findViewById(R.id.info_panel);
        searchEdit = findViewById(R.id.search_et);
        historyDb = new HistoryDatabase(this);
        movieAdapter = titleAdapter(movies);
        historyAdapter = titleAdapter(historyItems);
        try {
            categoryNames.add(getResources().getString(R.string.history));
            if (M3uLiveGroupsTask.isLocalPlaylist()) {
                categoryNames.addAll(source().asMap().keySet());
            } else {
                loadAccount();
            }
            categoryListView.setAdapter(new TabAdapter(this, categoryNames, 3));
            categoryListView.setOnItemClickListener(this);
            categoryListView.setOnItemLongClickListener(new ItemLongClickListener(this, this instanceof M3uNormalTvSeriesActivity ? 6 : 4));
            categoryListView.setOnFocusChangeListener(new FocusChangeListener(this instanceof M3uNormalTvSeriesActivity ? 10 : 9, this));
            movieList.setOnItemClickListener(this);
            movieList.setOnItemSelectedListener(this);
            findViewById(R.id.search_btn).setOnClickListener(v -> showPanel(searchPanel));
            findViewById(R.id.sort_btn).setOnClickListener(v -> showPanel(sortPanel));
            Vector sortNames = new Vector();
            sortNames.add(getResources().getString(R.string.label_sort_playlist));
            sortNames.add(getResources().getString(R.string.label_sort_title));
            ListView sortList = findViewById(R.id.sort_list);
            sortList.setAdapter(new TabAdapter(this, sortNames, 1));
            sortList.setOnItemClickListener(this);
            searchEdit.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    showItems();
                }
            });
            showCategory(categoryNames.size() > 1 ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an Xtream account, loads the account's playlist (get.php) on a thread of its own: its movies
     * and series go into AppData.movies and AppData.series (the account's live channels stay), then
     * its groups are listed.
     */
    public void loadAccount() {
        new Thread(() -> {
            try {
                M3uParser parser = new M3uParser();
                parser.live = false;
                parser.parse(PlaylistLoadTask1.address(AppConfig.serverUrl, AppConfig.username, AppConfig.password), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUiThread(() -> {
                categoryNames.addAll(source().asMap().keySet());
                ((BaseAdapter) categoryListView.getAdapter()).notifyDataSetChanged();
                showCategory(categoryNames.size() > 1 ? 1 : 0);
            });
        }).start();
    }

    /** The playlist's movies by group. */
    public ItemList source() {
        return AppData.movies;
    }

    /** The links played, oldest first. */
    public Vector historyLinks() {
        return historyDb.getEntries();
    }

    public void addHistory(String link) {
        historyDb.addEntry(link);
    }

    /** What a group lists: its movies. */
    public Vector groupItems(String group) {
        return new Vector(source().get(group));
    }

    /** A movie's or an episode's title; other rows are their text. */
    public static String titleOf(Object item) {
        return item instanceof MovieItem2 ? ((MovieItem2) item).title : item instanceof SeriesItem ? ((SeriesItem) item).name : String.valueOf(item);
    }

    /** A movie's or an episode's link, as the playlist gives it. */
    public static String linkOf(Object item) {
        return item instanceof MovieItem2 ? ((MovieItem2) item).id : ((SeriesItem) item).id;
    }

    /** A list adapter showing the titles of items. */
    public BaseAdapter titleAdapter(Vector items) {
        return new ArrayAdapter(this, R.layout.text_catchup_item, R.id.cat_name, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.cat_name)).setText(titleOf(getItem(position)));
                return row;
            }
        };
    }

    /** Shows the panel (search or sort) and hides the other. */
    public void showPanel(View panel) {
        searchPanel.setVisibility(panel == searchPanel ? View.VISIBLE : View.GONE);
        sortPanel.setVisibility(panel == sortPanel ? View.VISIBLE : View.GONE);
        if (panel == searchPanel) {
            searchEdit.requestFocus();
        }
    }

    /**
     * Lists the category at position: History (0) lists what was played, newest first; a group
     * lists its items, or, for adults, asks the parental PIN first.
     */
    public void showCategory(int position) {
        historyMode = position == 0;
        groupItems.clear();
        if (historyMode) {
            historyItems.clear();
            Vector all = new Vector(source().getItems());
            for (Object link : historyLinks()) {
                for (Object item : all) {
                    if (linkOf(item).equals(link)) {
                        historyItems.add(0, item);
                        break;
                    }
                }
            }
            movieList.setAdapter(historyAdapter);
            historyAdapter.notifyDataSetChanged();
            showCount(historyItems.size());
            return;
        }
        String group = (String) categoryNames.get(position);
        movieList.setAdapter(movieAdapter);
        awaitingPin = !(this instanceof M3uNormalTvSeriesActivity) && M3uNormalTvPlayerActivity.isAdultCategory(group);
        if (awaitingPin) {
            movies.clear();
            movieAdapter.notifyDataSetChanged();
            M3uMovieGroup locked = new M3uMovieGroup();
            locked.entries.addAll(groupItems(group));
            M3uNormalTvPlayerActivity.showPinDialog(this, locked, 16);
            return;
        }
        groupItems.addAll(groupItems(group));
        showItems();
    }

    /** Lists the picked group's items that match the search text, in the chosen order. */
    public void showItems() {
        if (historyMode) {
            return;
        }
        movies.clear();
        String query = searchEdit.getText().toString().trim().toLowerCase();
        for (Object item : groupItems) {
            if (titleOf(item).toLowerCase().contains(query)) {
                movies.add(item);
            }
        }
        if (sortByTitle) {
            Collections.sort(movies, new Comparator() {
                public int compare(Object first, Object second) {
                    return titleOf(first).compareToIgnoreCase(titleOf(second));
                }
            });
        }
        movieAdapter.notifyDataSetChanged();
        movieList.setSelection(0);
        showCount(movies.size());
    }

    /** "1 / count" over the list. */
    public void showCount(int count) {
        currentPosition = 1;
        totalCount = count;
        movieIndex = 1;
        movieCount = count;
        countText.setText(currentPosition + " / " + totalCount);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            if (parent == categoryListView) {
                showCategory(position);
            } else if (parent == movieList) {
                openItem(historyMode ? historyItems.get(position) : movies.get(position));
            } else {
                sortByTitle = position == 1;
                sortPanel.setVisibility(View.GONE);
                showItems();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The focused item's title in the info panel and its place in the count. */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        Vector shown = historyMode ? historyItems : movies;
        if (position < shown.size()) {
            currentPosition = position + 1;
            countText.setText(currentPosition + " / " + totalCount);
            ((TextView) findViewById(R.id.info_name)).setText(titleOf(shown.get(position)));
            infoPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    /** A movie (or, in History, an episode) plays. */
    public void openItem(Object item) {
        play(item);
    }

    /** Plays item's link in the movie player and keeps it in History. */
    public void play(Object item) {
        addHistory(linkOf(item));
        startActivity(new Intent(this, M3uExoMoviePlayerActivity.class).putExtra("url", linkOf(item)).putExtra("name", titleOf(item)));
    }
}
