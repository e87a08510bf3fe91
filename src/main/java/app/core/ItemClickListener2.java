/*
 * Routes one AdapterView item click to one of many screens. The int fixed at construction picks a
 * switch branch, and the Object target is cast to the screen type that branch expects, so the two
 * must be paired correctly. Branches write the clicked index and related state back onto the
 * target, open full-screen portal dialogs, start other activities, or start background work on new
 * threads or tasks. Several branches share a debounce: a click either moves a timestamp on the
 * target or, when the loading view is hidden, posts a runnable 100 ms later and shows that view.
 * Some branches also write static state read elsewhere, such as AppConfig.seriesPosition,
 * MoviesActivity.currentEpisodeId and StalkerTvSeriesDetailActivity.selectedSeason.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewCalls;

import com.torlarex.f2classic.ActorDetailActivity;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.CatchUpTvActivity;
import com.torlarex.f2classic.EpgListingsActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.MoviesActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesNewVivaDetailActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.RadioMobilePlayerActivity;
import com.torlarex.f2classic.SettingActivity;
import com.torlarex.f2classic.StalkerTvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesDetailActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.ArrayList;

/** Shared item click listener; {@code kind} selects which screen {@code target} belongs to. */
public final class ItemClickListener2 implements AdapterView.OnItemClickListener {
    /**
     * Fixed at construction and read only by the switch in onItemClick; each value selects one
     * branch, so this one class handles clicks for many different lists.
     */
    public final int kind;
    /**
     * Typed as Object because each branch casts it to a different screen type. Pairing a kind with
     * a target of another type makes the cast throw ClassCastException, which most branches catch
     * and print; branches 0 and 15 have no catch around their casts, so there the exception
     * reaches the caller.
     */
    public final Object target;

    /**
     * The kind values handled are 0 to 26 and 28. Any other value, including 27 and negative
     * numbers, goes to the default branch, which treats target as a TvSeriesGridActivity.
     */
    public ItemClickListener2(int i, Object target) {
        // Both values are stored as given and neither is checked here, so a mismatched pair only
        // shows up when the first click arrives.
        this.kind = i;
        this.target = target;
    }

    /**
     * Runs for each item click. position is the clicked row's adapter index and is used directly
     * as an index into the target's own lists, so those lists must hold their entries in the same
     * order as the adapter rows. Branches 4, 15 and 19 also read a child TextView from the clicked
     * row view.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View itemView, int position, long id) {
        // Each branch finishes the call after its own work; the longer branches are moved into the
        // private helpers below, which receive only the arguments they need.
        switch (kind) {
            case 0:
                // Branch 0 passes the search view and clicked index straight on; no try wraps this
                // call.
                SearchViewCalls.p((SearchView) target, position);
                return;
            case 1:
                try {
                    // Acts only when the actor list has entries. The name at the clicked index has
                    // each space replaced by %20 and is then trimmed, e.g. "a b" becomes "a%20b".
                    // A new ActorInfoTask replaces the field on each click and is started with an
                    // empty string array as its arguments.
                    if (((ActorDetailActivity) target).actors != null && !((ActorDetailActivity) target).actors.isEmpty()) {
                        if (((ActorDetailActivity) target).actorInfoTask != null)
                            ((ActorDetailActivity) target).actorInfoTask.getClass();
                        ((ActorDetailActivity) target).actorInfoTask = new ActorInfoTask((ActorDetailActivity) target, ((ActorDetailActivity) target).actorListView, ((ActorItem) ((ActorDetailActivity) target).actors.get(position)).name.replaceAll(" ", "%20").trim());
                        ((ActorDetailActivity) target).actorInfoTask.execute(new String[0]);
                    }
                } catch (Exception e0) {
                    // Any failure, including an index past the end of actors, is printed and the
                    // click is dropped.
                    e0.printStackTrace();
                }
                return;
            case 2:
                try {
                    // Branches 2 and 3 hand the clicked index to a static helper on the target's
                    // class; any exception, a wrong target type included, is printed and dropped.
                    CMMRwqs87.selectCategory((CMMRwqs87) target, position);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 3:
                try {
                    CSMRlox23.selectCategory((CSMRlox23) target, position);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 4:
                try {
                    // The category name comes from the clicked row's cat_name TextView rather than
                    // from a list, so it is whatever text the row shows. It is written to the
                    // title and to selectedCategory before any load decision.
                    String s = ((TextView) itemView.findViewById(R.id.cat_name)).getText().toString();
                    ((CUPSMwax43) target).categoryTitleText.setText(s);
                    ((CUPSMwax43) target).selectedCategory = s;
                    // The first click after construction only records the name and turns
                    // isInitialized on; loading is triggered from the second click onward.
                    if (((CUPSMwax43) target).isInitialized) {
                        ((CUPSMwax43) target).selectedIndex = position;
                        // While sampleImage is already visible a click only moves lastUpdateTime
                        // forward and posts nothing, so handlerTask is posted at most once each
                        // time the image goes from hidden to visible.
                        if (((CUPSMwax43) target).sampleImage.getVisibility() == View.VISIBLE)
                            ((CUPSMwax43) target).lastUpdateTime = SystemClock.uptimeMillis();
                        else {
                            ((CUPSMwax43) target).isSampleVisible = false;
                            // A Handler created with no arguments binds to the calling thread's
                            // Looper, which for click callbacks is the main thread, so handlerTask
                            // runs there about 100 ms later. isSampleVisible is cleared before the
                            // post, and the timestamp is set before the image is shown.
                            new Handler().postDelayed(((CUPSMwax43) target).handlerTask, 100);
                            ((CUPSMwax43) target).lastUpdateTime = SystemClock.uptimeMillis();
                            ((CUPSMwax43) target).sampleImage.setVisibility(View.VISIBLE);
                        }
                    }
                    ((CUPSMwax43) target).isInitialized = true;
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 5:
                try {
                    // position indexes catchupItems directly; a position past the end throws and
                    // is caught below, opening nothing.
                    CatchUpProgram ch = (CatchUpProgram) ((CatchUpTvActivity) target).catchupItems.get(position);
                    // archiveDays is parsed as whole days and turned into hours, e.g. "3" gives
                    // 72, which is sent as duration. Text that is not an integer makes parseInt
                    // throw NumberFormatException, caught below, so the listing screen does not
                    // open.
                    int i9 = Integer.parseInt(ch.archiveDays) * 24;
                    // The listing screen is started for a result with request code 12219, so its
                    // outcome returns to the catch-up activity's onActivityResult under that code;
                    // the extras carry channel id, duration in hours, logo and category under the
                    // keys shown.
                    Intent i1 = new Intent(((CatchUpTvActivity) target), EpgListingsActivity.class);
                    i1.putExtra("chid", ch.channelId);
                    i1.putExtra("duration", i9);
                    i1.putExtra("logo", ch.logo);
                    i1.putExtra("chCategory", ch.category);
                    ((CatchUpTvActivity) target).startActivityForResult(i1, 12219);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 6:
                try {
                    // The season index is also stored in the static AppConfig.seriesPosition,
                    // where it is readable process-wide and not only from this activity.
                    AppConfig.seriesPosition = position;
                    ((ExoTvSeriesPlayerActivity) target).selectedSeason = position;
                    // Same first-click rule as branch 4: the first click only records the season
                    // and sets isInitialised.
                    if (((ExoTvSeriesPlayerActivity) target).isInitialised) {
                        // When progressView is visible only lastSelectTime moves; loadRunnable is
                        // posted only on the hidden-to-visible step in the else branch.
                        if (((ExoTvSeriesPlayerActivity) target).progressView.getVisibility() == View.VISIBLE) {
                            ((ExoTvSeriesPlayerActivity) target).lastSelectTime = android.os.SystemClock.uptimeMillis();
                        } else {
                            ((ExoTvSeriesPlayerActivity) target).isLoaded = false;
                            // isLoaded is cleared before loadRunnable is posted for 100 ms later
                            // on the main-thread Looper, then the timestamp is set and
                            // progressView shown.
                            new Handler().postDelayed(((ExoTvSeriesPlayerActivity) target).loadRunnable, 100L);
                            ((ExoTvSeriesPlayerActivity) target).lastSelectTime = android.os.SystemClock.uptimeMillis();
                            ((ExoTvSeriesPlayerActivity) target).progressView.setVisibility(View.VISIBLE);
                        }
                    }
                    ((ExoTvSeriesPlayerActivity) target).isInitialised = true;
                    // After the load decision the episode adapter that matches the portal kind is
                    // refreshed, chosen by isStalker. A null adapter just ends the call with
                    // nothing refreshed.
                    if (((ExoTvSeriesPlayerActivity) target).isStalker) {
                        if (((ExoTvSeriesPlayerActivity) target).stalkerEpisodesAdapter == null) {
                            return;
                        }
                        ((ExoTvSeriesPlayerActivity) target).stalkerEpisodesAdapter.notifyDataSetChanged();
                    } else {
                        if (((ExoTvSeriesPlayerActivity) target).episodesAdapter == null) {
                            return;
                        }
                        ((ExoTvSeriesPlayerActivity) target).episodesAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 7:
                try {
                    // getHostActivity returns null when the fragment has no host, and then the
                    // click is ignored. A host that is not an ExoMobileChannelsActivity fails the
                    // cast, which is printed.
                    if (((BaseFragment) target).getHostActivity() != null)
                        ((ExoMobileChannelsActivity) ((BaseFragment) target).getHostActivity()).selectCategory(position);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 8:
                try {
                    // Position 0 hides the status and type sections, shows the progress bar and
                    // posts a DelayedRunnable built from 16 and this listener to run 1000 ms
                    // later. Position 1 opens the system Wi-Fi settings screen through the
                    // fragment's launchForResult with request code 0. Any other position does
                    // nothing.
                    if (position == 0) {
                        ((NetworkSettingsFragment) target).statusLayout.setVisibility(View.GONE);
                        ((NetworkSettingsFragment) target).typeLayout.setVisibility(View.GONE);
                        ((NetworkSettingsFragment) target).progressBar.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new DelayedRunnable(16, this), 1000);
                    } else if (position == 1)
                        ((NetworkSettingsFragment) target).launchForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0);
                } catch (Exception e0) {
                    try {
                        e0.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return;
            // selectedPosition is written before the try, so it keeps the clicked index even when
            // building the dialog fails; the connect listener is also given position directly.
            case 9: {
                ((M3uFiiDirectFragment) target).selectedPosition = position;
                try {
                    // The dialog uses the host activity as its context, and the TV layout variant
                    // is inflated when AppConfig.isTv is set.
                    Dialog builder = new Dialog(((M3uFiiDirectFragment) target).getHostActivity());
                    View view_l = null;
                    if (AppConfig.isTv)
                        view_l = ((M3uFiiDirectFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog_tv, null);
                    else
                        view_l = ((M3uFiiDirectFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog, null);
                    // requestWindowFeature must come before setContentView; Android throws once
                    // content has been added, so these two lines must keep this order.
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.setContentView(view_l);
                    Button connect_btn = view_l.findViewById(R.id.connect_btn);
                    Button edit_btn = view_l.findViewById(R.id.edit_btn);
                    Button delete_btn = view_l.findViewById(R.id.delete_btn);
                    // Connect receives the clicked index; edit and delete share one listener
                    // class, told apart by the 0 or 1 passed in, and all three are handed the
                    // dialog.
                    connect_btn.setOnClickListener(new ConnectClickListener(((M3uFiiDirectFragment) target), builder, position));
                    edit_btn.setOnClickListener(new EditDeleteClickListener(((M3uFiiDirectFragment) target), builder, 0));
                    delete_btn.setOnClickListener(new EditDeleteClickListener(((M3uFiiDirectFragment) target), builder, 1));
                    // Styling sits in its own try so a failure while sizing the window still lets
                    // show() run. The transparent window background leaves only the inflated
                    // layout visible, and the window is stretched to the full display width and
                    // height in pixels.
                    try {
                        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        int width = ((M3uFiiDirectFragment) target).getHostResources().getDisplayMetrics().widthPixels;
                        int height = ((M3uFiiDirectFragment) target).getHostResources().getDisplayMetrics().heightPixels;
                        builder.getWindow().setLayout(width, height);
                    } catch (Exception e51) {
                        e51.printStackTrace();
                    }
                    // show() runs last, after the listeners and window size are in place.
                    builder.show();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            }
            // Same dialog flow as branch 9, for the playlist fragment and its own listener
            // classes.
            case 10: {
                ((M3uPlaylistFragment) target).selectedPosition = position;
                try {
                    Dialog builder = new Dialog(((M3uPlaylistFragment) target).getHostActivity());
                    View view_l = null;
                    if (AppConfig.isTv) {
                        view_l = ((M3uPlaylistFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog_tv, null);
                    } else {
                        view_l = ((M3uPlaylistFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog, null);
                    }
                    // 1 is the value of Window.FEATURE_NO_TITLE, so this matches the other dialog
                    // branches.
                    builder.requestWindowFeature(1);
                    builder.setContentView(view_l);
                    Button connect_btn = view_l.findViewById(R.id.connect_btn);
                    Button edit_btn = view_l.findViewById(R.id.edit_btn);
                    Button delete_btn = view_l.findViewById(R.id.delete_btn);
                    connect_btn.setOnClickListener(new PortalConnectListener((M3uPlaylistFragment) target, builder, position));
                    edit_btn.setOnClickListener(new DialogActionListener((M3uPlaylistFragment) target, builder, 0));
                    delete_btn.setOnClickListener(new DialogActionListener((M3uPlaylistFragment) target, builder, 1));
                    try {
                        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        int width = ((M3uPlaylistFragment) target).getHostResources().getDisplayMetrics().widthPixels;
                        int height = ((M3uPlaylistFragment) target).getHostResources().getDisplayMetrics().heightPixels;
                        builder.getWindow().setLayout(width, height);
                    } catch (Exception e0) {
                        e0.printStackTrace();
                    }
                    builder.show();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            }
            // Same dialog again, but the edit button is hidden and never given a listener; only
            // connect and delete are wired, each also passed 1, and connect takes position before
            // the dialog.
            case 11: {
                ((IntentReceiverActivity) target).selectedPosition = position;
                try {
                    Dialog builder = new Dialog(((IntentReceiverActivity) target).getHostActivity());
                    View view_l = null;
                    if (AppConfig.isTv)
                        view_l = ((IntentReceiverActivity) target).getInflater().inflate(R.layout.click_on_portal_dialog_tv, null);
                    else
                        view_l = ((IntentReceiverActivity) target).getInflater().inflate(R.layout.click_on_portal_dialog, null);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.setContentView(view_l);
                    Button connect_btn = view_l.findViewById(R.id.connect_btn);
                    Button edit_btn = view_l.findViewById(R.id.edit_btn);
                    edit_btn.setVisibility(View.GONE);
                    Button delete_btn = view_l.findViewById(R.id.delete_btn);
                    connect_btn.setOnClickListener(new IntentConnectListener(((IntentReceiverActivity) target), position, builder, 1));
                    delete_btn.setOnClickListener(new IntentDeleteListener(((IntentReceiverActivity) target), builder, 1));
                    try {
                        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        int width = ((IntentReceiverActivity) target).getHostResources().getDisplayMetrics().widthPixels;
                        int height = ((IntentReceiverActivity) target).getHostResources().getDisplayMetrics().heightPixels;
                        builder.getWindow().setLayout(width, height);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    builder.show();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            }
            // Edit is hidden first and then shown or hidden again from a saved per-portal flag
            // below.
            case 12: {
                ((M3uServersFragment) target).selectedPosition = position;
                try {
                    Dialog builder = new Dialog(((M3uServersFragment) target).getHostActivity());
                    View view_l = null;
                    if (AppConfig.isTv)
                        view_l = ((M3uServersFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog_tv, null);
                    else
                        view_l = ((M3uServersFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog, null);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.setContentView(view_l);
                    Button connect_btn = view_l.findViewById(R.id.connect_btn);
                    Button edit_btn = view_l.findViewById(R.id.edit_btn);
                    Button delete_btn = view_l.findViewById(R.id.delete_btn);
                    edit_btn.setVisibility(View.GONE);
                    // The portal is looked up by selectedPosition, which was just set to the
                    // clicked index, so it describes the clicked row.
                    XtreamPortal info = XtreamPortal.fromIndex(((M3uServersFragment) target).selectedPosition);
                    // Hide flags live in the private preferences file hideM3uPortalPref, keyed by
                    // portal name, so portals with the same name share one flag. A name never
                    // stored reads as the default nom3uhide and the button becomes visible; only
                    // the exact value yesm3uhide hides it.
                    SharedPreferences portalShared = ((M3uServersFragment) target).getHostActivity().getSharedPreferences("hideM3uPortalPref", Context.MODE_PRIVATE);
                    String isHide = portalShared.getString(info.portalName, "nom3uhide");
                    // Hidden portals cannot be edited
                    if (isHide.equals("yesm3uhide"))
                        edit_btn.setVisibility(View.GONE);
                    else
                        edit_btn.setVisibility(View.VISIBLE);
                    // The edit listener is attached even when edit is hidden; a view set to GONE
                    // receives no clicks.
                    connect_btn.setOnClickListener(new M3uConnectListener(((M3uServersFragment) target), builder, position));
                    edit_btn.setOnClickListener(new M3uEditDeleteListener(((M3uServersFragment) target), builder, 0));
                    delete_btn.setOnClickListener(new M3uEditDeleteListener(((M3uServersFragment) target), builder, 1));
                    try {
                        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        int width = ((M3uServersFragment) target).getHostResources().getDisplayMetrics().widthPixels;
                        int height = ((M3uServersFragment) target).getHostResources().getDisplayMetrics().heightPixels;
                        builder.getWindow().setLayout(width, height);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    builder.show();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            }
            // Same dialog flow for the server list; here the edit and delete listeners are told
            // apart by 1 and 2 rather than 0 and 1.
            case 13: {
                ((ServersFragment) target).selectedPosition = position;
                try {
                    Dialog builder = new Dialog(((ServersFragment) target).getHostActivity());
                    View view_l = null;
                    if (AppConfig.isTv)
                        view_l = ((ServersFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog_tv, null);
                    else
                        view_l = ((ServersFragment) target).getInflater().inflate(R.layout.click_on_portal_dialog, null);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.setContentView(view_l);
                    Button connect_btn = view_l.findViewById(R.id.connect_btn);
                    Button edit_btn = view_l.findViewById(R.id.edit_btn);
                    Button delete_btn = view_l.findViewById(R.id.delete_btn);
                    edit_btn.setVisibility(View.GONE);
                    GenericPortal info = GenericPortal.fromIndex(((ServersFragment) target).selectedPosition);
                    // Two private preference files are read with the portal name as key:
                    // hidePortalPreferences with default nohide and hideStalkerPortalPref with
                    // default noStalkerhide. A portal stored in neither file yields both defaults
                    // and edit is shown; any other stored value in either file keeps edit hidden.
                    SharedPreferences hidePortalPref = ((ServersFragment) target).getHostActivity().getSharedPreferences("hidePortalPreferences", Context.MODE_PRIVATE);
                    String reload = hidePortalPref.getString(info.portalName, "nohide");
                    SharedPreferences hideStalkerPortalPref = ((ServersFragment) target).getHostActivity().getSharedPreferences("hideStalkerPortalPref", Context.MODE_PRIVATE);
                    String isStalker = hideStalkerPortalPref.getString(info.portalName, "noStalkerhide");
                    // Only portals hidden in neither list can be edited
                    if (isStalker.equals("noStalkerhide") && reload.equals("nohide"))
                        edit_btn.setVisibility(View.VISIBLE);
                    else
                        edit_btn.setVisibility(View.GONE);
                    connect_btn.setOnClickListener(new ServerConnectListener(((ServersFragment) target), builder, position));
                    // Edit is wired with 1 and delete with 2; the listener class acts on that
                    // value.
                    edit_btn.setOnClickListener(new ServerEditDeleteListener(((ServersFragment) target), builder, 1));
                    delete_btn.setOnClickListener(new ServerEditDeleteListener(((ServersFragment) target), builder, 2));
                    try {
                        builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        int width = ((ServersFragment) target).getHostResources().getDisplayMetrics().widthPixels;
                        int height = ((ServersFragment) target).getHostResources().getDisplayMetrics().heightPixels;
                        builder.getWindow().setLayout(width, height);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    builder.show();
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            }
            case 14:
                try {
                    // Same host check as branch 7, but the index goes to a static onItemClick
                    // helper on the host activity.
                    if (((BaseFragment) target).getHostActivity() != null)
                        ExoMobileChannelsActivity.onItemClick((ExoMobileChannelsActivity) ((BaseFragment) target).getHostActivity(), position);
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            case 15: {
                // The clicked row's option text sets the stream extension: the .m3u8 test runs
                // first, and only when it fails is .ts tried. No try wraps this branch.
                TextView option = itemView.findViewById(R.id.option);
                // The editor comes from the activity's own preferences, so the write below and the
                // read after apply use the same store.
                SharedPreferences.Editor editor = ((TimeshiftHolder) target).activity.preferences.edit();
                if (DebugLog.hasText(option, ".m3u8")) {
                    ((TimeshiftHolder) target).activity.streamExtension = ".m3u8";
                    int prefIndex = SettingActivity.currentTab;
                    editor.putBoolean("M3U8_FORMAT_PREF", true);
                } else if (DebugLog.hasText(option, ".ts")) {
                    ((TimeshiftHolder) target).activity.streamExtension = ".ts";
                    int prefIndex = SettingActivity.currentTab;
                    editor.putBoolean("M3U8_FORMAT_PREF", false);
                }
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // getBoolean on the next lines already sees the new value. When the row matched
                // neither text nothing was put, and the read returns the stored flag, or true if
                // none was ever stored.
                editor.apply();
                int prefIndex = SettingActivity.currentTab;
                ((TimeshiftHolder) target).activity.isM3u8Format = ((TimeshiftHolder) target).activity.preferences.getBoolean("M3U8_FORMAT_PREF", true);
                ((TimeshiftHolder) target).activity.formatAdapter.notifyDataSetChanged();
                return;
            }
            case 16:
                try {
                    // Position maps to an ExoPlayer resize mode: 0 fit, 1 fixed width, 2 fixed
                    // height, 3 fill, 4 zoom. Any other position leaves the current mode, so the
                    // list rows must appear in exactly this order.
                    if (position == 0) {
                        ((PlayerHolder) target).host.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    } else if (position == 1) {
                        ((PlayerHolder) target).host.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                    } else if (position == 2) {
                        ((PlayerHolder) target).host.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    } else if (position == 3) {
                        ((PlayerHolder) target).host.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    } else if (position == 4) {
                        ((PlayerHolder) target).host.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    }
                } catch (Exception e0) {
                    e0.printStackTrace();
                }
                return;
            // Branches 17 to 20 and 23 to 26 call private helpers, each of which wraps its own
            // work in a try that prints and drops failures.
            case 17:
                onPlaybackItemClick(position);
                return;
            case 18:
                onGridItemClick(position);
                return;
            case 19:
                onEpisodeItemClick(itemView, position);
                return;
            case 20:
                onMoviesOneItemClick(position);
                return;
            case 21:
                break;
            case 22:
                checkActorList();
                break;
            case 23:
                onRadioItemClick(position);
                return;
            case 24:
                onSettingItemClick(position);
                return;
            case 25:
                onStalkerSeriesItemClick(position);
                return;
            case 26:
                onStalkerSeriesDetailClick(position);
                return;
            case 28:
                onTvSeriesItemClick(position);
                return;
            default:
                onTvSeriesGridItemClick(position);
                return;
        }
    }

    /**
     * Applies a quality choice and restarts playback resolution. Nothing happens without a
     * selectedItem. The quality string is taken from qualities at the clicked index, and
     * currentEpisodeId becomes the 1-based index as text, so position 2 gives "3".
     */
    private void onPlaybackItemClick(int position) {
        try {
            if (((ViewFragment) target).selectedItem != null) {
                String[] file_url = ((ViewFragment) target).selectedItem.url.split(" ");
                ((ViewFragment) target).selectedItem.selectedQuality = (String) ((ViewFragment) target).qualities.get(position);
                MoviesActivity.currentEpisodeId = String.valueOf(position + 1);
                // The previous task only has its cancelled field set; its thread is not
                // interrupted.
                if (((ViewFragment) target).playbackTask != null)
                    ((ViewFragment) target).playbackTask.cancelled = true;
                String fileName = file_url[file_url.length - 1];
                // The new task is stored in playbackTask before its thread starts, so the next
                // click can flag this one. The 1 passed is the same on every call from this path.
                Level4Task1 myFeatureTask = new Level4Task1(((ViewFragment) target), ((ViewFragment) target).getHostActivity(), ((ViewFragment) target).selectedItem, 1);
                ((ViewFragment) target).playbackTask = myFeatureTask;
                Thread thread = new Thread(myFeatureTask);
                thread.start();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Switches the movie grid to the clicked category: categoryIndex is set, lastPosition is reset
     * to -1, the search text is cleared and inContent turned off before any loading decision.
     */
    private void onGridItemClick(int position) {
        try {
            ((MoviesGridActivity) target).categoryIndex = position;
            ((MoviesGridActivity) target).lastPosition = -1;
            // When the main layout is hidden, both the no-favourites and no-history placeholders
            // are hidden and the main layout is shown again.
            if (((MoviesGridActivity) target).mainLayout.getVisibility() == View.GONE) {
                ((MoviesGridActivity) target).noFavouritesLayout.setVisibility(View.GONE);
                ((MoviesGridActivity) target).noHistoryLayout.setVisibility(View.GONE);
                ((MoviesGridActivity) target).mainLayout.setVisibility(View.VISIBLE);
            }
            ((MoviesGridActivity) target).searchEdit.setText("");
            ((MoviesGridActivity) target).inContent = false;
            // When searchShown is false the call skips loading and only sets the flag at the end;
            // otherwise the running load is stopped and the debounce below decides when to reload.
            if (((MoviesGridActivity) target).searchShown) {
                // The grid's current selection is reapplied with 0, then loadTask is asked to stop
                // and the adapter is removed, so the old category's rows disappear right away.
                if (((MoviesGridActivity) target).loadTask != null) {
                    ((MoviesGridActivity) target).movieGrid.setSelectedPosition(((MoviesGridActivity) target).movieGrid.getSelectedPosition(), 0);
                    ((MoviesGridActivity) target).loadTask.requestStop();
                    ((MoviesGridActivity) target).movieGrid.setAdapter(null);
                }
                // With sampleImage visible, details fade out unless already fading and
                // lastUpdateTime moves forward. With it hidden, lastPosition, updatePending and
                // firstPageLoaded are reset, details fade out, menuRunnable is posted 100 ms
                // later, and the image is shown: the same debounce as the click branches above.
                if (((MoviesGridActivity) target).sampleImage.getVisibility() == View.VISIBLE) {
                    if (!((MoviesGridActivity) target).fadingOut) ((MoviesGridActivity) target).fadeOutDetails();
                    ((MoviesGridActivity) target).lastUpdateTime = SystemClock.uptimeMillis();
                } else {
                    ((MoviesGridActivity) target).lastPosition = -1;
                    ((MoviesGridActivity) target).updatePending = false;
                    ((MoviesGridActivity) target).firstPageLoaded = false;
                    ((MoviesGridActivity) target).fadeOutDetails();
                    new Handler().postDelayed(((MoviesGridActivity) target).menuRunnable, 100);
                    ((MoviesGridActivity) target).lastUpdateTime = SystemClock.uptimeMillis();
                    ((MoviesGridActivity) target).sampleImage.setVisibility(View.VISIBLE);
                }
            }
            ((MoviesGridActivity) target).searchShown = true;
        } catch (Exception e54) {
            e54.printStackTrace();
        }
    }

    /**
     * Walks a tree of VodFile nodes one click at a time, with selectedVodFile as the current node;
     * null means the root list vodFiles is on screen. A node with children replaces the list rows
     * with its children's names and waits for the next click, while a leaf is played or loaded.
     * The checks run in the order isSeason, isEpisode, isFile, so a node flagged several ways
     * takes the first match, and a node flagged none of them does nothing.
     */
    private void onEpisodeItemClick(View itemView, int position) {
        TextView text;
        try {
            // A failed lookup of the row's episode_tv view ends the call before any state changes.
            text = itemView.findViewById(R.id.episode_tv);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // The row's visible text is appended to clickedTitles on every click, repeats
            // included, before the navigation work.
            if (text != null)
                ((MoviesNewVivaDetailActivity) target).clickedTitles.add(text.getText().toString());
            // Root level: itemNumber is the 1-based row, so row 0 gives 1, and the clicked
            // vodFiles entry becomes the current node.
            if (((MoviesNewVivaDetailActivity) target).selectedVodFile == null) {
                ((MoviesNewVivaDetailActivity) target).itemNumber = (position + 1);
                Log.d("MoviesVivaDramaDetailAc", "onItemClick: selected vod file null " + ((MoviesNewVivaDetailActivity) target).itemNumber);
                ((MoviesNewVivaDetailActivity) target).selectedVodFile = (VodFile) ((MoviesNewVivaDetailActivity) target).vodFiles.get(position);
                // A node with children refills itemNames with their names, notifies the adapter
                // and scrolls back to the top, leaving selectedVodFile on this node so the next
                // click is read against its children.
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.children.size() > 0) {
                    ((MoviesNewVivaDetailActivity) target).itemNames.clear();
                    for (VodFile vod : (ArrayList<VodFile>) ((MoviesNewVivaDetailActivity) target).selectedVodFile.children) {
                        ((MoviesNewVivaDetailActivity) target).itemNames.add(vod.name);
                    }
                    ((MoviesNewVivaDetailActivity) target).itemAdapter.notifyDataSetChanged();
                    ((MoviesNewVivaDetailActivity) target).itemListView.invalidate();
                    ((MoviesNewVivaDetailActivity) target).itemListView.setSelection(0);
                    return;
                }
                // Any pending VodLoadTask is flagged cancelled before the leaf is handled. A root
                // leaf that is not a file is given to a new VodLoadTask, which is stored and
                // executed.
                if (((MoviesNewVivaDetailActivity) target).vodLoadTask != null) ((MoviesNewVivaDetailActivity) target).vodLoadTask.cancelled = true;
                // Root file: isFilePlaying is set, and currentEpisodeId is itemNumber followed by
                // seasonNumber as text, e.g. 2 and 1 give "21".
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.isFile) {
                    ((MoviesNewVivaDetailActivity) target).isFilePlaying = true;
                    try {
                        MoviesActivity.currentEpisodeId = String.valueOf(((MoviesNewVivaDetailActivity) target).itemNumber) + String.valueOf(((MoviesNewVivaDetailActivity) target).seasonNumber);
                        Log.d("MoviesVivaDramaDetailAc", "onItemClick: is file sony " + MoviesActivity.currentEpisodeId);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    // With custom links the stream is resolved by a VivaStreamTask on its own
                    // thread: mode 0 with the last space-separated token of customUrl when one
                    // exists, otherwise mode 1 with the plain url and isDirectLink set. Each mode
                    // has its own task field, and only that field's earlier task is cancelled.
                    // Without custom links playVideo is called directly with the server's type,
                    // credentials and URL.
                    if (((MoviesNewVivaDetailActivity) target).serverInfo.hasCustomLinks()) {
                        if (((MoviesNewVivaDetailActivity) target).selectedVodFile.customUrl != null) {
                            // e.g. customUrl "a b c" splits into three tokens and "c" is passed; a
                            // value with no spaces is passed whole.
                            String[] file_url = ((MoviesNewVivaDetailActivity) target).selectedVodFile.customUrl.split(" ");
                            if (((MoviesNewVivaDetailActivity) target).customStreamTask != null) ((MoviesNewVivaDetailActivity) target).customStreamTask.cancel();
                            VivaStreamTask streamTask = new VivaStreamTask(((MoviesNewVivaDetailActivity) target), ((MoviesNewVivaDetailActivity) target), file_url[file_url.length - 1], ((MoviesNewVivaDetailActivity) target).serverInfo, 0);
                            ((MoviesNewVivaDetailActivity) target).customStreamTask = streamTask;
                            Thread thread = new Thread(streamTask);
                            thread.start();
                        } else {
                            ((MoviesNewVivaDetailActivity) target).isDirectLink = true;
                            Log.d("MoviesVivaDramaDetailAc", "onItemClick: " + ((MoviesNewVivaDetailActivity) target).selectedVodFile.url);
                            if (((MoviesNewVivaDetailActivity) target).directStreamTask != null) ((MoviesNewVivaDetailActivity) target).directStreamTask.cancel();
                            VivaStreamTask streamTask2 = new VivaStreamTask(((MoviesNewVivaDetailActivity) target), ((MoviesNewVivaDetailActivity) target), ((MoviesNewVivaDetailActivity) target).selectedVodFile.url, ((MoviesNewVivaDetailActivity) target).serverInfo, 1);
                            ((MoviesNewVivaDetailActivity) target).directStreamTask = streamTask2;
                            Thread thread2 = new Thread(streamTask2);
                            thread2.start();
                        }
                    } else
                        ((MoviesNewVivaDetailActivity) target).playVideo(((MoviesNewVivaDetailActivity) target).serverInfo.portalType, ((MoviesNewVivaDetailActivity) target).selectedVodFile.url, ((MoviesNewVivaDetailActivity) target).serverInfo.username, ((MoviesNewVivaDetailActivity) target).serverInfo.password, ((MoviesNewVivaDetailActivity) target).serverInfo.serverUrl);
                } else {
                    ((MoviesNewVivaDetailActivity) target).vodLoadTask = new VodLoadTask(((MoviesNewVivaDetailActivity) target), ((MoviesNewVivaDetailActivity) target), ((MoviesNewVivaDetailActivity) target).serverInfo, ((MoviesNewVivaDetailActivity) target).source, ((MoviesNewVivaDetailActivity) target).selectedVodFile);
                    ((MoviesNewVivaDetailActivity) target).vodLoadTask.execute();
                }
            } else if (((MoviesNewVivaDetailActivity) target).selectedVodFile.isSeason) {
                ((MoviesNewVivaDetailActivity) target).seasonNumber = (position + 1);
                // Season level: seasonNumber is the 1-based row and the clicked child becomes the
                // current node. If it has children the list is refilled without scrolling;
                // otherwise the old VodLoadTask is flagged and a new one is started for the
                // season.
                Log.d("MoviesVivaDramaDetailAc", "onItemClick: is season " + ((MoviesNewVivaDetailActivity) target).seasonNumber);
                ((MoviesNewVivaDetailActivity) target).selectedVodFile = (VodFile) ((MoviesNewVivaDetailActivity) target).selectedVodFile.children.get(position);
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.children.size() > 0) {
                    ((MoviesNewVivaDetailActivity) target).itemNames.clear();
                    for (VodFile vod : (ArrayList<VodFile>) ((MoviesNewVivaDetailActivity) target).selectedVodFile.children)
                        ((MoviesNewVivaDetailActivity) target).itemNames.add(vod.name);
                    ((MoviesNewVivaDetailActivity) target).itemAdapter.notifyDataSetChanged();
                    ((MoviesNewVivaDetailActivity) target).itemListView.invalidate();
                    return;
                }
                if (((MoviesNewVivaDetailActivity) target).vodLoadTask != null) ((MoviesNewVivaDetailActivity) target).vodLoadTask.cancelled = true;
                ((MoviesNewVivaDetailActivity) target).vodLoadTask = new VodLoadTask(((MoviesNewVivaDetailActivity) target), (MoviesNewVivaDetailActivity) target, ((MoviesNewVivaDetailActivity) target).serverInfo, ((MoviesNewVivaDetailActivity) target).source, ((MoviesNewVivaDetailActivity) target).selectedVodFile);
                ((MoviesNewVivaDetailActivity) target).vodLoadTask.execute();
            } else if (((MoviesNewVivaDetailActivity) target).selectedVodFile.isEpisode) {
                ((MoviesNewVivaDetailActivity) target).selectedVodFile = (VodFile) ((MoviesNewVivaDetailActivity) target).selectedVodFile.children.get(position);
                // Episode level: the clicked child becomes current and is played; type custom goes
                // through a mode-0 VivaStreamTask built from the last token of customUrl, any
                // other type through playVideo.
                try {
                    MoviesActivity.currentEpisodeId = String.valueOf(((MoviesNewVivaDetailActivity) target).itemNumber) + String.valueOf(((MoviesNewVivaDetailActivity) target).seasonNumber);
                    Log.d("MoviesVivaDramaDetailAc", "onItemClick: is episode " + MoviesActivity.currentEpisodeId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.type.equals("custom")) {
                    String[] file_url = ((MoviesNewVivaDetailActivity) target).selectedVodFile.customUrl.split(" ");
                    if (((MoviesNewVivaDetailActivity) target).customStreamTask != null) ((MoviesNewVivaDetailActivity) target).customStreamTask.cancel();
                    VivaStreamTask streamTask3 = new VivaStreamTask(((MoviesNewVivaDetailActivity) target), (MoviesNewVivaDetailActivity) target, file_url[file_url.length - 1], ((MoviesNewVivaDetailActivity) target).serverInfo, 0);
                    ((MoviesNewVivaDetailActivity) target).customStreamTask = streamTask3;
                    Thread thread3 = new Thread(streamTask3);
                    thread3.start();
                } else
                    ((MoviesNewVivaDetailActivity) target).playVideo(((MoviesNewVivaDetailActivity) target).serverInfo.portalType, ((MoviesNewVivaDetailActivity) target).selectedVodFile.url, ((MoviesNewVivaDetailActivity) target).serverInfo.username, ((MoviesNewVivaDetailActivity) target).serverInfo.password, ((MoviesNewVivaDetailActivity) target).serverInfo.serverUrl);
            } else if (((MoviesNewVivaDetailActivity) target).selectedVodFile.isFile) {
                // File level, reached when the current node is already a file: the clicked row is
                // re-read as a sibling from the parent's children, or from vodFiles when there is
                // no parent, so the selection moves sideways instead of down. When the parent's
                // child list is null or empty the current node is kept and played.
                try {
                    MoviesActivity.currentEpisodeId = String.valueOf(((MoviesNewVivaDetailActivity) target).itemNumber) + String.valueOf(((MoviesNewVivaDetailActivity) target).seasonNumber);
                    Log.d("MoviesVivaDramaDetailAc", "onItemClick: is file " + MoviesActivity.currentEpisodeId);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.parent != null) {
                    if (((MoviesNewVivaDetailActivity) target).selectedVodFile.parent.children != null && !((MoviesNewVivaDetailActivity) target).selectedVodFile.parent.children.isEmpty()) {
                        ((MoviesNewVivaDetailActivity) target).selectedVodFile = (VodFile) ((MoviesNewVivaDetailActivity) target).selectedVodFile.parent.children.get(position);
                        Log.d("MoviesVivaDramaDetailAc", "onItemClick: " + ((MoviesNewVivaDetailActivity) target).selectedVodFile.title);
                    }
                } else {
                    Log.d("MoviesVivaDramaDetailAc", "onItemClick: parent is null in file");
                    if (((MoviesNewVivaDetailActivity) target).vodFiles != null) {
                        Log.d("MoviesVivaDramaDetailAc", "onItemClick: viva vod files not null");
                        ((MoviesNewVivaDetailActivity) target).selectedVodFile = (VodFile) ((MoviesNewVivaDetailActivity) target).vodFiles.get(position);
                    }
                }
                // Same playback choice as the episode level: custom type through a mode-0
                // VivaStreamTask, anything else through playVideo.
                if (((MoviesNewVivaDetailActivity) target).selectedVodFile.type.equals("custom")) {
                    String[] file_url = ((MoviesNewVivaDetailActivity) target).selectedVodFile.customUrl.split(" ");
                    if (((MoviesNewVivaDetailActivity) target).customStreamTask != null) ((MoviesNewVivaDetailActivity) target).customStreamTask.cancel();
                    VivaStreamTask streamTask4 = new VivaStreamTask(((MoviesNewVivaDetailActivity) target), (MoviesNewVivaDetailActivity) target, file_url[file_url.length - 1], ((MoviesNewVivaDetailActivity) target).serverInfo, 0);
                    ((MoviesNewVivaDetailActivity) target).customStreamTask = streamTask4;
                    Thread thread4 = new Thread(streamTask4);
                    thread4.start();
                } else
                    ((MoviesNewVivaDetailActivity) target).playVideo(((MoviesNewVivaDetailActivity) target).serverInfo.portalType, ((MoviesNewVivaDetailActivity) target).selectedVodFile.url, ((MoviesNewVivaDetailActivity) target).serverInfo.username, ((MoviesNewVivaDetailActivity) target).serverInfo.password, ((MoviesNewVivaDetailActivity) target).serverInfo.serverUrl);
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }

    /**
     * Hands the category index to a static helper on MoviesOneActivity; errors are printed and
     * dropped.
     */
    private void onMoviesOneItemClick(int position) {
        try {
            MoviesOneActivity.onCategorySelected((MoviesOneActivity) target, position);
        } catch (Exception e11) {
            e11.printStackTrace();
        }
    }

    private void checkActorList() {
        try {
            if (((PM3uActorDetailActivity) target).actors != null)
                if (((PM3uActorDetailActivity) target).actors.isEmpty())
                    return;
        } catch (Exception e13) {
            e13.printStackTrace();
        }
    }

    /**
     * Plays the radio channel at the clicked index when the channel list is non-empty. A null
     * entry is skipped, and an index past the end throws, which is printed.
     */
    private void onRadioItemClick(int position) {
        try {
            if (((RadioMobilePlayerActivity) target).channels != null && !((RadioMobilePlayerActivity) target).channels.isEmpty()) {
                RadioMobileItem item = (RadioMobileItem) ((RadioMobilePlayerActivity) target).channels.get(position);
                if (item != null) RadioMobilePlayerActivity.playChannel((RadioMobilePlayerActivity) target, item);
            }
        } catch (Exception e14) {
            e14.printStackTrace();
        }
    }

    /**
     * Settings screen: the first click only stores the position and sets isInitialised. Each later
     * click swaps the settings container for an empty fragment tagged fragmentEmpty, so the old
     * page is removed at once, and then runs the same debounce as the other screens.
     */
    private void onSettingItemClick(int position) {
        try {
            ((SettingActivity) target).selectedPosition = position;
            if (((SettingActivity) target).isInitialised) {
                EmptyFragment emptyFragment = new EmptyFragment();
                FragmentTransactionRecord transaction = new FragmentTransactionRecord(((SettingActivity) target).getFragmentStack());
                transaction.replace(R.id.settings_frame_container, emptyFragment, "fragmentEmpty");
                transaction.commit(false);

                // A visible progressView only moves lastSelectTime; otherwise isLoaded is cleared,
                // loadRunnable is posted 100 ms later, and progressView is shown.
                if (((SettingActivity) target).progressView.getVisibility() == android.view.View.VISIBLE)
                    ((SettingActivity) target).lastSelectTime = SystemClock.uptimeMillis();
                else {
                    ((SettingActivity) target).isLoaded = false;
                    new Handler().postDelayed(((SettingActivity) target).loadRunnable, 100);
                    ((SettingActivity) target).lastSelectTime = SystemClock.uptimeMillis();
                    ((SettingActivity) target).progressView.setVisibility(View.VISIBLE);
                }
            }
            ((SettingActivity) target).isInitialised = true;
        } catch (Exception e15) {
            e15.printStackTrace();
        }
    }

    /**
     * Loads the episodes of the clicked season when the season list is non-empty. The static
     * StalkerTvSeriesDetailActivity.selectedSeason and the instance seasonIndex both receive the
     * index, the season's name becomes seasonLabel, and an EpisodeFetchTask is started with the
     * portal URL, MAC address, series id, that name and 1.
     */
    private void onStalkerSeriesItemClick(int position) {
        try {
            if (((StalkerTvSeriesDetailActivity) target).seasons != null && !((StalkerTvSeriesDetailActivity) target).seasons.isEmpty()) {
                StalkerTvSeriesDetailActivity.selectedSeason = position;
                String seasonName = ((StalkerTvSeriesDetailActivity) target).seasons.get(position).name;
                ((StalkerTvSeriesDetailActivity) target).seasonLabel = seasonName;
                ((StalkerTvSeriesDetailActivity) target).seasonIndex = position;
                new EpisodeFetchTask(((StalkerTvSeriesDetailActivity) target), ((StalkerTvSeriesDetailActivity) target).portalUrl, ((StalkerTvSeriesDetailActivity) target).macAddress, ((StalkerTvSeriesDetailActivity) target).seriesInfo.id, seasonName, 1).execute();
            }
        } catch (Exception e16) {
            e16.printStackTrace();
        }
    }

    /**
     * Treats seriesInfo.seasons as a list of season strings: the entry at the index becomes
     * seasonLabel, command is copied from seriesInfo, and a DetailsFetchTask built with 9 runs
     * with the command and season string as its two arguments. The static selectedSeason and
     * episodePosition are written before the lookup, so an index past the end leaves them set
     * while the exception is printed.
     */
    private void onStalkerSeriesDetailClick(int position) {
        try {
            StalkerTvSeriesDetailActivity.selectedSeason = position;
            int seasonNumber = position;
            ((StalkerTvSeriesDetailActivity) target).episodePosition = position;
            ((StalkerTvSeriesDetailActivity) target).seasonLabel = (String) ((StalkerTvSeriesDetailActivity) target).seriesInfo.seasons.get(seasonNumber);
            ((StalkerTvSeriesDetailActivity) target).command = ((StalkerTvSeriesDetailActivity) target).seriesInfo.command;
            Log.d("MoviesVivaDramaDetailAc", "onItemClick: " + ((StalkerTvSeriesDetailActivity) target).seriesInfo.seasons.get(seasonNumber));
            new DetailsFetchTask((StalkerTvSeriesDetailActivity) target, 9).execute(new String[]{((StalkerTvSeriesDetailActivity) target).seriesInfo.command, (String) ((StalkerTvSeriesDetailActivity) target).seriesInfo.seasons.get(seasonNumber)});
        } catch (Exception e17) {
            e17.printStackTrace();
        }
    }

    private void onTvSeriesItemClick(int position) {
        TvSeriesDetailActivity activity = (TvSeriesDetailActivity) target;
        throw null;
    }

    /**
     * Default handler. target must be a TvSeriesGridActivity. It also writes the static
     * selectedSeason on StalkerTvSeriesDetailActivity.
     */
    private void onTvSeriesGridItemClick(int position) {
        try {
            StalkerTvSeriesDetailActivity.selectedSeason = position;
            ((TvSeriesGridActivity) target).episodePosition = position;
            ((TvSeriesGridActivity) target).seasonLabel = (String) ((TvSeriesGridActivity) target).selectedSeason.seasons.get(position);
            ((TvSeriesGridActivity) target).command = ((TvSeriesGridActivity) target).selectedSeason.command;
            Log.d("TvSeriesGridAct", "onItemClick: " + ((TvSeriesGridActivity) target).selectedSeason.seasons.get(position));
            // Same two-string argument array as the detail path above, with 11 in place of 9 as
            // the task's second constructor value.
            new DetailsFetchTask((TvSeriesGridActivity) target, 11).execute(new String[]{((TvSeriesGridActivity) target).selectedSeason.command, (String) ((TvSeriesGridActivity) target).selectedSeason.seasons.get(position)});
        } catch (Exception e17) {
            e17.printStackTrace();
        }
    }
}
