/*
 * Builds the EPG time-offset picker: it inflates a TV or handset layout, fills a one-column list
 * with six fixed millisecond offsets and highlights the offset stored in the "Banner_Time_Pref"
 * preferences, which are also passed to the adapter.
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

public class LiveEpgOffsetFragment extends BaseFragment {
    public PrefAudioTrackLv offsetList;
    public LanguageItem offsetAdapter;
    public final Vector<Integer> offsetValues = new Vector<>();
    public int selectedIndex = 0;

    public static final int DEFAULT_OFFSET = 0;

    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Both layouts need a view with id custom_lv.
        int layoutId = AppConfig.isTv ? R.layout.fragment_live_epg_offset_tv : R.layout.fragment_live_epg_offset;
        rootView = inflater.inflate(layoutId, container, false);

        offsetList = rootView.findViewById(R.id.custom_lv);
        offsetList.setNumColumns(1);

        // Reset each time so that a saved value not in the list falls back to the first entry,
        // offset 0.
        selectedIndex = 0;
        offsetList.setOnUnhandledKeyListener(new ErrorHandler(29, this));
        ListHelper.attach(offsetList).itemClickListener = new DispatchHolder(6, this);

        // The vector is a field kept between view creations, so clearing it stops the list from
        // growing past six entries.
        offsetValues.clear();
        offsetValues.add(0);
        offsetValues.add(10);
        offsetValues.add(50);
        offsetValues.add(100);
        offsetValues.add(500);
        offsetValues.add(1000);

        Context context = getHostContext();
        SharedPreferences prefs = context.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE);
        try {
            // With nothing stored, 10 is read, which selects index 1; a stored 500 would select
            // index 4.
            int savedOffset = prefs.getInt("EPG_Time_Pref_IN_MSEC", 10);
            // Find saved position in list for highlighting
            for (int i = 0; i < offsetValues.size(); i++) {
                if (offsetValues.get(i) == savedOffset) {
                    selectedIndex = i;
                    break;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }

        offsetAdapter = new LanguageItem(getHostContext(), offsetValues, prefs, 3);
        offsetList.setAdapter(offsetAdapter);
        offsetList.setSelectedPosition(selectedIndex);

        return rootView;
    }
}
