/*
 * Builds the screen for editing the series categories of the current playlist and keeps their
 * saved order in step with what the server returns. The view setup reads request preferences and
 * wires the buttons and list listeners. It then either starts SettingsRequestTask in mode 2 or
 * fetches categories through loadSeriesCategories and sendRequest, which share the HM parameter
 * map. restoreGroupOrder and applyGroupOrder merge a fresh category list into the per-playlist
 * GroupPrefsStore. They keep the saved order, drop groups that vanished and append new
 * adult-looking ones last. Rearrange mode is also a global AppConfig flag, and exitRearrangeMode
 * clears it before reloading.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Rearrange.RearrangeM3uEdSeriesLv;
import com.torlarex.f2classic.SettingActivity;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class M3uSeriesEditGroupsFragment extends BaseFragment {

    public static final int FLAG_NONE = 0;
    public boolean useUtf8;
    // 0 when the USE_GET preference is set, otherwise 1
    public int requestType = 1;
    public LinearLayout buttonsLayout;
    public RearrangeM3uEdSeriesLv seriesList;
    public GroupListAdapter groupAdapter;
    /**
     * Request parameters for the category call; loadSeriesCategories rebuilds it before each
     * sendRequest, which reads it.
     */
    public HashMap HM;
    /**
     * groupDb is read only for its seriesptable entries, stored as playlist name plus group title;
     * groupsDb holds the per-playlist group order that the merge methods rewrite.
     */
    public CategoryStore groupDb;
    public GroupPrefsStore groupsDb;
    public Button resetGroupsButton, selectAllButton;
    public TextView groupInfoTxt;
    public LinearLayout loadingLayout, updateIndexLayout;
    public IconSwitch smartGroupingSwitch;
    public TextView smartGroupingTv;
    public ImageView checkingUpdateIv;
    public boolean showAll = true;
    public final Vector rearrangeCatsArray = new Vector<>();
    public final Vector semiSelectedGroups = new Vector<>();
    public final ArrayList sGrpAraay = new ArrayList<>();
    public boolean indexReady = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View v;
        if (AppConfig.isTv) {
            v = inflater.inflate(R.layout.fragment_m3u_series_edit_groups_tv, container, false);
        } else {
            v = inflater.inflate(R.layout.fragment_m3u_series_edit_groups, container, false);
        }

        try {
            // Everything in this try is guarded together, so a failure reading preferences or
            // finding a button also skips wiring both buttons' listeners; the block below still
            // runs.
            buttonsLayout = v.findViewById(R.id.buttons_layout);
            // Preferences are read only when a context is attached; otherwise useUtf8 stays false
            // and requestType keeps its default of 1.
            if (d() != null) {

                SharedPreferences pref;
                Context context = this.d();
                int cont_m = SettingActivity.contentMode;
                pref = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
                useUtf8 = pref.getBoolean("USE_UTF_8_FORMAT", false);
                boolean use_get = pref.getBoolean("USE_GET", false);
                if (use_get) {
                    requestType = 0;
                } else {
                    requestType = 1;
                }
            }
            resetGroupsButton = v.findViewById(R.id.reset_groups_button);
            selectAllButton = v.findViewById(R.id.select_all_button);

            // Index 0 is the reset button and 1 the select-all button; the same index picks the
            // action in both the key and the click listener.
            resetGroupsButton.setOnKeyListener(new GroupKeyListener(this, 0));
            selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));

            resetGroupsButton.setOnClickListener(new M3uSeriesClickListener(this, 0));
            selectAllButton.setOnClickListener(new M3uSeriesClickListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            updateIndexLayout = v.findViewById(R.id.update_index_layout);
            loadingLayout = v.findViewById(R.id.loading_layout);
            checkingUpdateIv = v.findViewById(R.id.checking_update_iv);

            com.bumptech.glide.a.g(this).l().D(R.drawable.loading_gif).z(checkingUpdateIv);

            smartGroupingSwitch = v.findViewById(R.id.smart_grouping_switch);
            smartGroupingTv = v.findViewById(R.id.enable_smart_grouping_tv);

            // Index 2 gives the loading layout its own key handling while it is shown.
            loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));

            groupInfoTxt = v.findViewById(R.id.f2_rearrange_info_msg);
            groupDb = new CategoryStore(this.d(), 1);
            groupsDb = new GroupPrefsStore(this.d(), 0);
            seriesList = v.findViewById(R.id.series_ed_lv);

            seriesList.setNumColumns(1);
            seriesList.setOnUnhandledKeyListener(new SettingKeyHandler(this));
            // Taps and long presses each get their own M3uSeriesItemListener instance.
            ListHelper.addTo(seriesList).onItemClickListener = new M3uSeriesItemListener(this);
            ListHelper.addTo(seriesList).onItemLongClickListener = new M3uSeriesItemListener(this);

            // Taken when username or password is null, both are the literal text "null", or the
            // password equals the fixed marker string. Such playlists get smart grouping saved as
            // Disabled and load their groups through SettingsRequestTask mode 2 instead of the
            // category request.
            if ((AppConfig.username == null || AppConfig.password == null) || (AppConfig.username.equals("null") && AppConfig.password.equals("null")) || AppConfig.password.equals("zzzIsNotStalzzzPlaylistZzz")) {

                SharedPreferences.Editor prefs = d().getSharedPreferences("smartGroupingPref", Context.MODE_PRIVATE).edit();
                prefs.putString("smartGroupingM3uSeriesSection", "Disabled");
                prefs.apply();

                new SettingsRequestTask(this, 2).execute(new String[0]);
            } else {

                loadSeriesCategories();
            }

            try {
                d().getSharedPreferences("smartGroupingPref", Context.MODE_PRIVATE).edit();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return v;
    }

    /**
     * Static so a caller holding only a fragment reference can hide the loading layout; any
     * exception, such as loadingLayout not yet being set, is printed and ignored.
     */
    public static void showError(M3uSeriesEditGroupsFragment fr) {

        try {
            fr.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {

        super.onResume();
    }

    /**
     * HM must already be filled, as loadSeriesCategories does. Only in GET mode (requestType 0) is
     * HM passed through AppUtils.encodeParams. The request goes to serverUrl followed by apiPath,
     * with a SettingKeyHandler for both listener arguments.
     */
    public final void sendRequest() {

        try {
            if (requestType == 0) {
                AppUtils.encodeParams(HM);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        k22 requestQueue = np1.s(this.d());

        ApiRequest jsonRequest = new CategoriesRequest(this, requestType, AppConfig.serverUrl + AppConfig.apiPath, new SettingKeyHandler(this), new SettingKeyHandler(this), 7);
        jsonRequest.y = new cd(10000, 1);
        jsonRequest.w = false;
        requestQueue.a(jsonRequest);
    }

    /**
     * Hides the list and shows the loading layout before the request, then fills a fresh HM with
     * the stored credentials and the get_series_categories action; an exception is printed and
     * leaves whatever visibility was already set.
     */
    public final void loadSeriesCategories() {

        try {
            seriesList.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            HM = new HashMap();
            HM.clear();
            HM.put("username", AppConfig.username);
            HM.put("password", AppConfig.password);
            HM.put("action", "get_series_categories");
            sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive substring test, so "Adult Movies", "XXX Series" and "Teens 18+" all match;
     * a null title throws inside the try and yields false.
     */
    public final boolean isAdultGroup(String group) {

        try {
            if (group.toLowerCase().contains("adults") || group.toLowerCase().contains("adult") || group.toLowerCase().contains("xxx")) {
                return true;
            } else if (group.toLowerCase().contains("18+") || group.toLowerCase().contains("porn")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Collapses groups that share the same first word into a single "+word" entry.
    public final void groupByPrefix(Vector<SeriesGroup> currentGroupsTemp, ArrayList<String> newGroups_data) {

        // Titles are compared by their text before the first space, so a one-word title is its own
        // prefix; "Drama" and "Drama Kids" share the prefix Drama.
        try {
            ArrayList<String> tempGroupTitles = new ArrayList<>();
            for (int i = 0; i < currentGroupsTemp.size(); i++) {
                String newGroupTitle;
                tempGroupTitles.clear();
                String firstTitle = currentGroupsTemp.get(i).title;
                String[] arr = firstTitle.split(" ");
                newGroupTitle = arr[0];
                // newGroups_data gets the bare first word for every visited position, whether or
                // not that position is then collapsed.
                newGroups_data.add(newGroupTitle);
                for (SeriesGroup group : currentGroupsTemp) {
                    arr = group.title.split(" ");
                    String title = arr[0];
                    if (title.equals(newGroupTitle)) {
                        tempGroupTitles.add(group.title);
                    }
                }
                // Trace: at i = 0, [Drama A, Drama B, Kids] gains "+Drama" at index 0, then every
                // title whose first word is Drama is removed, leaving [+Drama, Kids], and i = 1
                // visits Kids. The inserted entry survives because its own first word is "+Drama".
                if (tempGroupTitles.size() > 1) {
                    currentGroupsTemp.add(i, new SeriesGroup("+" + newGroupTitle));
                    // Removal goes through the iterator because removing from the Vector during a
                    // for-each loop throws ConcurrentModificationException.
                    Iterator<SeriesGroup> it = currentGroupsTemp.iterator();
                    while (it.hasNext()) {
                        SeriesGroup currentGroup = it.next();
                        arr = currentGroup.title.split(" ");
                        String title = arr[0];
                        if (title.equals(newGroupTitle)) {
                            it.remove();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges only when the Rearrange_F2_Pref flag under the playlist's m3u_series key is set and a
     * saved order exists. Otherwise the saved order is replaced by the my_all entry followed by
     * the new groups in server order.
     */
    public static void restoreGroupOrder(M3uSeriesEditGroupsFragment fr, Vector<String> newGroups_temp) {

        try {
            Vector<String> prevAdultGroups = new Vector<String>();
            String restorePlacementPrefsKey = AppConfig.activePlaylistName + "m3u_series";
            Vector<String> prevGroups_data = fr.groupsDb.getGroups(AppConfig.activePlaylistName);
            Vector<String> hGroupsTemp = fr.groupDb.getAll("seriesptable");
            boolean groupPlacementEnabled = false;
            // If the preference cannot be read, the flag stays false and the saved order is
            // replaced.
            try {
                groupPlacementEnabled = fr.d().getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).getBoolean(restorePlacementPrefsKey, false);
            } catch (Exception e) {

            }
            if (!prevGroups_data.isEmpty() && groupPlacementEnabled) {

                prevAdultGroups.clear();
                // Saved groups missing from both the new list and groupDb's seriesptable entries
                // are deleted; the check uses playlist name plus title, and my_all is never
                // deleted.
                for (String t : prevGroups_data) {
                    if (!newGroups_temp.contains(t) && !hGroupsTemp.contains(AppConfig.activePlaylistName + t)) {
                        if (!t.equals(fr.k().getString(R.string.my_all))) {
                            fr.groupsDb.removeGroup(t, AppConfig.activePlaylistName);
                        }
                    }
                }
                // Reloaded after the deletions, then the store is emptied so the merged list can
                // be written back whole.
                prevGroups_data.clear();
                prevGroups_data.addAll(fr.groupsDb.getGroups(AppConfig.activePlaylistName));
                fr.groupsDb.clearGroups(AppConfig.activePlaylistName);
                // New groups not yet saved go in at their index in the server list, or at the end
                // when that index is past the end and add(int, E) throws; adult-looking ones wait
                // for the end. Example: saved [my_all, B, A] and new [A, B, C, Adult X] give
                // [my_all, B, C, A, Adult X].
                for (int x = 0; x < newGroups_temp.size(); x++) {
                    String newCat = newGroups_temp.get(x);
                    if (!prevGroups_data.contains(newCat)) {
                        if (fr.isAdultGroup(newCat)) {
                            prevAdultGroups.add(newCat);
                        } else {
                            try {
                                prevGroups_data.add(x, newCat);
                            } catch (Exception ex) {
                                prevGroups_data.add(newCat);
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                fr.groupsDb.addGroups(prevGroups_data, AppConfig.activePlaylistName);
                fr.groupsDb.addGroups(prevAdultGroups, AppConfig.activePlaylistName);
            } else {
                fr.groupsDb.clearGroups(AppConfig.activePlaylistName);
                fr.groupsDb.addGroup(fr.k().getString(R.string.my_all), AppConfig.activePlaylistName);
                fr.groupsDb.addGroups(newGroups_temp, AppConfig.activePlaylistName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same merge as restoreGroupOrder but with no preference check. It also keeps my_collection
     * and history from removal, and with no saved order it writes the new groups as given without
     * adding my_all.
     */
    public static void applyGroupOrder(M3uSeriesEditGroupsFragment fr, Vector<String> newGroups_temp) {

        try {
            Vector<String> prevAdultGroups = new Vector<String>();
            Vector<String> prevGroups_data = fr.groupsDb.getGroups(AppConfig.activePlaylistName);
            Vector<String> hGroupsTemp = fr.groupDb.getAll("seriesptable");
            if (prevGroups_data.isEmpty()) {
                fr.groupsDb.clearGroups(AppConfig.activePlaylistName);
                for (String t : newGroups_temp) {
                    fr.groupsDb.addGroup(t, AppConfig.activePlaylistName);
                }
            } else {
                prevAdultGroups.clear();
                for (String t : prevGroups_data) {
                    if (!newGroups_temp.contains(t) && !hGroupsTemp.contains(AppConfig.activePlaylistName + t)) {
                        if (!t.equals(fr.k().getString(R.string.my_all)) && !t.equals(fr.k().getString(R.string.my_collection)) && !t.equals(fr.k().getString(R.string.history))) {
                            fr.groupsDb.removeGroup(t, AppConfig.activePlaylistName);
                        }
                    }
                }
                prevGroups_data.clear();
                prevGroups_data.addAll(fr.groupsDb.getGroups(AppConfig.activePlaylistName));
                fr.groupsDb.clearGroups(AppConfig.activePlaylistName);
                for (int x = 0; x < newGroups_temp.size(); x++) {
                    String newCat = newGroups_temp.get(x);
                    if (!prevGroups_data.contains(newCat)) {
                        if (fr.isAdultGroup(newCat)) {
                            prevAdultGroups.add(newCat);
                        } else {
                            try {
                                prevGroups_data.add(x, newCat);
                            } catch (Exception ex) {
                                prevGroups_data.add(newCat);
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                fr.groupsDb.addGroups(prevGroups_data, AppConfig.activePlaylistName);
                fr.groupsDb.addGroups(prevAdultGroups, AppConfig.activePlaylistName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the info message and its color and turns rearrange mode off on the list and in
     * AppConfig, then starts SettingsRequestTask mode 4; the global flag is already cleared when
     * that task starts.
     */
    public final void exitRearrangeMode() {

        groupInfoTxt.setText(k().getString(R.string.rearrange_mode_info_msg));
        groupInfoTxt.setTextColor(k().getColor(R.color.f2_set_heading_color));
        seriesList.setReArrangeMode(false);
        AppConfig.rearrangeMode = false;
        seriesList.invalidate();
        groupAdapter.d();
        new SettingsRequestTask(this, 4).execute(new String[0]);
    }

    /**
     * While disabled, the loading layout and both buttons cannot take focus, and
     * FOCUS_BLOCK_DESCENDANTS keeps the list's rows from taking it, so key navigation cannot reach
     * them; enabling restores FOCUS_AFTER_DESCENDANTS.
     */
    public final void setNavigationEnabled(boolean status) {

        try {
            if (status) {
                loadingLayout.setFocusable(true);
                resetGroupsButton.setFocusable(true);
                selectAllButton.setFocusable(true);
                seriesList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            } else {
                loadingLayout.setFocusable(false);
                resetGroupsButton.setFocusable(false);
                selectAllButton.setFocusable(false);
                seriesList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
