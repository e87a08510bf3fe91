/*
 * Lets the user view and reorder the live groups of the active playlist and keeps the stored group
 * order in GroupPrefsStore in step with a given list of groups. onCreateView binds the buttons,
 * loading views and RearrangeEdLiveLv, creates the CategoryStore and GroupPrefsStore, then calls
 * fetchGroups, which for a stalker portal hides the list, shows the loading layout and starts a
 * LoadGroupsTask. syncGroups merges a fresh group list into the stored order with adult-looking
 * names placed last, and exitRearrangeMode turns the list's and AppConfig's rearrange flag off
 * before starting another LoadGroupsTask.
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
import com.torlarex.f2classic.Rearrange.RearrangeEdLiveLv;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class LiveEditGroupsFragment extends BaseFragment {
   public static final int NONE;
   public LinearLayout buttonsLayout;
   public RearrangeEdLiveLv groupList;
   public RearrangeHelper groupHelper;
   public ImageView checkingUpdateIcon;
   public CategoryStore channelStore;
   public GroupPrefsStore settingsStore;
   public TextView infoText;
   public LinearLayout loadingLayout;
   public TextView smartGroupingLabel;
   public IconSwitch smartGroupingSwitch;
   public Button resetButton;
   public Button selectAllButton;
   public final Vector selectedGroups = new Vector();
   public final Vector groupNames = new Vector();
   public LinearLayout updateIndexLayout;
   public boolean changed = false;
   public boolean active = true;

   static {
      NONE = 0;
   }

   /**
    * Starts a PlaybackState built with the fragment's context and argument 2; any failure is
    * printed and ignored.
    */
   public static void refreshState(LiveEditGroupsFragment fragment) {
      try {
         (new PlaybackState(fragment.getContext(), 2)).start();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Merges groups into the order stored for AppConfig.activePlaylistName. When nothing is stored
    * yet, groups is written as given, adult names included in place, and the method returns.
    * Otherwise stale names are dropped, the survivors are reread, the store is cleared and
    * rewritten with each new non-adult name inserted at its index in groups, and new adult names
    * are appended after them.
    */
   public static void syncGroups(LiveEditGroupsFragment fragment, Vector groups) {
      try {
         Vector adultGroups = new Vector();
         Vector savedGroups = fragment.settingsStore.getGroups(AppConfig.activePlaylistName);
         Vector tableEntries = fragment.channelStore.readTable("cattable");
         if(savedGroups.isEmpty()) {
            fragment.settingsStore.clearGroups(AppConfig.activePlaylistName);
            Iterator iterator = groups.iterator();

            while(iterator.hasNext()) {
               fragment.settingsStore.addGroup((String)iterator.next(), AppConfig.activePlaylistName);
            }

            return;
         }

         adultGroups.clear();
         Iterator iterator = savedGroups.iterator();

         // drop saved groups that no longer exist
         while(iterator.hasNext()) {
            String group = (String)iterator.next();
            // A stored name survives if it is still in groups, if cattable holds the playlist name
            // joined to it, or if it equals the my_collection string.
            if(!groups.contains(group) && !tableEntries.contains(AppConfig.activePlaylistName + group) && !group.equals(fragment.getResources().getString(R.string.my_collection))) {
               fragment.settingsStore.removeGroup(group, AppConfig.activePlaylistName);
            }
         }

         savedGroups.clear();
         Vector remaining = fragment.settingsStore.getGroups(AppConfig.activePlaylistName);
         savedGroups.addAll(remaining);
         fragment.settingsStore.clearGroups(AppConfig.activePlaylistName);

         for(int i = 0; i < groups.size(); ++i) {
            String group = (String)groups.get(i);
            // Example: stored [A, B] and groups [A, C, B] inserts C at index 1, giving [A, C, B];
            // when an index is past the current size, add throws and the name is appended instead.
            if(!savedGroups.contains(group)) {
               if(fragment.isAdultGroup(group)) {
                  adultGroups.add(group);
               } else {
                  try {
                     savedGroups.add(i, group);
                  } catch (Exception e) {
                     savedGroups.add(group);
                     e.printStackTrace();
                  }
               }
            }
         }

         // adult groups are stored after all others
         fragment.settingsStore.addGroups(savedGroups, AppConfig.activePlaylistName);
         fragment.settingsStore.addGroups(adultGroups, AppConfig.activePlaylistName);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Case-insensitive substring test, so "Sports 18+" or "XXX Night" gives true; null, a
    * non-matching name or any exception gives false.
    */
   public final boolean isAdultGroup(String name) {
      if(name != null) {
         try {
            if(name.toLowerCase().contains("adults") || name.toLowerCase().contains("adult") || name.toLowerCase().contains("xxx") || name.toLowerCase().contains("18+") || name.toLowerCase().contains("porn")) {
               return true;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      return false;
   }

   // channels sharing a first word are replaced by one "+word" entry
   public final void collapseGroups(Vector channels, ArrayList prefixes) {
      try {
         ArrayList matches = new ArrayList();

         // channels.size() is read on every pass because the loop body inserts and removes
         // entries.
         for(int i = 0; i < channels.size(); ++i) {
            matches.clear();
            String prefix = ((Channel)channels.get(i)).name.split(" ")[0];
            // Every visited prefix is recorded, including ones that are then collapsed.
            prefixes.add(prefix);
            Iterator iterator = channels.iterator();

            Channel channel;
            while(iterator.hasNext()) {
               channel = (Channel)iterator.next();
               if(channel.name.split(" ")[0].equals(prefix)) {
                  matches.add(channel.name);
               }
            }

            // Example: ["BBC One", "BBC Two", "CNN"] at i = 0 gives two BBC matches, so "+BBC"
            // goes in at 0 and both BBC channels are removed, leaving ["+BBC", "CNN"]; the new
            // entry's first word is "+BBC", so it is not removed with them.
            if(matches.size() > 1) {
               channels.add(i, new Channel("+" + prefix));
               Iterator removeIterator = channels.iterator();

               while(removeIterator.hasNext()) {
                  channel = (Channel)removeIterator.next();
                  if(channel.name.split(" ")[0].equals(prefix)) {
                     removeIterator.remove();
                  }
               }
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public final void fetchGroups() {
      try {
         // Only stalker portals load groups; other types do nothing, and without
         // ActivePortals.portal the connect_to_portal_first string is shown in a short toast.
         if(AppConfig.portalType.equals("stalker")) {
            if(ActivePortals.portal == null) {
               Toast.makeText(this.getContext(), this.getResources().getString(R.string.connect_to_portal_first), Toast.LENGTH_SHORT).show();
            } else {
               this.groupList.setVisibility(View.GONE);
               this.loadingLayout.setVisibility(View.VISIBLE);
               (new LoadGroupsTask(this, 1)).execute(new Integer[0]);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void setFocusEnabled(boolean enabled) {
      try {
         if(enabled) {
            this.loadingLayout.setFocusable(true);
            this.resetButton.setFocusable(true);
            this.selectAllButton.setFocusable(true);
            // 262144 is ViewGroup.FOCUS_AFTER_DESCENDANTS, letting list items take focus again.
            this.groupList.setDescendantFocusability(262144);
         } else {
            this.loadingLayout.setFocusable(false);
            this.resetButton.setFocusable(false);
            this.selectAllButton.setFocusable(false);
            // 393216 is ViewGroup.FOCUS_BLOCK_DESCENDANTS, keeping focus off every list item while
            // the buttons and loading layout are also unfocusable.
            this.groupList.setDescendantFocusability(393216);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Turns rearrange mode off on both the list and AppConfig.rearrangeMode, so code reading the
    * global flag sees it off too, redraws and refreshes the list, then starts LoadGroupsTask with
    * action 3.
    */
   public final void exitRearrangeMode() {
      this.infoText.setText(this.getResources().getString(R.string.rearrange_mode_info_msg));
      this.infoText.setTextColor(this.getResources().getColor(R.color.f2_set_heading_color));
      this.groupList.setReArrangeMode(false);
      AppConfig.rearrangeMode = false;
      this.groupList.invalidate();
      this.groupHelper.refresh();
      (new LoadGroupsTask(this, 3)).execute(new String[0]);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if(this.arguments != null) {
         this.arguments.getString("param1");
         this.arguments.getString("param2");
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      int layoutId;
      if(AppConfig.isTv) {
         layoutId = R.layout.fragment_live_edit_groups_tv;
      } else {
         layoutId = R.layout.fragment_live_edit_groups;
      }

      View view = inflater.inflate(layoutId, container, false);

      // The two try blocks are independent: a failure binding the buttons still lets the list and
      // stores be set up.
      try {
         this.buttonsLayout = (LinearLayout)view.findViewById(R.id.buttons_layout);
         this.resetButton = (Button)view.findViewById(R.id.reset_groups_button);
         this.selectAllButton = (Button)view.findViewById(R.id.select_all_button);
         this.resetButton.setOnKeyListener(new GroupKeyListener(this, 0));
         this.selectAllButton.setOnKeyListener(new GroupKeyListener(this, 1));
         this.resetButton.setOnClickListener(new ActionClickListener(this, 0));
         this.selectAllButton.setOnClickListener(new ActionClickListener(this, 1));
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         this.updateIndexLayout = (LinearLayout)view.findViewById(R.id.update_index_layout);
         this.loadingLayout = (LinearLayout)view.findViewById(R.id.loading_layout);
         this.checkingUpdateIcon = (ImageView)view.findViewById(R.id.checking_update_iv);
         com.bumptech.glide.a.g(this).l().D(R.drawable.loading_gif).z(this.checkingUpdateIcon);
         this.smartGroupingSwitch = (IconSwitch)view.findViewById(R.id.smart_grouping_switch);
         this.smartGroupingLabel = (TextView)view.findViewById(R.id.enable_smart_grouping_tv);
         this.loadingLayout.setOnKeyListener(new GroupKeyListener(this, 2));
         this.infoText = (TextView)view.findViewById(R.id.f2_rearrange_info_msg);
         this.channelStore = new CategoryStore(this.getContext(), 0);
         this.settingsStore = new GroupPrefsStore(this.getContext(), 3);
         this.groupList = (RearrangeEdLiveLv)view.findViewById(R.id.live_ed_lv);
         this.groupList.setNumColumns(1);
         this.groupList.setOnUnhandledKeyListener(new ErrorHandler(22, this));
         // Separate RearrangeListener instances handle long clicks and plain clicks on the group
         // list.
         ListHelper.attach(this.groupList).itemLongClickListener = new RearrangeListener(this);
         ListHelper.attach(this.groupList).itemClickListener = new RearrangeListener(this);
         // Called last, once groupList and loadingLayout are bound, since it changes their
         // visibility.
         this.fetchGroups();
      } catch (Exception e) {
         e.printStackTrace();
      }

      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
   }
}
