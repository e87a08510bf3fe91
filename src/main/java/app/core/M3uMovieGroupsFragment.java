/*
 * The fragment shows the movie groups of the active M3U playlist and lets the user rearrange them.
 * onCreateView reads request settings, wires the buttons and the list, and then takes one of two
 * paths. With no usable credentials it marks smart grouping disabled and starts a group-loading
 * task; otherwise it asks the server for VOD categories. The static refreshGroupList and
 * syncGroupList merge a fetched group list into the order saved in groupStore, keeping the user's
 * placements and saving adult-looking names after the rest. exitRearrangeMode switches rearrange
 * mode off and reloads the groups.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Rearrange.RearrangeM3uEdMovieLv;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Screen for editing the M3U movie groups. The group order lives in groupStore under
 * AppConfig.activePlaylistName, so every store call here passes that prefix.
 */
public class M3uMovieGroupsFragment extends BaseFragment {

    public TextView infoMsgView;
    public GroupPrefsStore groupStore;
    public final Vector<String> groupNames = new Vector<String>();
    public boolean loading = false;
    public CategoryStore movieTableStore;
    public static final int MODE_NONE = 0;
    public Button resetGroupsButton, selectAllButton;
    public final Vector<String> selectedGroups = new Vector<String>();
    public IconSwitch smartGroupingSwitch;
    public LinearLayout loadingLayout, updateIndexLayout;
    public ImageView checkingUpdateImage;
    public boolean useUtf8;
    public RearrangeM3uEdMovieLv movieList;
    public RearrangeHelper rearrangeController;
    public LinearLayout buttonsLayout;
    /**
     * Filled by loadVodCategories and read by getVodCategories, which encodes it in place when
     * requestMethod is 0, so the two must run in that order.
     */
    public HashMap<String, String> requests;
    public TextView smartGroupingText;
    public final ArrayList<String> categoryNames = new ArrayList<String>();
    public boolean interactive = true;
    // 0 when the "USE_GET" setting is on, 1 otherwise
    public int requestMethod = 1;

    public M3uMovieGroupsFragment() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The TV layout is chosen when AppConfig.isTv is set; both layouts must contain every view
        // id looked up below, or the lookups return null and the catch blocks swallow the later
        // failures.
        View view = inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_movies_edit_groups_tv : R.layout.fragment_m3u_movies_edit_groups, container, false);

        try {
            buttonsLayout = view.findViewById(R.id.buttons_layout);

            // When the fragment has no context, useUtf8 stays false and requestMethod keeps its
            // default of 1.
            if (getContext() != null) {
                String pNameValue = "Banner_Time_Pref";
                SharedPreferences settingsPref5 = getContext().getSharedPreferences(pNameValue, Context.MODE_PRIVATE);
                useUtf8 = settingsPref5 .getBoolean("USE_UTF_8_FORMAT", false);
                boolean useGet = settingsPref5 .getBoolean("USE_GET", false);
                if(useGet) {
                    requestMethod = 0;
                } else {
                    requestMethod = 1;
                }
            }

            resetGroupsButton = view.findViewById(R.id.reset_groups_button);
            selectAllButton = view.findViewById(R.id.select_all_button);

            // Both buttons share one key-listener class and one click-listener class, told apart
            // by the index passed in: 0 for reset and 1 for select all.
            resetGroupsButton.setOnKeyListener(new GroupKeyListener(this, 0));
            selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));

            resetGroupsButton.setOnClickListener(new SettingClickListener(this, 0));
            selectAllButton.setOnClickListener(new SettingClickListener(this, 1));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            updateIndexLayout = view.findViewById(R.id.update_index_layout);
            loadingLayout = view.findViewById(R.id.loading_layout);

            checkingUpdateImage = view.findViewById(R.id.checking_update_iv);
            com.bumptech.glide.a.g(this)
                    .l()
                    .D(R.drawable.loading_gif)
                    .z(checkingUpdateImage);

            smartGroupingSwitch = view.findViewById(R.id.smart_grouping_switch);
            smartGroupingText = view.findViewById(R.id.enable_smart_grouping_tv);

            // The loading layout gets the same key-listener class with index 2, so key events on
            // it reach the fragment while loading.
            loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));

            infoMsgView = view.findViewById(R.id.f2_rearrange_info_msg);

            // Both stores are built with the argument 1 and must exist before any load finishes,
            // because refreshGroupList and syncGroupList read them.
            movieTableStore = new CategoryStore(getContext(), 1);
            groupStore = new GroupPrefsStore(getContext(), 1);

            movieList = view.findViewById(R.id.m3u_movie_ed_lv);
            movieList.setNumColumns(1);
            // Keys the list does not handle go to a SettingsKeyHandler, and clicks and long clicks
            // both go to one StalkerMoviesListener class bound to this fragment.
            movieList.setOnUnhandledKeyListener(new SettingsKeyHandler(this));
            ListHelper.attach(movieList).clickListener = new StalkerMoviesListener(this);
            ListHelper.attach(movieList).longClickListener = new StalkerMoviesListener(this);

            // Without login credentials smart grouping is disabled and the groups are loaded directly
            if((AppConfig.username == null || AppConfig.password == null) || (AppConfig.username.equals("null") && AppConfig.password.equals("null")) || AppConfig.password.equals("zzzIsNotStalzzzPlaylistZzz")) {
                // Besides null values, the literal text "null" in both username and password, or a
                // password equal to the fixed string tested above, counts as having no
                // credentials. For example, "null"/"null" takes this branch, while username "null"
                // with a real password goes to loadVodCategories. This branch writes "Disabled"
                // for the M3U movies section before LoadGroupsTask2 runs with mode 2.
                SharedPreferences.Editor editor = getContext().getSharedPreferences("smartGroupingPref",  Context.MODE_PRIVATE).edit();
                editor.putString("smartGroupingM3uMoviesSection",  "Disabled");
                editor.apply();

                LoadGroupsTask2 task = new LoadGroupsTask2(this, 2);
                task.execute();
            } else {
                // With credentials, the groups come from the server through the category request
                // instead of the local task.
                loadVodCategories();
            }

            try {
                SharedPreferences.Editor editor = getContext().getSharedPreferences("smartGroupingPref",  Context.MODE_PRIVATE).edit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the loading layout in place of the list, then builds the request parameters: username,
     * password and action get_vod_categories. Any exception leaves the loading layout visible,
     * because nothing here hides it again.
     */
    public final void loadVodCategories() {

        try {
            movieList.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            requests = new HashMap<String, String>();
            requests.clear();
            requests.put("username", AppConfig.username);
            requests.put("password", AppConfig.password);
            requests.put("action", "get_vod_categories");

            getVodCategories();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the parameters built by loadVodCategories; encoding them only happens for
     * requestMethod 0, which is the USE_GET setting.
     */
    public final void getVodCategories() {
        try {
            if (requestMethod == 0) {
                AppUtils.encodeParams(requests);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new Volley queue is created on every call. The request posts to serverUrl followed by
        // apiPath, and its two SettingsKeyHandler arguments are separate instances bound to this
        // fragment.
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        ApiRequest apiRequest = new CategoriesRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath, new SettingsKeyHandler(this), new SettingsKeyHandler(this), 6);
        apiRequest.y = new cd(10000, 1);
        apiRequest.w = false;
        requestQueue.add(apiRequest);
    }

    /**
     * Static so that callbacks holding only the fragment can hide the spinner. If loadingLayout is
     * still null, the NullPointerException is caught and printed.
     */
    public static void hideLoading(M3uMovieGroupsFragment fragment) {
        try {
            fragment.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges only when a saved order exists and the Rearrange_F2_Pref flag keyed by playlist name
     * plus "m3u_movies" is true. Otherwise the store is reset to the "All" label followed by
     * listToRefresh in server order.
     */
    public static void refreshGroupList(M3uMovieGroupsFragment fragment, Vector<String> listToRefresh) {
        try {
            Vector<String> listToRemove = new Vector<String>();
            Vector<String> currentSavedGroups = fragment.groupStore.getGroups(AppConfig.activePlaylistName);
            Vector<String> moviesTableList = fragment.movieTableStore.getTableEntries("movieptable");

            boolean grouping = false;
            try {
                grouping = fragment.getContext().getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).getBoolean(AppConfig.activePlaylistName + "m3u_movies", false);
            } catch (Exception e) { }

            if(!currentSavedGroups.isEmpty() && grouping) {

                listToRemove.clear();
                // A saved group is dropped only if it is missing from the new list, has no
                // playlist-prefixed entry in the movieptable table, and is not the "All" label.
                for(String sg: currentSavedGroups) {
                    if(!listToRefresh.contains(sg) && !moviesTableList.contains(AppConfig.activePlaylistName + sg) && !sg.equals(fragment.getResources().getString(R.string.my_all))) {
                        fragment.groupStore.removeGroup(sg, AppConfig.activePlaylistName);
                    }
                }

                currentSavedGroups.clear();
                currentSavedGroups.addAll(fragment.groupStore.getGroups(AppConfig.activePlaylistName));
                // The survivors are read back before clearGroups, so the store can be rewritten
                // below in the merged order.
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);

                // Each new group that is not saved yet is inserted at its index in listToRefresh.
                // For example, saved [All, B, A] with new [A, B, C] puts C at index 2, giving
                // [All, B, C, A].
                for (int i = 0; i < listToRefresh.size(); i++) {
                    String group = listToRefresh.get(i);
                    if (!currentSavedGroups.contains(group)) {
                        if (fragment.isAdultGroup(group)) {
                            listToRemove.add(group);
                        } else {
                            try {
                                currentSavedGroups.add(i, group);
                            } catch (Exception e) {
                                // The index can exceed the list size after adult names were
                                // skipped. For example, saved [All] with new [XXX a, XXX b, Z]
                                // tries to put Z at index 2 of a list of size 1, so Z is appended
                                // instead, giving [All, Z].
                                currentSavedGroups.add(group); // fallback: append at end
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // adult groups are saved after all other groups
                fragment.groupStore.saveGroups(currentSavedGroups, AppConfig.activePlaylistName);
                fragment.groupStore.saveGroups(listToRemove, AppConfig.activePlaylistName);

            } else {
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                fragment.groupStore.addGroup(fragment.getResources().getString(R.string.my_all), AppConfig.activePlaylistName);
                fragment.groupStore.saveGroups(listToRefresh, AppConfig.activePlaylistName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the same merge as refreshGroupList but without the preference check, and it also
     * protects the my_collection and history labels from removal.
     */
    public static void syncGroupList(M3uMovieGroupsFragment fragment, Vector<String> listToSync) {
        try {

            Vector<String> listToRemove = new Vector<String>();
            Vector<String> currentSavedGroups = fragment.groupStore.getGroups(AppConfig.activePlaylistName);
            Vector<String> moviesTableList = fragment.movieTableStore.getTableEntries("movieptable");

            // With nothing saved yet, each synced group is added one by one in server order, with
            // no "All" entry in front.
            if(currentSavedGroups.isEmpty()) {
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);

                for(String newGp: listToSync) {
                    fragment.groupStore.addGroup(newGp, AppConfig.activePlaylistName);
                }
            } else {

                listToRemove.clear();
                for (String sg: currentSavedGroups) {
                    if (!listToSync.contains(sg) && !moviesTableList.contains(AppConfig.activePlaylistName + sg) && !sg.equals(fragment.getResources().getString(R.string.my_all)) && !sg.equals(fragment.getResources().getString(R.string.my_collection)) && !sg.equals(fragment.getResources().getString(R.string.history))) {
                        fragment.groupStore.removeGroup(sg, AppConfig.activePlaylistName);
                    }
                }

                currentSavedGroups.clear();
                currentSavedGroups.addAll(fragment.groupStore.getGroups(AppConfig.activePlaylistName));
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);

                for (int i = 0; i < listToSync.size(); i++) {
                    String group = listToSync.get(i);
                    if (!currentSavedGroups.contains(group)) {
                        if (fragment.isAdultGroup(group)) {
                            listToRemove.add(group);
                        } else {
                            try {
                                currentSavedGroups.add(i, group);
                            } catch (Exception e) {
                                currentSavedGroups.add(group); // fallback: append at end
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // adult groups are saved after all other groups
                fragment.groupStore.saveGroups(currentSavedGroups, AppConfig.activePlaylistName);
                fragment.groupStore.saveGroups(listToRemove, AppConfig.activePlaylistName);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching is a case-insensitive substring test, so "Adult Movies" and "Best 18+" both count.
     * A null name throws inside the try, the exception is caught, and the result is false.
     */
    public final boolean isAdultGroup(String gpName) {
        try {
            return gpName.toLowerCase().contains("adults") || gpName.toLowerCase().contains("adult") || gpName.toLowerCase().contains("xxx") || gpName.toLowerCase().contains("18+") || gpName.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * For each item, the first space-separated word of its title is appended to categories. When
     * more than one item shares that word, a "+word" placeholder is inserted at position t and
     * every item with that word is removed. Example: [Action One, Action Two, Drama] becomes
     * [+Action, Drama] with categories [Action, Drama]. The placeholder itself is kept, because
     * its first word begins with "+".
     */
    public final void groupByPrefix(Vector<GroupItem> categoryItems, ArrayList<String> categories) {
        try {
            ArrayList<String> innerCategories = new ArrayList<String>();

            for(int t=0; t<categoryItems.size(); t++) {
                innerCategories.clear();

                String firstWordOfA = categoryItems.get(t).title.split(" ")[0];
                categories.add(firstWordOfA);
                for(GroupItem app: categoryItems) {
                    String firstWordOfB = app.title.split(" ")[0];
                    if(firstWordOfB.equals(firstWordOfA)) {
                        innerCategories.add(app.title);
                    }
                }

                if(innerCategories.size() > 1) {
                    GroupItem dummyCategory = new GroupItem("+"+firstWordOfA);
                    categoryItems.add(t, dummyCategory);

                    Iterator<GroupItem> it = categoryItems.iterator();
                    while (it.hasNext()) {
                        String firstWordOfB = it.next().title.split(" ")[0];
                        if(firstWordOfB.equals(firstWordOfA)) {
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
     * Toggles focus on the loading layout, both buttons and every row of the list together.
     * FOCUS_BLOCK_DESCENDANTS keeps D-pad focus out of the list rows while the state is off.
     */
    public final void setFocusableState(boolean focusableState) {

        try {
            if (focusableState) {
                loadingLayout.setFocusable(true);
                resetGroupsButton.setFocusable(true);
                selectAllButton.setFocusable(true);
                movieList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            } else {
                loadingLayout.setFocusable(false);
                resetGroupsButton.setFocusable(false);
                selectAllButton.setFocusable(false);
                movieList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try block, so rearrangeController and infoMsgView must already be set. Both the list
     * flag and the global AppConfig.rearrangeMode are cleared before the reload, so code that
     * reads either sees normal mode.
     */
    public final void exitRearrangeMode() {

        infoMsgView.setText(getResources().getString(R.string.rearrange_mode_info_msg));

        infoMsgView.setTextColor(getResources().getColor(R.color.f2_set_heading_color));

        movieList.setReArrangeMode(false);
        AppConfig.rearrangeMode = false;
        movieList.invalidate();
        rearrangeController.resetState();

        // Mode 4 of LoadGroupsTask2 reloads the groups after rearranging ends.
        LoadGroupsTask2 task = new LoadGroupsTask2(this, 4);
        task.execute();
    }

}
