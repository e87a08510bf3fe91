/*
 * Lets the user edit and reorder the saved movie groups of the current portal. onCreateView
 * inflates a TV or phone layout, wires the buttons and rearrangeable list to listeners, opens the
 * category and group stores, and then calls loadGroups. loadGroups starts a GroupLoadTask in
 * background mode 1, and exitRearrangeMode starts one in mode 3. syncGroups merges freshly loaded
 * group names into the saved order in groupStore, keyed by AppConfig.activePlaylistName. groupByPrefix
 * can fold groups that share a first word into one entry.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Rearrange.RearrangeEdMovieLv;
import com.bumptech.glide.Glide;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class MovieEditGroupsFragment extends BaseFragment {
    public static final int NO_FLAGS = 0;
    public GroupListAdapter groupAdapter;
    public GroupPrefsStore groupStore;
    public LinearLayout buttonsLayout;
    public CategoryStore movieDatabase;
    public LinearLayout loadingLayout;
    public LinearLayout updateIndexLayout;
    public Button selectAllButton;
    public Button resetButton;
    public ImageView updateIcon;
    public RearrangeEdMovieLv rearrangeList;
    public TextView infoText;
    public IconSwitch smartGroupingSwitch;
    public TextView smartGroupingLabel;
    public final Vector selectedGroups = new Vector();
    public boolean reorderEnabled = false;
    public final Vector pendingGroups = new Vector();
    public boolean showAll = true;

    // Merges the given groups into the saved order; new adult groups are saved after the rest
    public static void syncGroups(MovieEditGroupsFragment movieEditGroupsFragment, Vector<String> groupNames) {
        movieEditGroupsFragment.getClass();
        try {
            Vector<String> adultGroups = new Vector<>();
            Vector<String> savedGroups = movieEditGroupsFragment.groupStore.getGroups(AppConfig.activePlaylistName);
            Vector<String> movieEntries = movieEditGroupsFragment.movieDatabase.getEntries("movietable");
            // On the first run nothing is saved yet, so the incoming names are stored as they are,
            // in their given order.
            if (savedGroups.isEmpty()) {
                movieEditGroupsFragment.groupStore.clearGroups(AppConfig.activePlaylistName);
                movieEditGroupsFragment.groupStore.saveGroups(groupNames, AppConfig.activePlaylistName);
                return;
            }
            adultGroups.clear();
            // Drops saved groups that no longer appear in groupNames and have no "movietable"
            // entry under the prefixed name.
            Iterator<String> it = savedGroups.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (groupNames.contains(next) || movieEntries.contains(AppConfig.activePlaylistName + next)) {
                    continue;
                } else {
                    movieEditGroupsFragment.groupStore.removeGroup(next, AppConfig.activePlaylistName);
                }
            }
            // The list is reloaded after the removals, then the store is cleared so the merged
            // list below fully replaces it.
            savedGroups.clear();
            savedGroups.addAll(movieEditGroupsFragment.groupStore.getGroups(AppConfig.activePlaylistName));
            movieEditGroupsFragment.groupStore.clearGroups(AppConfig.activePlaylistName);
            for (int i = 0; i < groupNames.size(); i++) {
                String groupName = groupNames.get(i);
                if (!savedGroups.contains(groupName)) {
                    if (movieEditGroupsFragment.isAdultGroup(groupName)) {
                        adultGroups.add(groupName);
                    } else {
                        try {
                            // A new group is inserted at its index in groupNames to keep it near
                            // its original position. Example: with saved [A] and names [P, A, Q],
                            // where P is adult, P goes to adultGroups and A is already saved. Q at
                            // i=2 is beyond size 1, so add throws and Q is appended, giving [A,
                            // Q].
                            savedGroups.add(i, groupName);
                        } catch (Exception e) {
                            savedGroups.add(groupName);
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Non-adult groups are saved before adult ones, so new adult groups end up after the
            // rest.
            movieEditGroupsFragment.groupStore.saveGroups(savedGroups, AppConfig.activePlaylistName);
            movieEditGroupsFragment.groupStore.saveGroups(adultGroups, AppConfig.activePlaylistName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isAdultGroup(String str) {
        try {
            // The match is a case-insensitive substring test, so "Adult Movies" and "XXX Zone"
            // both count; any exception is treated as not adult.
            if (str.toLowerCase().contains("adults") || str.toLowerCase().contains("adult") || str.toLowerCase().contains("xxx") || str.toLowerCase().contains("18+")) {
                return true;
            }
            return str.toLowerCase().contains("porn");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void groupByPrefix(Vector items, ArrayList prefixes) {
        try {
            ArrayList matchingNames = new ArrayList();
            for (int i = 0; i < items.size(); i++) {
                matchingNames.clear();
                // The prefix is the text before the first space, so "Action HD" gives "Action" and
                // a one-word name is its own prefix.
                String prefix = ((GroupItem) items.get(i)).name.split(" ")[0];
                // Every item's prefix is recorded, duplicates included.
                prefixes.add(prefix);
                for (Object item : items) {
                    GroupItem groupItem = (GroupItem) item;
                    if (groupItem.name.split(" ")[0].equals(prefix)) {
                        matchingNames.add(groupItem.name);
                    }
                }
                // Items sharing a first word are replaced by one "+prefix" entry
                if (matchingNames.size() > 1) {
                    // Example: [Action HD, Action SD, Drama] at i=0 becomes [+Action, Action HD,
                    // Action SD, Drama]. The removal pass then gives [+Action, Drama], because
                    // "+Action" has a different first word and survives. items.size() is read
                    // again on every pass, so the loop follows the shrunken list.
                    items.add(i, new GroupItem("+" + prefix));
                    Iterator it = items.iterator();
                    while (it.hasNext()) {
                        if (((GroupItem) it.next()).name.split(" ")[0].equals(prefix)) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadGroups() {
        try {
            // Group loading needs an active portal; without one only a short toast is shown.
            if (ActivePortals.portal == null) {
                Toast.makeText(this.requireContext(), getResources().getString(R.string.connect_to_portal_first), NO_FLAGS).show();
            } else {
                // The list is hidden and the loading view shown until the background task
                // finishes.
                rearrangeList.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                new GroupLoadTask(this, 1).execute(new Integer[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setFocusEnabled(boolean enabled) {
        try {
            if (enabled) {
                loadingLayout.setFocusable(true);
                resetButton.setFocusable(true);
                selectAllButton.setFocusable(true);
                // When focus is enabled the list's children take focus after the list itself; when
                // disabled they are blocked. The buttons and loading view are toggled together
                // with the list.
                rearrangeList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            } else {
                loadingLayout.setFocusable(false);
                resetButton.setFocusable(false);
                selectAllButton.setFocusable(false);
                rearrangeList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void exitRearrangeMode() {
        infoText.setText(getResources().getString(R.string.rearrange_mode_info_msg));
        infoText.setTextColor(getResources().getColor(R.color.f2_set_heading_color));
        rearrangeList.setReArrangeMode(false);
        // The global rearrangeMode flag is cleared along with the list's own mode, so code reading
        // AppConfig sees the same state.
        AppConfig.rearrangeMode = false;
        rearrangeList.invalidate();
        groupAdapter.notifyDataSetChanged();
        new GroupLoadTask(this, 3).execute(new String[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The TV layout is chosen when AppConfig.isTv is set; both layouts must provide the view
        // ids looked up below.
        View inflate = layoutInflater.inflate(AppConfig.isTv ? R.layout.fragment_movies_edit_groups_tv : R.layout.fragment_movies_edit_groups, viewGroup, false);
        try {
            buttonsLayout = inflate.findViewById(R.id.buttons_layout);
            resetButton = inflate.findViewById(R.id.reset_groups_button);
            selectAllButton = inflate.findViewById(R.id.select_all_button);
            // The int passed to each listener tells the shared listener class which view it
            // serves.
            resetButton.setOnKeyListener(new GroupKeyListener(this, 0));
            selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));
            resetButton.setOnClickListener(new GroupClickListener(this, 0));
            selectAllButton.setOnClickListener(new GroupClickListener(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept in a separate try, so a failure while wiring the buttons does not stop the list and
        // stores from being set up.
        try {
            updateIndexLayout = inflate.findViewById(R.id.update_index_layout);
            loadingLayout = inflate.findViewById(R.id.loading_layout);
            updateIcon = inflate.findViewById(R.id.checking_update_iv);

            // Load the loading indicator image
            Glide.with(this)
                    .asGif()
                    .load(R.drawable.loading_gif)
                    .into(updateIcon);

            smartGroupingSwitch = inflate.findViewById(R.id.smart_grouping_switch);
            smartGroupingLabel = inflate.findViewById(R.id.enable_smart_grouping_tv);
            loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));
            infoText = inflate.findViewById(R.id.f2_rearrange_info_msg);
            // Both stores take requireContext(), so this must run while the fragment is attached.
            movieDatabase = new CategoryStore(requireContext(), 0);
            groupStore = new GroupPrefsStore(requireContext(), 4);
            rearrangeList = (RearrangeEdMovieLv)inflate.findViewById(R.id.movie_ed_lv);
            rearrangeList.setNumColumns(1);
            rearrangeList.setOnUnhandledKeyListener(new ErrorHandler(23, this));
            ListHelper.attach(rearrangeList).clickListener = new StalkerMoviesListener2(this);
            ListHelper.attach(rearrangeList).longClickListener = new StalkerMoviesListener2(this);
            // Called last because it uses rearrangeList and loadingLayout, which are assigned
            // above.
            loadGroups();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
