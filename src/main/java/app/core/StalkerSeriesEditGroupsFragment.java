/*
 * Builds the screen for editing the series group list of the connected portal and keeps the stored
 * group list in step with the groups fetched from it. onCreateView inflates a TV or standard
 * layout, wires the buttons and list to listener objects that each carry this fragment, opens
 * CategoryStore and GroupPrefsStore, and starts SeriesRetrieveGroupsTask with this fragment.
 * updateSeriesGroups merges newly fetched names into the stored order, and collectGroupPrefixes
 * folds names that share a first word into one '+' entry. resetRearrangeMode ends drag ordering,
 * refreshes the list and starts the task again in another mode.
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
import com.torlarex.f2classic.Rearrange.RearrangeEdSeriesLv;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class StalkerSeriesEditGroupsFragment extends BaseFragment {

    public LinearLayout loadingLayout,updateIndexLayout,buttonsLayout;
    public ImageView checkingUpdateImage;
    public RearrangeEdSeriesLv seriesGroupList;
    public TextView infoText;
    public final Vector groups = new Vector();
    public CategoryStore database;
    public GroupPrefsStore groupStore;
    public CategoryListAdapter groupListAdapter;
    public boolean rearrangeMode=false;
    public IconSwitch smartGroupingSwitch;
    public TextView smartGroupingLabel;
    public Button resetGroupsButton;
    public Button selectAllButton;
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
    public final ArrayList groupNames=new ArrayList<>();
    public boolean groupsEnabled=true;



    public StalkerSeriesEditGroupsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int layout=R.layout.fragment_series_edit_groups;
        // AppConstants.isTv picks the TV layout; both layouts are searched for the same ids,
        // so an id missing from one gives null and the next call on it throws inside the try
        // blocks.
        if (AppConstants.isTv) {
            layout=R.layout.fragment_series_edit_groups_tv;
        }
        View view = inflater.inflate(layout, container, false);
        // Button wiring has its own try block, so a layout without these buttons still gets the
        // list, the stores and the loading task set up below.
        try {

            buttonsLayout=view.findViewById(R.id.buttons_layout);
            resetGroupsButton=view.findViewById(R.id.reset_groups_button);
            selectAllButton=view.findViewById(R.id.select_all_button);
            // Each listener gets this fragment and a number that differs per control: 0 for reset,
            // 1 for select all, and 2 for the loading panel further down.
            resetGroupsButton.setOnKeyListener(new GroupKeyListener(this, 0));
            selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));
            resetGroupsButton.setOnClickListener(new GroupsClickListener(this, 0));
            selectAllButton.setOnClickListener(new GroupsClickListener(this, 1));
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            updateIndexLayout=view.findViewById(R.id.update_index_layout);
            loadingLayout=view.findViewById(R.id.loading_layout);
            checkingUpdateImage=view.findViewById(R.id.checking_update_iv);
            com.bumptech.glide.a.g(this).l().D(R.drawable.loading_gif).z(checkingUpdateImage);
            smartGroupingSwitch=view.findViewById(R.id.smart_grouping_switch);
            smartGroupingLabel=view.findViewById(R.id.enable_smart_grouping_tv);
            loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));
            infoText = view.findViewById(R.id.f2_rearrange_info_msg);
            database = new CategoryStore(getContext(), 0);
            groupStore = new GroupPrefsStore(getContext(), 2);
            seriesGroupList= view.findViewById(R.id.series_ed_lv);
            seriesGroupList.setNumColumns(1);
            seriesGroupList.setOnUnhandledKeyListener(new ErrorHandler(24, this));
            ListHelper.attach(seriesGroupList).itemLongClickListener=new RearrangeListener2( this);
            ListHelper.attach(seriesGroupList).itemClickListener=new RearrangeListener2(this);
            // Runs last because startGroupTask hides seriesGroupList and shows loadingLayout, and
            // both must already be assigned above.
            startGroupTask();


        }catch (Exception e){
            e.printStackTrace();
        }
        return view;

    }

    @Override
    public final void onStart() {
        super.onStart();
    }




    /**
     * Case-insensitive substring test against a fixed word list, and null gives false; for example
     * "XXX Action" lowercases to "xxx action", which contains "xxx" and gives true, while
     * "Adventure" matches no word.
     */
    public final boolean isAdultGroup(String group){
        try{
            if(group!=null) {
                if (group.toLowerCase().contains("adults") || group.toLowerCase().contains("adult") || group.toLowerCase().contains("xxx") || group.toLowerCase().contains("18+") || group.toLowerCase().contains("porn")) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Merges the group names just fetched for AppConstants.activePlaylistName into the stored list so that
     * the existing order is kept and new names are slotted in. Any exception is printed and ends
     * the merge.
     */
    public static void updateSeriesGroups(StalkerSeriesEditGroupsFragment fragment,Vector groupedSeries) {
        try {
            Vector adultSeriesGroups=new Vector();
            Vector localSeriesGroups = fragment.groupStore.getGroups(AppConstants.activePlaylistName);
            Vector localSeries = fragment.database.getTableEntries("seriestable");
            // First sync for this portal: nothing is stored yet, so the fetched list is saved as
            // it is, in fetched order and with adult groups included.
            if (localSeriesGroups.isEmpty()) {
                fragment.groupStore.clearGroups(AppConstants.activePlaylistName);
                fragment.groupStore.saveGroups(groupedSeries, AppConstants.activePlaylistName);
            } else {
                adultSeriesGroups.clear();
                // A stored group is dropped only when the portal no longer returns it and
                // seriestable has no entry equal to portalKey followed by the group name.
                for (String group : (Vector<String>) localSeriesGroups) {
                    if (!groupedSeries.contains(group) && !localSeries.contains(AppConstants.activePlaylistName + group)) {
                        fragment.groupStore.removeGroup(group, AppConstants.activePlaylistName);
                    }
                }
                // Reloaded from the store so that the vector reflects the removals made through
                // groupStore before new names are merged in.
                localSeriesGroups.clear();
                localSeriesGroups.addAll(fragment.groupStore.getGroups(AppConstants.activePlaylistName));
                fragment.groupStore.clearGroups(AppConstants.activePlaylistName);
                for (int i = 0; i < groupedSeries.size(); i++) {
                    String group = (String) groupedSeries.get(i);
                    // Only names that are not already stored are added, so stored groups keep
                    // their current relative order.
                    if (!localSeriesGroups.contains(group)) {
                        // New groups that isAdultGroup flags are held back and written in a second
                        // saveGroups call after all the others.
                        if(fragment.isAdultGroup(group)){
                            adultSeriesGroups.add(group);
                        }else {
                            try {
                                // A new name is inserted at its index in the fetched list; when
                                // that index is past the end, Vector.add throws and the name is
                                // appended instead. Example: stored [A, C] and fetched [A, B, C]
                                // make B new at i=1, so it goes between A and C.
                                localSeriesGroups.add(i, group);
                            } catch (Exception e) {
                                localSeriesGroups.add(group);
                                e.printStackTrace();
                            }
                        }


                    }
                }
                fragment.groupStore.saveGroups(localSeriesGroups, AppConstants.activePlaylistName);
                fragment.groupStore.saveGroups(adultSeriesGroups, AppConstants.activePlaylistName);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Folds all groups whose names share a first word (the text before the first space) into one
     * GroupItem named '+' plus that word, placed at the index of the first of them, and adds each
     * visited item's first word to prefixes. Example: [US News, US Sports, UK Film] gives "US"
     * twice at i=0, so "+US" is inserted at 0 and both US items are removed, leaving [+US, UK
     * Film]; at i=1 "UK" matches once and stays. The first word of the inserted item is "+US", so
     * the removal pass keeps it.
     */
    public final void collectGroupPrefixes(Vector groups, ArrayList prefixes) {
        try {
            ArrayList prefixList=new ArrayList();
            for(int i=0;i<groups.size();i++){
                prefixList.clear();
                GroupItem group= (GroupItem) groups.get(i);
                String prefix=group.name.split(" ")[0];
                prefixes.add(prefix);
                for(GroupItem systemGroup:(Vector<GroupItem>) groups){
                    String p=systemGroup.name.split(" ")[0];
                    if(p.equals(prefix)){
                        prefixList.add(systemGroup.name);
                    }
                }

                if(prefixList.size()>1){
                    GroupItem newG=new GroupItem("+"+prefix);
                    groups.add(i,newG);
                    // Removal goes through the iterator because removing from the Vector while a
                    // fail-fast iterator walks it would throw ConcurrentModificationException.
                    Iterator<GroupItem> it = groups.iterator();
                    while(it.hasNext())
                    {
                        GroupItem current=it.next();
                        String p=current.name.split(" ")[0];
                        if(p.equals(prefix))
                        {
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
     * With no active portal only a toast appears and the list keeps its state; otherwise the list
     * is hidden behind the loading panel before SeriesRetrieveGroupsTask starts in mode 1.
     */
    public final void startGroupTask(){
        try {
            if (ActivePortals.portal == null) {
                Toast.makeText(getContext(),getResources().getString(R.string.connect_to_portal_first),Toast.LENGTH_SHORT).show();
            }else {
                seriesGroupList.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                new SeriesRetrieveGroupsTask(this,1).execute(new Integer[0]);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * true makes the loading panel and both buttons focusable and lets list rows take focus after
     * the list itself; false removes their focusability and blocks focus from reaching any row, so
     * key focus cannot move onto them.
     */
    public final void setControlsEnabled(boolean b) {
        try{
            if(b){
                loadingLayout.setFocusable(true);
                resetGroupsButton.setFocusable(true);
                selectAllButton.setFocusable(true);
                seriesGroupList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }else {
                loadingLayout.setFocusable(false);
                resetGroupsButton.setFocusable(false);
                selectAllButton.setFocusable(false);
                seriesGroupList.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restores the info message and its heading colour, clears the list's and the global rearrange
     * flags, redraws the list, refreshes the adapter and runs SeriesRetrieveGroupsTask in mode 3.
     * It has no try block, so groupListAdapter must already be set or a NullPointerException
     * reaches the caller.
     */
    public final void resetRearrangeMode() {
        infoText.setText(getResources().getString(R.string.rearrange_mode_info_msg));
        infoText.setTextColor(getResources().getColor(R.color.f2_set_heading_color));
        seriesGroupList.setReArrangeMode(false);
        AppConstants.rearrangeMode = false;
        RearrangeEdSeriesLv rearrangeEdSeriesLv = this.seriesGroupList;
        rearrangeEdSeriesLv.invalidate();
        groupListAdapter.refresh();
        new SeriesRetrieveGroupsTask(this,3).execute(new String[0]);
    }
}
