/*
 * Serves as one multipurpose helper whose role is chosen by the constructor that sets kind, with
 * the four untyped fields target, context, holder and state reused differently per role. The roles
 * cover several areas: parental-PIN dialogs that unlock a category in one of many screens through
 * handleAction, HTTP requests that return parsed JSON, forwarding of media-load and DRM events to
 * dispatchers kept in sync with the current window and period, a SQLite store of favourites,
 * wrapping of compat action-mode callbacks, and image tint handling. It also picks weighted-random
 * URL options while skipping excluded ones, and orders a dependency graph. Each method casts the
 * fields to the types its role's constructor stored, so it must only be called on an instance
 * built for that role.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalMoviesActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;
import com.torlarex.f2classic.m3u_multiscreen;
import com.poovam.pinedittextfield.SquarePinField;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The six implemented callback interfaces each matter to only some roles: the action-mode methods
 * to kind 0, the load and session events to kind 27, handleAction to the PIN roles, and onResult
 * to kind 9.
 */
public final class MainController implements ActionModeCallback, CancelListener, TextCallback, StringCallback, EventCallback, SessionEventListener {

    public static MainController instance;
    /**
     * Role selector. The constructors shown set 0, 1, 3, 5, 8, 9, 10, 12, 20, 27, 28 and 29
     * directly, while the five-argument constructor takes any value; handleAction reads it to pick
     * the PIN branch.
     */
    public int kind;
    /**
     * Per role: the PIN entry field, the ImageView, the platform action-mode callback, the open
     * database, the response stream, or the map of excluded locations with expiry times.
     */
    public Object target;
    /**
     * Per role: the locked category or playlist group, an Android Context, the media event
     * dispatcher, the parsed JSON array, the default tint, or the map of excluded priorities.
     */
    public Object context;
    /**
     * Per role: the PIN dialog, the list of wrapped action modes, the DRM event dispatcher, the
     * parsed JSON object, the stored tint, the vod-favourites buffer, or the cache of weighted
     * picks.
     */
    public Object holder;
    /**
     * Per role: the owning activity or fragment, the menu cache, the composite media source, the
     * raw response text, the series-favourites buffer, the scratch tint, the dependency map, or
     * the Random used for picks.
     */
    public Object state;

    /**
     * Stores four strings under kind 12, mapping the arguments in order to target, context, holder
     * and state.
     */
    public MainController(String string, String string2, String string3, String string4) {
        this.kind = 12;
        this.target = string;
        this.context = string2;
        this.holder = string3;
        this.state = string4;
    }

    /**
     * Kind 9, used by onResult. The fragment decodes and acts on the reply, the activity supplies
     * the preferences, the first string is the preference key that receives the returned id, and
     * the second selects the follow-up action.
     */
    public MainController(ServersFragment serversFragment, BaseActivity baseActivity2, String string, String string2) {
        this.kind = 9;
        this.state = serversFragment;
        this.context = baseActivity2;
        this.target = string;
        this.holder = string2;
    }

    /**
     * Kind 27. Both dispatchers start with no period, and the DRM one starts at window 0.
     * updateLoadState replaces them whenever an event names a different window or period, so they
     * must exist before the first event arrives.
     */
    public MainController(CompositeSource compositeSource) {
        this.kind = 27;
        this.state = compositeSource;
        this.context = compositeSource.createEventDispatcher(null);
        this.holder = new DrmEventDispatcher(compositeSource.drmDispatcher.listeners, 0, null);
        this.target = null;
    }

    /**
     * Generic constructor for the PIN roles and for detachView. For PIN kinds, view is the
     * SquarePinField, object the activity, object2 the locked category or group and object3 the
     * Dialog. For detachView, view is the child, object2 its parent ViewGroup and object3 the
     * RemovalSignal.
     */
    public MainController(int n, View view, Object object, Object object2, Object object3) {
        this.kind = n;
        this.state = object;
        this.target = view;
        this.context = object2;
        this.holder = object3;
    }

    /**
     * Kind 0 adapts compat action-mode calls to a platform ActionMode.Callback. The list collects
     * one wrapper per compat mode, and the map caches one wrapped Menu per MenuModel.
     */
    public MainController(Context context, ActionMode.Callback callback) {
        this.kind = 0;
        this.context = context;
        this.target = callback;
        this.holder = new ArrayList();
        this.state = new CompactMap();
    }

    /**
     * Kind 8 manages the favourites database, which is opened lazily into target. The two vectors
     * are reused result buffers: holder for vod favourites and state for series favourites.
     */
    public MainController(Context context) {
        this.kind = 8;
        this.target = null;
        this.holder = new Vector();
        this.state = new Vector();
        this.context = context;
    }

    /**
     * Kind 1 wraps an ImageView. context, holder and state start null and are filled by the tint
     * methods: the stored tint is created on demand, and the scratch tint is created only when a
     * default tint is present.
     */
    public MainController(ImageView imageView) {
        this.kind = 1;
        this.target = imageView;
    }

    /**
     * Kind 20 keeps an activity in context and a BooleanCallback in holder.
     */
    public MainController(BaseActivity baseActivity2, BooleanCallback booleanCallback) {
        this.kind = 20;
        this.context = baseActivity2;
        this.holder = booleanCallback;
    }

    /**
     * Kind 28 for pickWeightedRandom with a supplied Random, so a seeded generator makes the draws
     * repeatable. target maps excluded locations to expiry times, context maps excluded priorities
     * to expiry times, and holder caches the pick per priority group.
     */
    public MainController(Random random) {
        this.kind = 28;
        this.holder = new HashMap();
        this.state = random;
        this.target = new HashMap();
        this.context = new HashMap();
    }

    /**
     * Builds the containers for the given kind. Any kind not listed falls to the default branch,
     * including PIN kinds if they were built here instead of through the five-argument
     * constructor.
     */
    public MainController(int n) {
        this.kind = n;
        switch (this.kind) {
            case 28: {
                this.target = new HashMap();
                this.state = new Random();
                this.context = new HashMap();
                this.holder = new HashMap();
                return;
            }
            case 29: {
                this.target = new Object();
                // Binding the Handler to the main Looper means its messages run on the UI thread,
                // whichever thread created this instance.
                this.context = new Handler(Looper.getMainLooper(), new MainHandlerCallback(1, this));
                return;
            }
            case 5: {
                this.target = new CompactArrayMap();
                this.context = new SparseArray();
                this.holder = new LongCompactArray();
                this.state = new CompactArrayMap();
                return;
            }
            case 3: {
                // Kind 3 is what topologicalVisit needs: state maps each node to the list of nodes
                // it depends on.
                this.target = new ObjectPool(10, 1);
                this.state = new CompactMap();
                this.holder = new ArrayList();
                this.context = new HashSet();
                return;
            }
            case 10: {
                this.target = null;
                this.context = null;
                this.holder = null;
                this.state = "";
                return;
            }
            default: {
                this.target = new ObjectPool(256, 0);
                this.context = new ObjectPool(256, 0);
                this.holder = new ObjectPool(256, 0);
                this.state = new VariableSlot[32];
                return;
            }
        }
    }

    /**
     * PIN handler for kind 14. On a match, it replaces the visible movie list with the category's
     * queued items, selects and previews the first one, shows the list and closes the dialog. On a
     * wrong PIN, it shows a toast and posts a DelayedTask. On an empty entry, it only shows a
     * toast. Any exception is printed and swallowed, so the dialog stays open.
     */
    private void verifyPinMoviesOne() {
        try {
            MoviesOneActivity activity = (MoviesOneActivity) this.state;
            // An empty entry fails one of these two tests, and both failures show the same
            // field-cannot-be-empty toast.
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    // Unlocking depends only on an exact string match with AppConfig.parentalPin.
                    // For example, if the stored PIN is "1234", then "1234" unlocks but "01234" or
                    // "123" does not.
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.movieList.clear();
                        activity.movieList.addAll(((Category) this.context).requestQueue.getItems());
                        activity.contentAdapter.refresh();
                        activity.channelList.setSelectedPosition(0);
                        activity.listReady = false;
                        // With no items, the count label, current movie and poster request are
                        // skipped, but the list is still made visible and the dialog closed.
                        if (!activity.movieList.isEmpty() && activity.movieList.size() > 0) {
                            activity.countText.setText("0/" + activity.movieList.size());
                            activity.currentMovie = (MovieItem2) activity.movieList.get(0);
                            activity.requestPoster("catselection");
                        }
                        activity.channelList.setVisibility(View.VISIBLE);
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        // Handler() binds to the calling thread's Looper, so this must run on a
                        // thread that has one, normally the UI thread. The task runs with code 20
                        // and this controller 500 ms later.
                        new Handler().postDelayed(new DelayedTask(20, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 16. It appends the group's entries to the existing movie list rather
     * than replacing it, then resets the selection to 0 and clears awaitingPin.
     */
    private void verifyPinM3uNormalMovies() {
        try {
            M3uNormalMoviesActivity activity = (M3uNormalMoviesActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.movies.addAll(((M3uMovieGroup) this.context).entries);
                        activity.movieAdapter.notifyDataSetChanged();
                        activity.movieList.setSelection(0);
                        activity.awaitingPin = false;
                        // The label update has its own try, so a failure there still lets the
                        // dialog be dismissed below. For example, with movieIndex 3 and 12 movies
                        // the label reads "(3 / 12)".
                        try {
                            activity.movieCount = activity.movies.size();
                            if (activity.countLabel != null) {
                                activity.countLabel.setText("(" + activity.movieIndex + " / " + activity.movieCount + ")");
                            }
                        }
                        catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(28, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 17. It appends the channel group's entries, redraws the list with
     * invalidate and selects the first row. No flag is cleared here.
     */
    private void verifyPinM3uNormalTv() {
        try {
            M3uNormalTvPlayerActivity activity = (M3uNormalTvPlayerActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.channels.addAll(((M3uChannelGroup) this.context).entries);
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelList.invalidate();
                        activity.channelList.setSelection(0);
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(2, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 18. It follows the same flow as the normal TV screen, but its retry
     * task uses code 6.
     */
    private void verifyPinM3uPremiumTv() {
        try {
            M3uPremiumTvPlayerActivity activity = (M3uPremiumTvPlayerActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.channels.addAll(((M3uChannelGroup) this.context).entries);
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelList.invalidate();
                        activity.channelList.setSelection(0);
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(6, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 19. It does not compare the entry with AppConfig.parentalPin. Instead,
     * context names the source ("stalker", "m3u" or "direct") and the entry is passed to that
     * source. After any non-empty entry, DelayedTask 20 is posted whether or not a source matched.
     * This method never dismisses the dialog itself.
     */
    private void verifyPinSettings() {
        try {
            SettingActivity activity = (SettingActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")
                    && !((SquarePinField) this.target).getText().toString().isEmpty()) {
                if (((String) this.context).equals("stalker")) {
                    String pin = ((SquarePinField) this.target).getText().toString();
                    try {
                        // For "stalker" the PIN goes to a PinSubmitTask run 700 ms later, after
                        // the 500 ms DelayedTask posted below.
                        new Handler().postDelayed(new PinSubmitTask(activity, pin, 0), 700);
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                    }
                } else if (((String) this.context).equals("m3u")) {
                    // Fragments are found by tag, so these strings must match the tags used when
                    // the fragments were added. If no fragment has the tag, the PIN is dropped
                    // without a message.
                    M3uServersFragment serversFragment = (M3uServersFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uServersFragment");
                    if (serversFragment != null) {
                        serversFragment.applyPin(((SquarePinField) this.target).getText().toString());
                    }
                } else if (((String) this.context).equals("direct")) {
                    M3uFiiDirectFragment directFragment = (M3uFiiDirectFragment) activity.getSupportFragmentManager().findFragmentByTag("M3uFIIDirectFragment");
                    if (directFragment != null) {
                        directFragment.applyPin(((SquarePinField) this.target).getText().toString());
                    }
                }
                new Handler().postDelayed(new DelayedTask(20, this), 500);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 21. It creates the grid adapter on first use and requests page 0 to 1
     * of the category only when more items are needed. It then closes the dialog and clears
     * isFirstTime.
     */
    private void verifyPinTvSeriesGrid() {
        try {
            TvSeriesGridActivity activity = (TvSeriesGridActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        ImageSource category = (ImageSource) this.context;
                        if (activity.episodeAdapter == null) {
                            activity.episodeAdapter = new MediaGridAdapter(activity, activity, category, 2);
                        }
                        // The "*" category (matched ignoring case) loads only while not complete
                        // and below maxCount. Any other category loads when count is 0 or items
                        // are below maxCount. For example, with maxCount 100 and 40 items,
                        // queueDownload(category, 0, 1) runs.
                        if (category.categoryId.equalsIgnoreCase("*") && !category.isComplete) {
                            if (category.items.size() < category.maxCount) {
                                activity.currentPage = 0;
                                activity.queueDownload(category, activity.currentPage, activity.currentPage + 1);
                            }
                        } else if (category.count == 0 || category.items.size() < category.maxCount) {
                            activity.currentPage = 0;
                            activity.queueDownload(category, activity.currentPage, activity.currentPage + 1);
                        }
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                        activity.isFirstTime = false;
                    } else {
                        new Handler().postDelayed(new DelayedTask(29, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 22. It replaces the visible series with the category's items, resets
     * selection, clears listReady and triggers selection handling for the first series when there
     * is one.
     */
    private void verifyPinTvSeriesOne() {
        try {
            TvSeriesOneActivity activity = (TvSeriesOneActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.visibleSeries.clear();
                        activity.visibleSeries.addAll(((Channel4) this.context).series.getItems());
                        activity.seriesAdapter.refresh();
                        activity.channelGrid.setSelectedPosition(0);
                        activity.listReady = false;
                        if (!activity.visibleSeries.isEmpty() && activity.visibleSeries.size() > 0) {
                            activity.countText.setText("0/" + activity.visibleSeries.size());
                            activity.currentSeries = activity.visibleSeries.get(0);
                            activity.handleSelectionEvent("catselection");
                        }
                        activity.channelGrid.setVisibility(View.VISIBLE);
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(5, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 23. It points the adapter at the unlocked page, loads page 0 to 1 when
     * more channels are needed, rebinds the adapter to the list and sets the page label. It then
     * clears awaitingPin and closes the dialog.
     */
    private void verifyPinXExoPlayer() {
        try {
            XExoPlayerActivity activity = (XExoPlayerActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        if (activity.channelGroupAdapter == null) {
                            activity.channelGroupAdapter = new ChannelListAdapter(activity, activity);
                        }
                        activity.channelGroupAdapter.setPage((VideoInfo) this.context);
                        VideoInfo info = (VideoInfo) this.context;
                        if (info.categoryId.equalsIgnoreCase("*")) {
                            // For "*", the fill level is measured by the global
                            // CategoryRegistry.channels list rather than by this page's own items.
                            if (CategoryRegistry.channels.size() < info.maxCount) {
                                activity.loadPage(info, 0, 1);
                            }
                        } else if (info.count == 0 || info.items.size() < info.maxCount) {
                            activity.loadPage(info, 0, 1);
                        }
                        activity.channelGroupAdapter.notifyDataSetChanged();
                        activity.channelListView.setAdapter(activity.channelGroupAdapter);
                        if (activity.pageLabel != null && info != null) {
                            // The page counter restarts at 1 of info.count. For example, with a
                            // count of 5 the label reads "(1/5)".
                            activity.pageCount = info.count;
                            activity.pageIndex = 1;
                            activity.pageLabel.setText("(1/" + activity.pageCount + ")");
                        }
                        activity.awaitingPin = false;
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(19, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 24. It appends the playlist group's entries to the channels in the
     * category, selects the first row and clears isFreshStart.
     */
    private void verifyPinXExoPlayerM3u() {
        try {
            XExoPlayerM3UActivity activity = (XExoPlayerM3UActivity) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.channelsInCategory.addAll(((M3uPlaylistGroup) this.context).entries);
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelList.invalidate();
                        activity.channelList.setSelection(0);
                        activity.isFreshStart = false;
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(27, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler for kind 25. It uses the same loading rule as the player screen but leaves out
     * the page label, then rebinds the category list and clears awaitingPin.
     */
    private void verifyPinChannelsMultiscreen() {
        try {
            channels_list_for_multiscreen activity = (channels_list_for_multiscreen) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        if (activity.categoryAdapter == null) {
                            activity.categoryAdapter = new ChannelListAdapter(activity, activity);
                        }
                        activity.categoryAdapter.setPage((VideoInfo) this.context);
                        if (((VideoInfo) this.context).categoryId.equalsIgnoreCase("*")) {
                            if (CategoryRegistry.channels.size() < ((VideoInfo) this.context).maxCount) {
                                activity.loadPage((VideoInfo) this.context, 0, 1);
                            }
                        } else if (((VideoInfo) this.context).count == 0 || ((VideoInfo) this.context).items.size() < ((VideoInfo) this.context).maxCount) {
                            activity.loadPage((VideoInfo) this.context, 0, 1);
                        }
                        activity.categoryAdapter.notifyDataSetChanged();
                        activity.categoryList.setAdapter(activity.categoryAdapter);
                        activity.awaitingPin = false;
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(6, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * PIN handler reached from the default branch of handleAction, so it serves kind 26 and any
     * kind without its own case. It appends the playlist entries, selects the first row and clears
     * awaitingPin.
     */
    private void verifyPinM3uMultiscreen() {
        try {
            m3u_multiscreen activity = (m3u_multiscreen) this.state;
            if (!((SquarePinField) this.target).getText().toString().equals("")) {
                if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                    if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                        activity.channelList.addAll(((M3uPlaylistGroup) this.context).entries);
                        activity.channelAdapter.notifyDataSetChanged();
                        activity.channelListView.invalidate();
                        activity.channelListView.setSelection(0);
                        activity.awaitingPin = false;
                        if (((Dialog) this.holder).isShowing()) {
                            ((Dialog) this.holder).dismiss();
                        }
                    } else {
                        new Handler().postDelayed(new DelayedTask(5, this), 500);
                        Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Map values are expiry times as Long, and every entry whose time is at or before l is
     * dropped. Keys are gathered first and removed afterwards, because removing from a HashMap
     * while iterating its entry set would throw ConcurrentModificationException. For example, with
     * l=1000 and {a:900, b:1000, c:1500}, a and b are removed.
     */
    public static void removeExpired(long l, Map map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ((long) ((Long) entry.getValue()) > l) continue;
            arrayList.add(entry.getKey());
        }
        int n = 0;
        while (n < arrayList.size()) {
            map.remove(arrayList.get(n));
            ++n;
        }
    }

    /**
     * Records a time for the key, keeping the later of the stored and new values. For example,
     * with 2000 stored and 1500 offered, the entry stays at 2000; with 2500 offered, it becomes
     * 2500.
     */
    public static void putMaxTimestamp(Object object, long l, Map map) {
        if (map.containsKey(object)) {
            Long stored = (Long) map.get(object);
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            l = Math.max(l, stored.longValue());
        }
        map.put(object, l);
    }

    /**
     * Caches one WrappedMenu per MenuModel, so createActionMode and prepareActionMode hand the
     * callback the same Menu object for the same model.
     */
    public final Menu getOrCreateMenu(MenuModel menuModel) {
        Menu menu = (Menu) ((CompactMap) this.state).getOrDefault(menuModel, null);
        if (menu == null) {
            menu = new WrappedMenu((Context) this.context, menuModel);
            ((CompactMap) this.state).put(menuModel, menu);
        }
        return menu;
    }

    /**
     * Reads the ImageView styleable attributes for this view and records them through
     * ViewCompatTags.saveAttributeData before use. Index 1 supplies a source drawable only when
     * the view has none yet. Index 2 sets the tint list and index 3 the tint mode.
     */
    public final void loadImageAttributes(AttributeSet attributeSet, int n) {
        Context viewContext = ((ImageView) this.target).getContext();
        int[] nArray = ViewStyleable.imageView;
        StyledAttributes attributes = StyledAttributes.obtain(viewContext, attributeSet, nArray, n);
        View v = (ImageView) this.target;
        ViewCompatTags.saveAttributeData(v, v.getContext(), nArray, attributeSet, attributes.typedArray, n);
        try {
            Drawable drawable = ((ImageView) this.target).getDrawable();
            if (drawable == null) {
                // -1 marks "no resource". Any other id is loaded, and a load that returns null
                // leaves the view unchanged.
                int resourceId = attributes.getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = DrawableUtils.loadDrawable(((ImageView) this.target).getContext(), resourceId);
                    if (drawable != null) {
                        ((ImageView) this.target).setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                Rect insets = DrawableHelper.emptyInsets;
            }
            if (attributes.hasValue(2)) {
                ((ImageView) this.target).setImageTintList(attributes.getColorStateList(2));
            }
            if (attributes.hasValue(3)) {
                ((ImageView) this.target).setImageTintMode(DrawableHelper.parseTintMode(attributes.getInt(3, -1), null));
            }
        }
        finally {
            // The styled attributes must be recycled once read. The finally block does so even
            // when a setter above throws.
            attributes.recycle();
        }
    }

    /**
     * The stream is kept in target, the raw text in state and the parsed result in holder. When the
     * connection fails the method returns null; when reading or parsing fails, it returns whatever
     * holder already held, which is null on the first call.
     */
    public final JSONObject fetchJsonObject(String string, HashMap hashMap) {
        // Marks the first form pair, so that "&" is written only between pairs.
        boolean bl = true;
        try {
            HttpURLConnection httpURLConnection;
            if ("GET" == "POST") {
                httpURLConnection = (HttpURLConnection) new URL(string).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setConnectTimeout(10000);
                if (hashMap.size() > 0) {
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                httpURLConnection.connect();
                if (hashMap.size() > 0) {
                    DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String string2 : (Set<String>) hashMap.keySet()) {
                        if (bl) {
                            bl = false;
                        } else {
                            stringBuilder.append("&");
                        }
                        stringBuilder.append(URLEncoder.encode(string2, "UTF-8"));
                        stringBuilder.append("=");
                        stringBuilder.append(URLEncoder.encode((String) hashMap.get(string2), "UTF-8"));
                    }
                    dataOutputStream.writeBytes(stringBuilder.toString());
                }
            } else {
                if (hashMap.size() > 0) {
                    string = string + "?";
                }
                for (String string2 : (Set<String>) hashMap.keySet()) {
                    String value = (String) hashMap.get(string2);
                    if (value == null) continue;
                    string = string + string2 + "=" + value + "&";
                }
                // Trims the one "&" left after the last pair. An empty URL string makes charAt
                // throw, and the catch below then returns null.
                String requestUrl = string.charAt(string.length() - 1) == '&' ? string.substring(0, string.length() - 1) : string;
                httpURLConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
                httpURLConnection.setRequestMethod("GET");
                // Waits up to 10 s to connect and 15 s between reads; a timeout lands in the catch
                // and yields null.
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.connect();
            }
            this.target = httpURLConnection.getInputStream();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        try {
            // Decodes the response as ISO-8859-1, which maps each byte to one character, using an
            // 8-character buffer. Each line is re-joined with "\n", so CRLF endings come out as
            // "\n".
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((InputStream) this.target, "iso-8859-1"), 8);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
            ((InputStream) this.target).close();
            this.state = stringBuilder.toString();
        }
        catch (Exception exception) {
            Log.e("Buffer Error", "Error converting result " + exception.toString());
        }
        finally {
            // Runs on every path, so the stream is also closed when reading failed before the
            // explicit close above.
            MainController.closeStream(this.target);
        }
        try {
            this.holder = new JSONObject((String) this.state);
        }
        catch (JSONException jSONException) {
            Log.e("JSONParser", "Error parsing data " + jSONException.toString());
        }
        return (JSONObject) this.holder;
    }

    /**
     * Null-tolerant close. An IOException is logged rather than thrown, so cleanup in a finally
     * block cannot replace the method's result.
     */
    private static void closeStream(Object stream) {
        try {
            if (stream != null) {
                ((InputStream) stream).close();
            }
        }
        catch (IOException iOException) {
            Log.e("Buffer Error", "Error closing stream " + iOException.toString());
        }
    }

    /**
     * Returns the body parsed as a JSON array, or null when the connection fails. A POST sends
     * params as a form body and waits longer (40 s to connect, 45 s between reads) than a GET,
     * which builds its query the same way as fetchJsonObject.
     */
    public final JSONArray fetchJsonArray(String string, String method, HashMap hashMap) {
        boolean bl = true;
        try {
            HttpURLConnection httpURLConnection;
            if (method == "POST") {
                httpURLConnection = (HttpURLConnection) new URL(string).openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setReadTimeout(45000);
                httpURLConnection.setConnectTimeout(40000);
                if (hashMap.size() > 0) {
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                httpURLConnection.connect();
                // A form body is written only when there are params. Otherwise the POST goes out
                // without Content-Type or body.
                if (hashMap.size() > 0) {
                    DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String string2 : (Set<String>) hashMap.keySet()) {
                        if (bl) {
                            bl = false;
                        } else {
                            stringBuilder.append("&");
                        }
                        // Keys and values are URL-encoded as UTF-8 and joined as k=v&k=v. For
                        // example, {a:"x y"} becomes "a=x+y". A null value would make
                        // URLEncoder.encode throw, which the catch turns into null.
                        stringBuilder.append(URLEncoder.encode(string2, "UTF-8"));
                        stringBuilder.append("=");
                        stringBuilder.append(URLEncoder.encode((String) hashMap.get(string2), "UTF-8"));
                    }
                    // writeBytes keeps only the low byte of each char, which is enough here
                    // because URL-encoded text is ASCII.
                    dataOutputStream.writeBytes(stringBuilder.toString());
                }
                // Reading the input stream sends the request and waits for the response. An HTTP
                // error status makes it throw, and the catch then returns null.
                this.target = httpURLConnection.getInputStream();
            } else if (method == "GET") {
                if (hashMap.size() > 0) {
                    string = string + "?";
                }
                for (String string2 : (Set<String>) hashMap.keySet()) {
                    String value = (String) hashMap.get(string2);
                    if (value == null) continue;
                    string = string + string2 + "=" + value + "&";
                }
                String requestUrl = string.charAt(string.length() - 1) == '&' ? string.substring(0, string.length() - 1) : string;
                httpURLConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.connect();
                this.target = httpURLConnection.getInputStream();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader((InputStream) this.target, "iso-8859-1"), 8);
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line + "\n");
            }
            ((InputStream) this.target).close();
            // The array is stored in context, so on a read or parse failure the method returns
            // whatever context already held.
            this.context = new JSONArray(stringBuilder.toString());
        }
        catch (Exception exception) {
            Log.e("Buffer Error", "Error converting result " + exception.toString());
        }
        finally {
            MainController.closeStream(this.target);
        }
        return (JSONArray) this.context;
    }

    // Maps the child period id and recreates the dispatchers when window or period changed.
    public final void updateLoadState(int n, MediaPeriodKey periodKey) {
        MediaPeriodKey mappedKey;
        // The period id from the child is rewritten before events go out. If its uid equals the
        // timeline's replacedPeriodUid, MaskedTimeline.placeholderUid takes its place, so
        // listeners see the placeholder uid instead of the replaced one.
        if (periodKey != null) {
            MaskingSource source = (MaskingSource) this.state;
            Object replacedUid = source.timeline.replacedPeriodUid;
            Object periodUid = periodKey.periodUid;
            mappedKey = periodKey.withPeriodUid(replacedUid != null && replacedUid.equals(periodUid) ? MaskedTimeline.placeholderUid : periodUid);
        } else {
            mappedKey = null;
        }
        MediaEventDispatcher eventDispatcher = (MediaEventDispatcher) this.context;
        // A dispatcher is rebuilt only when the window index or the mapped period changes, so a
        // run of events for the same period reuses one dispatcher.
        if (eventDispatcher.windowIndex != n || !Util.areEqual(eventDispatcher.periodId, mappedKey)) {
            MediaEventDispatcher sourceDispatcher = ((CompositeSource) this.state).eventDispatcher;
            // The new dispatcher shares the source's listener list and uses a media time offset of
            // 0.
            this.context = new MediaEventDispatcher(sourceDispatcher.listeners, n, mappedKey, 0L);
        }
        DrmEventDispatcher drmDispatcher = (DrmEventDispatcher) this.holder;
        // The DRM dispatcher is checked separately, so each of the two is rebuilt only when its
        // own window or period is stale.
        if (drmDispatcher.windowIndex != n || !Util.areEqual(drmDispatcher.periodId, mappedKey)) {
            DrmEventDispatcher sourceDrmDispatcher = ((CompositeSource) this.state).drmDispatcher;
            this.holder = new DrmEventDispatcher(sourceDrmDispatcher.listeners, n, mappedKey);
        }
    }

    public final LoadData withAdjustedTimes(LoadData loadData) {
        long l = loadData.startTimeMs;
        long l2 = loadData.endTimeMs;
        if (l == loadData.startTimeMs && l2 == loadData.endTimeMs) {
            return loadData;
        }
        return new LoadData(loadData.dataType, loadData.trackType, loadData.trackFormat, loadData.selectionReason, loadData.selectionData, l, l2);
    }

    /**
     * Every event method below first calls updateLoadState, so the dispatcher matches the event's
     * window and period. It then forwards the event to the DRM dispatcher in holder or the media
     * dispatcher in context.
     */
    @Override
    public final void onBytesTransferred(int n, MediaPeriodKey periodKey, int n2) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).bytesTransferred(n2);
    }

    @Override
    public final void onDataReceived(int n, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        // Load events pass their LoadData through withAdjustedTimes before they reach the media
        // dispatcher.
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).dataReceived(loadInfo, this.withAdjustedTimes(loadData));
    }

    @Override
    public final void onDownstreamEnd(int n, MediaPeriodKey periodKey) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).downstreamEnded();
    }

    @Override
    public final void onDownstreamStart(int n, MediaPeriodKey periodKey) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).downstreamStarted();
    }

    @Override
    public final void onLoadCanceled(int n, MediaPeriodKey periodKey, LoadData loadData) {
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).loadCanceled(this.withAdjustedTimes(loadData));
    }

    @Override
    public final void onLoadCompleted(int n, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).loadCompleted(loadInfo, this.withAdjustedTimes(loadData));
    }

    @Override
    public final void onSessionError(int n, MediaPeriodKey periodKey, Exception exception) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).sessionError(exception);
    }

    @Override
    public final void onLoadError(int n, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean bl) {
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).loadError(loadInfo, this.withAdjustedTimes(loadData), iOException, bl);
    }

    @Override
    public final void onLoadRetried(int n, MediaPeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).loadRetried(loadInfo, this.withAdjustedTimes(loadData));
    }

    @Override
    public final void onSessionStarted(int n, MediaPeriodKey periodKey) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).sessionStarted();
    }

    @Override
    public final void onLoadStarted(int n, MediaPeriodKey periodKey, LoadData loadData) {
        this.updateLoadState(n, periodKey);
        ((MediaEventDispatcher) this.context).loadStarted(this.withAdjustedTimes(loadData));
    }

    @Override
    public final void onUpstreamDiscarded(int n, MediaPeriodKey periodKey) {
        this.updateLoadState(n, periodKey);
        ((DrmEventDispatcher) this.holder).upstreamDiscarded();
    }

    /**
     * Returns true when the database is open. An already open handle is reused; otherwise the
     * database is opened, or created, from a fixed file in the app's files directory.
     */
    public final boolean openFavouriteDatabase() {
        SQLiteDatabase database = (SQLiteDatabase) this.target;
        if (database != null && database.isOpen()) {
            return true;
        }
        File filesDir = ((Context) this.context).getFilesDir();
        String label = AppConfig.label;
        File file = new File(filesDir, "sols22.sqlite");
        // The check must come before openOrCreateDatabase, which creates the file. The tables are
        // then created only for a new file, so an existing file is used as it is.
        boolean bl = file.exists();
        this.target = SQLiteDatabase.openOrCreateDatabase(file, null);
        // All four tables keep channel or server names as UNIQUE, non-null text with an
        // auto-increment key.
        if (!bl) {
            ((SQLiteDatabase) this.target).execSQL("CREATE TABLE IF NOT EXISTS main.favourite (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , channel VARCHAR(500) NOT NULL  UNIQUE )");
            ((SQLiteDatabase) this.target).execSQL("CREATE TABLE IF NOT EXISTS main.loadedserversname (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , server VARCHAR(500) NOT NULL  UNIQUE )");
            ((SQLiteDatabase) this.target).execSQL("CREATE TABLE IF NOT EXISTS main.vodfavourite (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , channel VARCHAR(500) NOT NULL  UNIQUE )");
            ((SQLiteDatabase) this.target).execSQL("CREATE TABLE IF NOT EXISTS main.seriesfavourite (pk_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , channel VARCHAR(500) NOT NULL  UNIQUE )");
        }
        database = (SQLiteDatabase) this.target;
        return database != null && database.isOpen();
    }

    /**
     * Single quotes are doubled so that the name fits inside the SQL string literal. For example,
     * Rock'n becomes 'Rock''n'. If the database cannot be opened, nothing happens.
     */
    public final void removeFavourite(String string) {
        if (this.openFavouriteDatabase()) {
            string = string.replaceAll("'", "''");
            ((SQLiteDatabase) this.target).execSQL("DELETE FROM main.favourite WHERE channel='" + string + "'");
        }
    }

    /**
     * Same quoting and deletion as removeFavourite, applied to the seriesfavourite table.
     */
    public final void removeSeriesFavourite(String string) {
        if (this.openFavouriteDatabase()) {
            string = string.replaceAll("'", "''");
            ((SQLiteDatabase) this.target).execSQL("DELETE FROM main.seriesfavourite WHERE channel='" + string + "'");
        }
    }

    /**
     * Same quoting and deletion as removeFavourite, applied to the vodfavourite table.
     */
    public final void removeVodFavourite(String string) {
        if (this.openFavouriteDatabase()) {
            string = string.replaceAll("'", "''");
            ((SQLiteDatabase) this.target).execSQL("DELETE FROM main.vodfavourite WHERE channel='" + string + "'");
        }
    }

    /**
     * The compat mode is mapped to its cached platform wrapper, but the menu item is wrapped anew
     * on each click.
     */
    @Override
    public final boolean actionItemClicked(CompatActionMode actionMode, MenuItem menuItem) {
        return ((ActionMode.Callback) this.target).onActionItemClicked(this.findOrCreateHelper(actionMode), new WrappedMenuItem((Context) this.context, (CompatMenuItem) menuItem));
    }

    /**
     * Uses the cached menu wrapper, so the same Menu reaches both onCreateActionMode and
     * onPrepareActionMode.
     */
    @Override
    public final boolean createActionMode(CompatActionMode actionMode, MenuModel menuModel) {
        return ((ActionMode.Callback) this.target).onCreateActionMode(this.findOrCreateHelper(actionMode), this.getOrCreateMenu(menuModel));
    }

    @Override
    public final void destroyActionMode(CompatActionMode actionMode) {
        ((ActionMode.Callback) this.target).onDestroyActionMode(this.findOrCreateHelper(actionMode));
    }

    /**
     * The view's animation is cleared before endViewTransition, which lets the parent finish
     * removing a child it was keeping for a transition. Only after that is the RemovalSignal told
     * the work is complete.
     */
    @Override
    public final void detachView() {
        ((View) this.target).clearAnimation();
        ((ViewGroup) this.context).endViewTransition((View) this.target);
        ((RemovalSignal) this.holder).onComplete();
    }

    // Picks among the entries sharing the best priority, weighted by their weight; the choice is cached per group.
    public final UrlOption pickWeightedRandom(EntryList entryList) {
        // Candidates exclude locations and priorities whose exclusions have not yet expired. With
        // zero candidates the result is null, and with one it is that entry, without any draw.
        ArrayList arrayList = this.filterNewEntries(entryList);
        if (arrayList.size() < 2) {
            return (UrlOption) ListUtil.firstOrDefault(arrayList, null);
        }
        // After sorting, the loop collects the run of entries at the head that share the first
        // entry's priority. If that run has exactly one entry, it is returned directly and nothing
        // is cached.
        Collections.sort(arrayList, new EntryComparator(3));
        ArrayList group = new ArrayList();
        int priority = ((UrlOption) arrayList.get(0)).priority;
        for (int i = 0; i < arrayList.size(); ++i) {
            UrlOption option = (UrlOption) arrayList.get(i);
            if (priority != option.priority) {
                if (group.size() == 1) {
                    return (UrlOption) arrayList.get(0);
                }
                break;
            }
            Integer weight = option.weight;
            String location = option.location;
            // The cache key is the list of (location, weight) pairs. Pair and ArrayList compare by
            // content, so a later call with the same group in the same order gets the cached pick.
            group.add(new Pair(location, weight));
        }
        UrlOption selected = (UrlOption) ((Map) this.holder).get(group);
        if (selected == null) {
            List candidates = arrayList.subList(0, group.size());
            int totalWeight = 0;
            for (int i = 0; i < candidates.size(); ++i) {
                totalWeight += ((UrlOption) candidates.get(i)).weight;
            }
            // nextInt needs a positive bound, so the group's weights must sum to more than 0. For
            // example, with weights 1 and 3 the total is 4: a draw of 0 picks the first entry and
            // draws of 1 to 3 pick the second, giving 1/4 and 3/4.
            int randomWeight = ((Random) this.state).nextInt(totalWeight);
            int sum = 0;
            int index = 0;
            while (true) {
                // Reached only when the running sum never exceeds the draw; the last candidate is
                // then chosen.
                if (index >= candidates.size()) {
                    selected = (UrlOption) ListUtil.last(candidates);
                    break;
                }
                selected = (UrlOption) candidates.get(index);
                sum += selected.weight;
                if (randomWeight < sum) {
                    break;
                }
                ++index;
            }
            ((Map) this.holder).put(group, selected);
        }
        return selected;
    }

    @Override
    public final void handleAction(String string) {
        // Dispatches the PIN check by kind. Kinds 6, 7, 11, 13 and 15 are handled inline, and 14
        // and 16 to 25 call their own methods. Every other kind falls through to the m3u
        // multiscreen check, so a new PIN role needs its own case. The string argument is not
        // used.
        switch (this.kind) {
            case 6:
                // Kind 6, for CMMRwqs87. It replaces the visible items with the category's queued
                // items, clears isInitial and, when items exist, runs handlePlayAction on the
                // first one.
                try {
                    CMMRwqs87 activity = (CMMRwqs87) this.state;
                    if (!((SquarePinField) this.target).getText().toString().equals("")) {
                        if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                            if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                                activity.visibleItems.clear();
                                activity.visibleItems.addAll(((Category) this.context).requestQueue.getItems());
                                activity.gridAdapter.refresh();
                                activity.channelGrid.setSelectedPosition(0);
                                activity.isInitial = false;
                                if (!activity.visibleItems.isEmpty() && activity.visibleItems.size() > 0) {
                                    activity.countText.setText("0/" + activity.visibleItems.size());
                                    activity.currentItem = activity.visibleItems.get(0);
                                    activity.handlePlayAction("catselection");
                                }
                                activity.channelGrid.setVisibility(View.VISIBLE);
                                if (((Dialog) this.holder).isShowing()) {
                                    ((Dialog) this.holder).dismiss();
                                }
                            } else {
                                new Handler().postDelayed(new DelayedTask(13, this), 500);
                                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 7:
                // Kind 7, for CSMRlox23. It replaces the visible series, clears requirePin and
                // loads info for the first series when the list is not empty.
                try {
                    CSMRlox23 activity = (CSMRlox23) this.state;
                    if (!((SquarePinField) this.target).getText().toString().equals("")) {
                        if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                            if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                                activity.visibleSeries.clear();
                                activity.visibleSeries.addAll(((Channel4) this.context).series.getItems());
                                activity.posterAdapter.refresh();
                                activity.channelGrid.setSelectedPosition(0);
                                activity.requirePin = false;
                                if (!activity.visibleSeries.isEmpty() && activity.visibleSeries.size() > 0) {
                                    activity.countText.setText("0/" + activity.visibleSeries.size());
                                    activity.selectedSeries = (SeriesItem) activity.visibleSeries.get(0);
                                    activity.loadSeriesInfo("catselection");
                                }
                                activity.channelGrid.setVisibility(View.VISIBLE);
                                if (((Dialog) this.holder).isShowing()) {
                                    ((Dialog) this.holder).dismiss();
                                }
                            } else {
                                new Handler().postDelayed(new DelayedTask(18, this), 500);
                                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 11:
                // Kind 11. It appends the channel group's entries to the multiscreen channel list
                // and selects the first row, leaving every flag as it was.
                try {
                    M3uNsMultiscreenActivity activity = (M3uNsMultiscreenActivity) this.state;
                    if (!((SquarePinField) this.target).getText().toString().equals("")) {
                        if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                            if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                                activity.channels.addAll(((M3uChannelGroup) this.context).entries);
                                activity.channelAdapter.notifyDataSetChanged();
                                activity.channelList.invalidate();
                                activity.channelList.setSelection(0);
                                if (((Dialog) this.holder).isShowing()) {
                                    ((Dialog) this.holder).dismiss();
                                }
                            } else {
                                new Handler().postDelayed(new DelayedTask(5, this), 500);
                                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 13:
                // Kind 13. It follows the same loading rule as the series grid, building the
                // adapter with type 1, then clears pinCheckEnabled after closing the dialog.
                try {
                    MoviesGridActivity activity = (MoviesGridActivity) this.state;
                    if (!((SquarePinField) this.target).getText().toString().equals("")) {
                        if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                            if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                                ImageSource category = (ImageSource) this.context;
                                if (activity.categoryAdapter == null) {
                                    activity.categoryAdapter = new MediaGridAdapter(activity, activity, category, 1);
                                }
                                if (category.categoryId.equalsIgnoreCase("*") && !category.isComplete) {
                                    if (category.items.size() < category.maxCount) {
                                        activity.pageIndex = 0;
                                        activity.enqueueLoad(category, activity.pageIndex, activity.pageIndex + 1);
                                    }
                                } else if (category.count == 0 || category.items.size() < category.maxCount) {
                                    activity.pageIndex = 0;
                                    activity.enqueueLoad(category, activity.pageIndex, activity.pageIndex + 1);
                                }
                                if (((Dialog) this.holder).isShowing()) {
                                    ((Dialog) this.holder).dismiss();
                                }
                                activity.pinCheckEnabled = false;
                            } else {
                                new Handler().postDelayed(new DelayedTask(15, this), 500);
                                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 14:
                this.verifyPinMoviesOne();
                return;
            case 15:
                // Kind 15. It appends the group's entries to channelItems and selects the first
                // row. Its retry task uses code 25.
                try {
                    M3uClassicTvPlayerActivity activity = (M3uClassicTvPlayerActivity) this.state;
                    if (!((SquarePinField) this.target).getText().toString().equals("")) {
                        if (!((SquarePinField) this.target).getText().toString().isEmpty()) {
                            if (AppConfig.parentalPin.equals(((SquarePinField) this.target).getText().toString())) {
                                activity.channelItems.addAll(((M3uChannelGroup) this.context).entries);
                                activity.channelAdapter.notifyDataSetChanged();
                                activity.channelList.invalidate();
                                activity.channelList.setSelection(0);
                                if (((Dialog) this.holder).isShowing()) {
                                    ((Dialog) this.holder).dismiss();
                                }
                            } else {
                                new Handler().postDelayed(new DelayedTask(25, this), 500);
                                Toast.makeText(activity, activity.getResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.field_cannot_empty), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 16:
                this.verifyPinM3uNormalMovies();
                return;
            case 17:
                this.verifyPinM3uNormalTv();
                return;
            case 18:
                this.verifyPinM3uPremiumTv();
                return;
            case 19:
                this.verifyPinSettings();
                return;
            case 21:
                this.verifyPinTvSeriesGrid();
                return;
            case 22:
                this.verifyPinTvSeriesOne();
                return;
            case 23:
                this.verifyPinXExoPlayer();
                return;
            case 24:
                this.verifyPinXExoPlayerM3u();
                return;
            case 25:
                this.verifyPinChannelsMultiscreen();
                return;
            default:
                this.verifyPinM3uMultiscreen();
                return;
        }
    }

    @Override
    public final void onResult(String string) {
        try {
            // Kind 9. The fragment decodes the reply, which must be JSON with an "id" field. The
            // id is stored under the key in target, and holder then chooses the follow-up: delete,
            // activate, or refresh the portal list. Any other action only stores the id. Any
            // failure before putString stores nothing.
            String decoded = ((ServersFragment) this.state).decodeResponse(string);
            JSONObject object = new JSONObject(decoded);
            SharedPreferences.Editor editor = ((Context) this.context).getSharedPreferences("Stalker_portal_ids_pref_is", Context.MODE_PRIVATE).edit();
            editor.putString((String) this.target, object.getString("id"));
            // apply() writes the preference asynchronously, so the follow-up calls below can run
            // before the change reaches disk.
            editor.apply();
            if (((String) this.holder).equals("delete")) {
                ((ServersFragment) this.state).deletePortal(object.getString("id"), (String) this.target);
            } else if (((String) this.holder).equals("activate")) {
                ((ServersFragment) this.state).activatePortal(object.getString("id"));
            } else if (((String) this.holder).equals("update")) {
                ((ServersFragment) this.state).refreshPortals(true);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores a channel name with single quotes doubled. A name already present breaks the UNIQUE
     * constraint, so execSQL throws and the exception reaches the caller. If the database cannot
     * be opened, nothing is stored.
     */
    public final void addFavourite(String channel) {
        if (this.openFavouriteDatabase()) {
            channel = channel.replaceAll("'", "''");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO main.favourite (channel) VALUES('");
            stringBuilder.append(channel);
            stringBuilder.append("')");
            ((SQLiteDatabase) this.target).execSQL(stringBuilder.toString());
        }
    }

    /**
     * Same as addFavourite for series, and a duplicate name also throws.
     */
    public final void addSeriesFavourite(String channel) {
        if (this.openFavouriteDatabase()) {
            channel = channel.replaceAll("'", "''");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO main.seriesfavourite (channel) VALUES('");
            stringBuilder.append(channel);
            stringBuilder.append("')");
            ((SQLiteDatabase) this.target).execSQL(stringBuilder.toString());
        }
    }

    /**
     * Same as addFavourite for vod entries, and a duplicate name also throws.
     */
    public final void addVodFavourite(String channel) {
        if (this.openFavouriteDatabase()) {
            channel = channel.replaceAll("'", "''");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("INSERT INTO main.vodfavourite (channel) VALUES('");
            stringBuilder.append(channel);
            stringBuilder.append("')");
            ((SQLiteDatabase) this.target).execSQL(stringBuilder.toString());
        }
    }

    /**
     * Returns a fresh Vector on every call, empty if the database cannot be opened. Earlier
     * results are therefore not affected by later calls.
     */
    public final Vector getFavourites() {
        Vector<String> vector = new Vector<String>();
        if (this.openFavouriteDatabase()) {
            Cursor cursor = ((SQLiteDatabase) this.target).rawQuery("SELECT channel FROM main.favourite", null);
            while (cursor.moveToNext()) {
                vector.add(cursor.getString(cursor.getColumnIndex("channel")));
            }
            cursor.close();
        }
        return vector;
    }

    /**
     * Unlike getFavourites, this reuses the vector kept in state. It is cleared and refilled on
     * each call, so a result a caller still holds changes when the method runs again.
     */
    public final Vector getSeriesFavourites() {
        ((Vector) this.state).clear();
        if (this.openFavouriteDatabase()) {
            Cursor cursor = ((SQLiteDatabase) this.target).rawQuery("SELECT channel FROM main.seriesfavourite", null);
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex("channel"));
                ((Vector) this.state).add(string);
            }
            cursor.close();
            return (Vector) this.state;
        }
        return (Vector) this.state;
    }

    /**
     * Reuses the vector kept in holder the same way, so earlier results are overwritten by each
     * call. It returns empty when the database cannot be opened.
     */
    public final Vector getVodFavourites() {
        ((Vector) this.holder).clear();
        if (this.openFavouriteDatabase()) {
            Cursor cursor = ((SQLiteDatabase) this.target).rawQuery("SELECT channel FROM main.vodfavourite", null);
            while (cursor.moveToNext()) {
                String string = cursor.getString(cursor.getColumnIndex("channel"));
                ((Vector) this.holder).add(string);
            }
            cursor.close();
            return (Vector) this.holder;
        }
        return (Vector) this.holder;
    }

    /**
     * Expiry times are compared with SystemClock.elapsedRealtime, so stored times must use that
     * boot-based clock, which wall-clock changes do not affect. An option is dropped if either its
     * location or its priority still has a live entry.
     */
    public final ArrayList filterNewEntries(EntryList entryList) {
        long l = SystemClock.elapsedRealtime();
        MainController.removeExpired(l, (Map) this.target);
        MainController.removeExpired(l, (Map) this.context);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < entryList.size(); ++i) {
            UrlOption option = (UrlOption) entryList.get(i);
            if (((Map) this.target).containsKey(option.location) || ((Map) this.context).containsKey(option.priority)) continue;
            arrayList.add(option);
        }
        return arrayList;
    }

    @Override
    public final boolean prepareActionMode(CompatActionMode actionMode, MenuModel menuModel) {
        return ((ActionMode.Callback) this.target).onPrepareActionMode(this.findOrCreateHelper(actionMode), this.getOrCreateMenu(menuModel));
    }

    public final void setImageResourceCompat(int n) {
        // 0 means "no image" and clears the drawable. Otherwise the loaded drawable is set, and it
        // may be null if loading failed.
        if (n != 0) {
            Drawable drawable = DrawableUtils.loadDrawable(((ImageView) this.target).getContext(), n);
            if (drawable != null) {
                Rect insets = DrawableHelper.emptyInsets;
            }
            ((ImageView) this.target).setImageDrawable(drawable);
        } else {
            ((ImageView) this.target).setImageDrawable(null);
        }
        // A newly set drawable carries no tint, so the current tint is applied again.
        this.applyImageTint();
    }

    /**
     * Depth-first visit that appends each node after all its dependencies, so the output list runs
     * from dependencies to dependents. For example, with a->[b] and b->[c], visiting a yields [c,
     * b, a]. hashSet holds the nodes on the current path, and meeting one of them again means a
     * cycle.
     */
    public final void topologicalVisit(Object object, ArrayList arrayList, HashSet hashSet) {
        if (arrayList.contains(object)) {
            return;
        }
        if (hashSet.contains(object)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        // The node is on the path only while its dependencies are visited. Removing it afterwards
        // lets shared dependencies reached by other paths pass the check.
        hashSet.add(object);
        ArrayList edges = (ArrayList) ((CompactMap) this.state).getOrDefault(object, null);
        if (edges != null) {
            int n = edges.size();
            int n2 = 0;
            while (n2 < n) {
                this.topologicalVisit(edges.get(n2), arrayList, hashSet);
                ++n2;
            }
        }
        hashSet.remove(object);
        arrayList.add(object);
    }

    /**
     * Finds the wrapper for a compat mode by identity, creating and storing one if none exists, so
     * repeated callbacks for one mode see the same platform ActionMode. Nothing here removes
     * entries from the list.
     */
    public final WrappedActionMode findOrCreateHelper(CompatActionMode actionMode) {
        int size = ((ArrayList) this.holder).size();
        for (int n = 0; n < size; ++n) {
            WrappedActionMode wrapped = (WrappedActionMode) ((ArrayList) this.holder).get(n);
            if (wrapped != null && wrapped.mode == actionMode) {
                return wrapped;
            }
        }
        WrappedActionMode wrapped = new WrappedActionMode((Context) this.context, actionMode);
        ((ArrayList) this.holder).add(wrapped);
        return wrapped;
    }

    // The view's own tint wins over the stored tint, which wins over the default tint.
    public final void applyImageTint() {
        Drawable drawable = ((ImageView) this.target).getDrawable();
        if (drawable != null) {
            Rect insets = DrawableHelper.emptyInsets;
        }
        if (drawable != null) {
            // The view's own tint is consulted only when a default tint exists. Without one, the
            // code goes straight to the stored tint.
            TintState defaultTint = (TintState) this.context;
            if (defaultTint != null) {
                if ((TintState) this.state == null) {
                    this.state = new TintState(0);
                }
                TintState viewTint = (TintState) this.state;
                // The scratch TintState is reused across calls, so it is reset first so that no
                // tint from an earlier call remains.
                viewTint.tintList = null;
                viewTint.hasTintList = false;
                viewTint.tintMode = null;
                viewTint.hasTintMode = false;
                ColorStateList imageTintList = ((ImageView) this.target).getImageTintList();
                if (imageTintList != null) {
                    viewTint.hasTintList = true;
                    viewTint.tintList = imageTintList;
                }
                PorterDuff.Mode imageTintMode = ((ImageView) this.target).getImageTintMode();
                if (imageTintMode != null) {
                    viewTint.hasTintMode = true;
                    viewTint.tintMode = imageTintMode;
                }
                // Either a tint list or a tint mode on the view is enough for the view's tint to
                // be applied on its own, with the current drawable state.
                if (viewTint.hasTintList || viewTint.hasTintMode) {
                    TintHelper.applyTint(drawable, viewTint, ((ImageView) this.target).getDrawableState());
                    return;
                }
            }
            TintState storedTint = (TintState) this.holder;
            if (storedTint != null) {
                TintHelper.applyTint(drawable, storedTint, ((ImageView) this.target).getDrawableState());
            } else {
                TintState fallbackTint = (TintState) this.context;
                if (fallbackTint != null) {
                    TintHelper.applyTint(drawable, fallbackTint, ((ImageView) this.target).getDrawableState());
                }
            }
        }
    }

    /**
     * Stores the tint list, creating the stored TintState on first use, and applies it at once.
     * The view's own tint still takes precedence when a default tint exists.
     */
    public final void setImageTintList2(ColorStateList colorStateList) {
        if ((TintState) this.holder == null) {
            this.holder = new TintState(0);
        }
        TintState tintState = (TintState) this.holder;
        tintState.tintList = colorStateList;
        tintState.hasTintList = true;
        this.applyImageTint();
    }

    /**
     * Stores the tint mode the same way and applies it at once. It shares one stored TintState
     * with setImageTintList2, so a list and a mode set separately combine.
     */
    public final void setImageTintMode2(PorterDuff.Mode mode) {
        if ((TintState) this.holder == null) {
            this.holder = new TintState(0);
        }
        TintState tintState = (TintState) this.holder;
        tintState.tintMode = mode;
        tintState.hasTintMode = true;
        this.applyImageTint();
    }
}
