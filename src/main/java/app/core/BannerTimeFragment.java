/*
 * Shows nine second-count choices in a one-column list and preselects the one saved under
 * Banner_Time_Pref_Name in the Banner_Time_Pref preferences. onCreateView picks a TV or phone
 * layout from AppConfig.isTv, attaches key and click handlers, refills the options vector, looks
 * up the saved name (default "3 Second") and hands the vector and the preferences to a
 * LanguageItem adapter.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

import java.util.Vector;

public class BannerTimeFragment extends BaseFragment {
   public LanguageItem adapter;
   public PrefAudioTrackLv listView;
   public View rootView;
   public final Vector options = new Vector();
   public int selectedIndex = 0;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      int layoutId;
      if(AppConfig.isTv) {
         layoutId = R.layout.fragment_banner_time_tv;
      } else {
         layoutId = R.layout.fragment_banner_time;
      }

      this.rootView = inflater.inflate(layoutId, container, false);
      this.listView = (PrefAudioTrackLv)this.rootView.findViewById(R.id.custom_lv);
      this.listView.setNumColumns(1);
      // Reset on every creation so an earlier selection does not survive when the saved name
      // matches no option.
      this.selectedIndex = 0;
      this.listView.setOnUnhandledKeyListener(new ErrorHandler(27, this));
      ListHelper.attach(this.listView).itemClickListener = new DispatchHolder(4, this);
      Vector items = this.options;
      // Cleared before filling so a recreated view still holds exactly nine entries.
      items.clear();
      items.add("1 Second");
      items.add("2 Second");
      items.add("3 Second");
      items.add("4 Second");
      items.add("5 Second");
      items.add("6 Second");
      items.add("7 Second");
      items.add("8 Second");
      items.add("9 Second");
      Context context = this.getContext();
      SharedPreferences prefs = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);

      try {
         String saved = prefs.getString("Banner_Time_Pref_Name", "3 Second");
         if(saved != null && !saved.isEmpty()) {
            int index = 0;

            // select the stored option, if it is one of the list
            while(true) {
               if(index < items.size()) {
                  // Example: a saved "5 Second" stops the scan at index 4; a name not in the list
                  // runs past the end and selectedIndex stays 0.
                  if(!((String)items.get(index)).equals(saved)) {
                     ++index;
                     continue;
                  }

                  this.selectedIndex = index;
               }
               break;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      LanguageItem optionAdapter = new LanguageItem(this.getContext(), items, prefs, 2);
      this.adapter = optionAdapter;
      this.listView.setAdapter(this.adapter);
      // Highlights the index found above, or 0 if nothing matched or reading the preference threw.
      this.listView.setSelectedPosition(this.selectedIndex);
      return this.rootView;
   }
}
