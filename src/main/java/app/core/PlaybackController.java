package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvSeriesActivity;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * The bottom main menu of a screen: fills the screen's horizontal grid with the sections (home,
 * live TV, movies, series, catch up, settings), opens the one chosen and shows the device's MAC
 * and serial in the menu header. Up on the menu dismisses it through controls, back closes it
 * through player; both are the screen itself.
 */
public class PlaybackController implements MainMenuUpHolder, MainMenuBackHolder {
    static final String[] LABELS = {"Home", "Live TV", "Movies", "Series", "Catch Up", "Settings"};

    public final Context context;
    public final HorizontalGridView grid;
    public final MainMenuDismissListener controls;
    public final MenuCloseListener player;
    /** Opens the app again from its launcher entry; posted before the screens close for a restart. */
    public final Runnable restartTask;
    /** Set by the player screens once their player is released. */
    public boolean isStopped;
    public DisplayMetrics metrics;
    MenuAdapter adapter;

    public PlaybackController(Context context, HorizontalGridView grid, MainMenuDismissListener controls, MenuCloseListener player) {
        this.context = context;
        this.grid = grid;
        this.controls = controls;
        this.player = player;
        this.restartTask = new Runnable() {
            @Override
            public void run() {
                try {
                    Intent intent = PlaybackController.this.context.getPackageManager()
                            .getLaunchIntentForPackage(PlaybackController.this.context.getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        PlaybackController.this.context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /** Fills the grid with the menu sections. */
    public void setup() {
        try {
            adapter = new MenuAdapter();
            grid.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init() {
        setup();
    }

    public void setupMenu() {
        setup();
    }

    public void update() {
        if (adapter == null) setup();
        else adapter.notifyDataSetChanged();
    }

    public void refresh() {
        update();
    }

    /** Shows the device MAC and serial number in the menu header. */
    public void bindInfo(TextView macView, TextView snView) {
        try {
            String[] macs = AppUtils.getMacAddresses(context);
            if (macView != null) macView.setText("MAC: " + (macs.length > 0 ? macs[0] : ""));
            if (snView != null) snView.setText("SN: " + AppUtils.getSerialNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindDeviceInfo(TextView macView, TextView snView) {
        bindInfo(macView, snView);
    }

    public void bindLabels(TextView macView, TextView snView) {
        bindInfo(macView, snView);
    }

    public void bindInfoViews(TextView macView, TextView snView) {
        bindInfo(macView, snView);
    }

    public void setMacViews(TextView macView, TextView snView) {
        bindInfo(macView, snView);
    }

    public void showMacInfo(TextView macView, TextView snView) {
        bindInfo(macView, snView);
    }

    public void setScreenMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    /** True on a full-HD or larger screen, where the grids scroll without the row offset. */
    public static boolean isLargeScreen(DisplayMetrics metrics) {
        return metrics != null && Math.max(metrics.widthPixels, metrics.heightPixels) >= 1920;
    }

    public static boolean isWideScreen(DisplayMetrics metrics) {
        return isLargeScreen(metrics);
    }

    public static boolean isWide(DisplayMetrics metrics) {
        return isLargeScreen(metrics);
    }

    public static boolean isNarrowLayout(DisplayMetrics metrics) {
        return isLargeScreen(metrics);
    }

    /**
     * Opens the menu section at position and dismisses the menu. Live TV, Movies, Series and Catch Up
     * are the home menu's entries 0, 1, 2 and 4: they open through the home screen's own click
     * (DispatchHolder), behind its gate.
     */
    public void selectItem(int position) {
        try {
            switch (position) {
                case 0:
                    start(new Intent(context, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    Intent section = new Intent(context, HomeActivity.class).putExtra("section", position == 4 ? 4 : position - 1);
                    if (context instanceof HomeActivity) ((HomeActivity) context).openSection(section);
                    else start(section.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    break;
                case 5:
                    start(new Intent(context, SettingActivity.class));
                    break;
                default:
                    return;
            }
            if (controls != null) controls.onMainMenuDismissed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the movies screen of an Xtream account in the saved movie style ("movie_styleis"),
     * or the mobile movies screen when tv is false. A playlist without an account opens the
     * playlist movies screen.
     */
    public void openMovies(boolean tv) {
        if (AppConstants.serviceUrl == null || AppConstants.serviceUrl.isEmpty()) {
            start(new Intent(context, M3uNormalMoviesActivity.class).putExtra("fromhome", "noitsfromsettings"));
            return;
        }
        if (!tv) {
            start(new Intent(context, MoviesMobileActivity.class));
            return;
        }
        String style = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("movie_styleis", "movie_classicstyle");
        start(new Intent(context, "movie_seriespremiumstyle".equals(style) ? MoviesOneActivity.class
                : "movie_normalstyle".equals(style) ? M3uNormalMoviesActivity.class : CMMRwqs87.class));
    }

    /**
     * Opens the series screen of an Xtream account in the saved style ("movie_styleis", one style for
     * movies and series), or the mobile series screen when tv is false.
     */
    public void openSeries(boolean tv) {
        if (!tv) {
            start(new Intent(context, SeriesMobileActivity.class));
            return;
        }
        String style = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("movie_styleis", "movie_classicstyle");
        start(new Intent(context, "movie_seriespremiumstyle".equals(style) ? TvSeriesOneActivity.class
                : "movie_normalstyle".equals(style) ? M3uNormalTvSeriesActivity.class : CSMRlox23.class));
    }

    /** Opens catch up for a channel that keeps an archive. */
    public void showCatchup(Channel2 channel, int position) {
        try {
            start(new Intent(context, CUPSMwax43.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void start(Intent intent) {
        if (context instanceof Activity) ((Activity) context).startActivityForResult(intent, 0);
        else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Opens the player options dialog: the audio and subtitle track lists, the subtitle style
     * options and the screen sizes. A row's click applies its choice (ActionClickListener3).
     */
    public void showOptionsDialog(Context ctx, Activity activity, ItemHost trackSelector, java.util.ArrayList audioTracks,
                                  java.util.ArrayList subtitleTracks, com.google.android.exoplayer2.ui.PlayerView playerView,
                                  com.google.android.exoplayer2.ui.SubtitleView subtitleView, android.content.SharedPreferences prefs,
                                  int audioIndex, int subtitleIndex, String defaultQuality) {
        try {
            PlayerOptionsDialog state = new PlayerOptionsDialog(ctx, activity.getClass().getSimpleName(), null, trackSelector,
                    playerView, subtitleView, prefs, audioTracks, subtitleTracks);
            state.selectedAudioIndex = audioIndex;
            state.selectedSubtitleIndex = subtitleIndex;
            state.colorNames = new String[]{"#FCE4EC", "#FFFFFF", "#000000", "#FFEB3B", "#F44336", "#4CAF50", "#2196F3", "#00000000"};
            for (int mode = 0; mode <= 4; mode++) {
                state.screenSizeValues.add(mode);
                state.screenSizeItems.add(new AspectRatioOption(mode));
            }
            android.app.Dialog dialog = new android.app.Dialog(activity);
            android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
            root.setOrientation(android.widget.LinearLayout.HORIZONTAL);
            root.setBackgroundColor(0xCC000000);
            state.audioAdapter = new TrackAdapter(state, audioTracks, true);
            state.subtitleAdapter = new TrackAdapter(state, subtitleTracks, false);
            state.screenSizeAdapter = new OptionRowAdapter(state, null, 2);
            OptionRowAdapter styleAdapter = new OptionRowAdapter(state, new String[]{"Foreground colour", "Background colour",
                    "Window colour", "Font size", "Edge type", "Edge colour", "Reset"}, 3);
            state.audioPanel = optionsColumn(activity, root, state.audioAdapter);
            state.subtitlePanel = optionsColumn(activity, root, state.subtitleAdapter);
            state.screenPanel = optionsColumn(activity, root, state.screenSizeAdapter);
            state.resizeLayout = state.screenPanel;
            state.overlayLayout = optionsColumn(activity, root, styleAdapter);
            state.hintPanel = new View(activity);
            state.speedPanel = new View(activity);
            state.optionsGrid = new androidx.leanback.widget.VerticalGridView(activity);
            state.optionsGrid.setVisibility(View.GONE);
            root.addView(state.optionsGrid, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            state.colorListView = new android.widget.ListView(activity);
            state.colorPanel = state.colorListView;
            state.colorListView.setVisibility(View.GONE);
            root.addView(state.colorListView, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            dialog.setContentView(root);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds a column to root that lists adapter's rows, and returns it. */
    private static View optionsColumn(Context context, android.widget.LinearLayout root, RecyclerView.Adapter adapter) {
        androidx.leanback.widget.VerticalGridView grid = new androidx.leanback.widget.VerticalGridView(context);
        grid.setAdapter(adapter);
        root.addView(grid, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return grid;
    }

    /** The menu sections as focusable labels; up and back on them reach controls and player. */
    class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView label = new TextView(parent.getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
            label.setPadding(pad, pad / 2, pad, pad / 2);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(16);
            label.setFocusable(true);
            label.setFocusableInTouchMode(true);
            return new RecyclerView.ViewHolder(label) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final TextView label = (TextView) holder.itemView;
            label.setText(LABELS[position]);
            label.setTextColor(label.hasFocus() ? 0xFFFFFFFF : 0xFF9E9E9E);
            label.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    label.setTextColor(hasFocus ? 0xFFFFFFFF : 0xFF9E9E9E);
                }
            });
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) selectItem(p);
                }
            });
            label.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP && controls != null) {
                        controls.onMainMenuDismissed();
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK && player != null) {
                        player.onMenuClosed();
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return LABELS.length;
        }
    }
}
