/*
 * Lets the user review and reorder the live-TV groups of the current playlist. onCreateView binds
 * the views and reads the GET/POST and UTF-8 preferences. It then creates the two CategoryStore
 * instances and either starts a local LoadTask or asks the server for live categories through
 * fetchLiveCategories and sendRequest, with FragmentCallback handling the response. saveGroups
 * merges the playlist's groups into groupStore and keeps the user's saved order when this playlist
 * is marked as rearranged. The stores and view fields are shared instance state, so onCreateView
 * must bind them before any loading, saving or focus change runs.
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
import com.torlarex.f2classic.Rearrange.RearrangeM3uEdLiveLv;
import com.torlarex.f2classic.SettingActivity;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class M3uLiveEditGroupsFragment extends BaseFragment {


    /**
     * Rebuilt from scratch on every fetchLiveCategories call and read by sendRequest, so no
     * parameters carry over between requests.
     */
    public HashMap requestParams;

    public final Vector allGroups = new Vector();
    public final Vector selectedGroups = new Vector();
    public LinearLayout buttonsLayout;
    public Button resetGroupsButton;
    public Button selectAllButton;
    public boolean loadFinished = false;
    public final Vector removedGroups = new Vector();
    public static final int NO_FLAG = 0;

    public boolean smartGroupingEnabled = true;
    public boolean useUtf8Format;

    public GroupListAdapter groupAdapter;
    /**
     * saveGroups reads this store with getAll("catptable"), where each entry is the playlist key
     * followed by the group name.
     */
    public CategoryStore hiddenGroupStore;
    public CategoryStore groupStore;
    /** Category ids of an account's live groups by name (get_live_categories). */
    public final HashMap groupIds = new HashMap();

    public RearrangeM3uEdLiveLv liveEditList;
    public LinearLayout updateIndexLayout;
    public ImageView checkingUpdateImage;
    public IconSwitch smartGroupingSwitch;
    public TextView smartGroupingText;
    public LinearLayout loadingLayout;
    public TextView infoText;
    // 0 sends the parameters as a GET query, 1 as a POST body
    public int requestMethod = 1;


    /**
     * Merges the groups of the playlist into the stored group order.
     * New adult groups are appended after all others.
     */
    public static void saveGroups(M3uLiveEditGroupsFragment fragment, Vector groups) {
        try {
            Vector adultGroups = new Vector<>();
            // Both lists are scoped to AppConfig.activePlaylistName, so each playlist keeps its own
            // stored order.
            Vector storedGroups = fragment.groupStore.getGroups(AppConfig.activePlaylistName);
            Vector hiddenGroups = fragment.hiddenGroupStore.getAll("catptable");
            int i = 0;
            boolean rearranged = false;
            try {
                // The flag is stored per playlist under the playlist key plus "m3u_live"; a
                // missing context or preference leaves it false, which selects the plain overwrite
                // below.
                rearranged = fragment.getContext().getSharedPreferences("Rearrange_F2_Pref", Context.MODE_PRIVATE).getBoolean(AppConfig.activePlaylistName + "m3u_live", false);
            } catch (Exception e) {
                // treated as not rearranged
            }
            if (!storedGroups.isEmpty() && rearranged) {
                adultGroups.clear();
                // drop stored groups that no longer exist in the playlist
                for (String group : (Vector<String>) storedGroups) {
                    if (!groups.contains(group) && !hiddenGroups.contains(AppConfig.activePlaylistName + group)
                            && !group.equals(fragment.getResources().getString(R.string.my_collection))) {
                        fragment.groupStore.removeGroup(group, AppConfig.activePlaylistName);
                    }
                }
                storedGroups.clear();
                // Reloaded after pruning so the merge starts from what the store now holds, and
                // the store is then emptied so the final writes replace it rather than append to
                // it.
                storedGroups.addAll(fragment.groupStore.getGroups(AppConfig.activePlaylistName));
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                // insert new groups at their playlist position
                for (; i < groups.size(); i++) {
                    String group = (String) groups.get(i);
                    if (!storedGroups.contains(group)) {
                        if (fragment.isAdultGroup(group)) {
                            adultGroups.add(group);
                        } else {
                            try {
                                // A new group goes in at its playlist index. If that index is past
                                // the end, add throws and the group is appended instead. Example:
                                // with nothing stored and playlist [XXX Movies, News], "XXX
                                // Movies" goes to adultGroups, and News at index 1 into an empty
                                // vector fails, so it is appended.
                                storedGroups.add(i, group);
                            } catch (Exception e) {
                                storedGroups.add(group);
                                e.printStackTrace();
                            }
                        }
                    }
                }
                fragment.groupStore.addGroups(storedGroups, AppConfig.activePlaylistName);
                // Adult groups are written after the merged list, so new adult groups always end
                // up last.
                fragment.groupStore.addGroups(adultGroups, AppConfig.activePlaylistName);
            } else {
                // Without a saved arrangement, the stored order simply becomes the playlist order.
                fragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                for (String group : (Vector<String>) groups) {
                    fragment.groupStore.addGroup(group, AppConfig.activePlaylistName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A group's key in "catptable" as the live screens read it: the playlist name followed by the
     * group's category id, or by its name when it has none (a playlist without an account) or the
     * playlist is an M3U one, whose players know their groups by name.
     */
    public final String hiddenKey(String name) {
        Object id = "m3u".equals(AppConfig.portalType) ? null : groupIds.get(name);
        return AppConfig.activePlaylistName + (id != null ? id : name);
    }

    public static void hideLoadingLayout(M3uLiveEditGroupsFragment fragment) {
        try {
            fragment.loadingLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showDialog(M3uLiveEditGroupsFragment fragment) {
        try {
            new AppDialog(fragment.getContext(), 3).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.arguments;
        if (args != null) {
            args.getString("param1");
            this.arguments.getString("param2");
        }
    }

    /**
     * Matching ignores case by lowercasing first. A null name throws inside the try and yields
     * false.
     */
    public final boolean isAdultGroup(String name) {
        try {
            return name.toLowerCase().contains("adults") || name.toLowerCase().contains("adult") || name.toLowerCase().contains("xxx") || name.toLowerCase().contains("18+") || name.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Collapses channels that share a first word into one "+prefix" entry. For every index, the
     * first space-separated word of that channel's name is added to groupsArr, and all channels
     * with that word are counted. When more than one matches, "+prefix" is inserted at the index
     * and every matching channel is removed. The inserted entry survives because its own first
     * word is "+prefix". Example: [UK One, UK Two, US Alpha] becomes [+UK, US Alpha], and
     * groupsArr gets UK and US.
     */
    public final void groupByPrefix(Vector channelVector, ArrayList groupsArr) {
        try {
            ArrayList groupByPrefix = new ArrayList();

            for (int i = 0; i < channelVector.size(); ++i) {
                groupByPrefix.clear();
                String prefix = ((Channel) channelVector.get(i)).name.split(" ")[0];
                groupsArr.add(prefix);
                Iterator iterator = channelVector.iterator();

                while (iterator.hasNext()) {
                    Channel channel = (Channel) iterator.next();
                    if (channel.name.split(" ")[0].equals(prefix)) {
                        groupByPrefix.add(channel.name);
                    }
                }

                if (groupByPrefix.size() > 1) {
                    channelVector.add(i, new Channel("+" + prefix));
                    iterator = channelVector.iterator();

                    while (iterator.hasNext()) {
                        Channel c = (Channel) iterator.next();
                        if (c.name.split(" ")[0].equals(prefix)) {
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void sendRequest() {
        try {
            // requestMethod is set in onCreateView from the USE_GET preference. Only in GET mode
            // do the parameters go through AppUtils.encodeParams before the request is built.
            if (this.requestMethod == 0) {
                AppUtils.encodeParams(this.requestParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestQueue queue = Volley.newRequestQueue(this.getContext());
        // The same FragmentCallback class is given for both listener slots, and the URL is always
        // apiBase followed by apiPath.
        CategoriesRequest xmlRequest = new CategoriesRequest(this, this.requestMethod, AppConfig.serverUrl + AppConfig.apiPath, new FragmentCallback(this), new FragmentCallback(this), 5);
        cd retryPolicy = new cd(10000, 1);
        xmlRequest.y = retryPolicy;
        xmlRequest.w = false;
        queue.add(xmlRequest);
    }

    public final void fetchLiveCategories() {
        try {
            // Hides the list and shows the spinner until the response arrives; hideLoadingLayout
            // is the counterpart that hides the spinner again.
            this.liveEditList.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.requestParams = new HashMap();
            this.requestParams.clear();
            this.requestParams.put("username", AppConfig.username);
            this.requestParams.put("password", AppConfig.password);
            this.requestParams.put("action", "get_live_categories");
            this.sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setFocusEnabled(boolean value) {
        try {
            if (value) {
                this.loadingLayout.setFocusable(true);
                this.resetGroupsButton.setFocusable(true);
                this.selectAllButton.setFocusable(true);
                // FOCUS_AFTER_DESCENDANTS lets the list's rows take focus again; the false branch
                // uses FOCUS_BLOCK_DESCENDANTS so no row can take focus while loading.
                this.liveEditList.setDescendantFocusability(262144);
            } else {
                this.loadingLayout.setFocusable(false);
                this.resetGroupsButton.setFocusable(false);
                this.selectAllButton.setFocusable(false);
                this.liveEditList.setDescendantFocusability(393216);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void resetGroups() {
        this.infoText.setText(this.getResources().getString(R.string.rearrange_mode_info_msg));
        this.infoText.setTextColor(this.getResources().getColor(R.color.f2_set_heading_color));
        // Rearrange mode is switched off both on the list and in the global AppConfig flag, so
        // code that reads either one agrees before the groups reload.
        this.liveEditList.setReArrangeMode(false);
        AppConfig.rearrangeMode = false;
        this.liveEditList.invalidate();
        this.groupAdapter.refresh();
        (new M3uLiveGroupsTask(this, 4)).execute(new String[0]);
    }



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // The TV layout is chosen only when AppConfig.isTv is set; both layouts must provide the
        // same view ids bound below.
        View view = inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_live_edit_groups_tv : R.layout.fragment_m3u_live_edit_groups, container, false);

        try {
            buttonsLayout = view.findViewById(R.id.buttons_layout);
            // Preferences are read only with a context. Without one, requestMethod keeps its
            // default of 1 (POST).
            if (getContext() != null) {
                Context context1 = getContext();
                int prefMode = SettingActivity.prefMode;
                SharedPreferences prefs = context1.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
                this.useUtf8Format = prefs.getBoolean("USE_UTF_8_FORMAT", false);
                boolean get = prefs.getBoolean("USE_GET", false);
                if (get) {
                    this.requestMethod = 0;
                } else {
                    this.requestMethod = 1;
                }
            }

            resetGroupsButton = view.findViewById(R.id.reset_groups_button);
            selectAllButton = view.findViewById(R.id.select_all_button);
            resetGroupsButton.setOnKeyListener(new GroupKeyListener(this, 0));
            selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));
            resetGroupsButton.setOnClickListener(new ClickHandler2(this, 0));
            selectAllButton.setOnClickListener(new ClickHandler2(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A separate try, so a failure binding the buttons above does not stop the list and stores
        // from being set up.
        try {
            updateIndexLayout = view.findViewById(R.id.update_index_layout);
            smartGroupingSwitch = view.findViewById(R.id.smart_grouping_switch);
            smartGroupingText = view.findViewById(R.id.enable_smart_grouping_tv);
            loadingLayout = view.findViewById(R.id.loading_layout);
            checkingUpdateImage = view.findViewById(R.id.checking_update_iv);
            com.bumptech.glide.a.g(this).l().D(R.drawable.loading_gif).z(checkingUpdateImage);
            loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));


            infoText = view.findViewById(R.id.f2_rearrange_info_msg);


            // Both stores must exist before either load path below, because saveGroups writes
            // through groupStore.
            this.hiddenGroupStore = new CategoryStore(this.getContext(), 1);
            this.groupStore = new CategoryStore(this.getContext(), 2);
            liveEditList = view.findViewById(R.id.live_ed_lv);
            this.liveEditList.setNumColumns(1);
            this.liveEditList.setOnUnhandledKeyListener(new FragmentCallback(this));
            ListHelper.attach(liveEditList).itemLongClickListener = new ArrangeListener(this);
            ListHelper.attach(liveEditList).itemClickListener = new ArrangeListener(this);

            // Playlists without account credentials (either null, both the text "null", or the
            // password equal to a fixed literal) load locally through LoadTask mode 2 and record
            // smart grouping as Disabled. All others fetch live categories from the server.
            if ((AppConfig.username == null || AppConfig.password == null) || AppConfig.username.equals("null") && AppConfig.password.equals("null") || AppConfig.password.equals("zzzIsNotStalzzzPlaylistZzz")) {
                (new M3uLiveGroupsTask(this, 2)).execute(new String[0]);
                SharedPreferences prefs = this.getContext().getSharedPreferences("smartGroupingPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("smartGroupingM3ULiveEditGroups", "Disabled");
                editor.apply();
            } else {
                this.fetchLiveCategories();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }





    @Override
    public final void onStart() {
        super.onStart();
    }




}
