/*
 * Shows a one-column list for choosing a subtitle language. The choices are the distinct values
 * stored in App_Tracks_Pref, sorted, with "Disable" in front. The value saved under
 * selectedSubTitleLanguage in SubtitleTrackPref is preselected, and the adapter receives those
 * same preferences.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

import java.util.Collections;
import java.util.Map;
import java.util.Vector;

public class SubtitleLanguageFragment extends BaseFragment {
    public View rootView;
    public final Vector languages = new Vector();
    public int selectedIndex = 0;
    public PrefAudioTrackLv languageList;
    public LanguageItem languageAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = AppConstants.isTv ? R.layout.fragment_subtitle_languages_tv : R.layout.fragment_subtitle_languages;
        rootView = inflater.inflate(layoutId, container, false);

        languageList = (PrefAudioTrackLv) rootView.findViewById(R.id.custom_lv);
        languageList.setNumColumns(1);
        selectedIndex = 0;

        languageList.setOnUnhandledKeyListener(new ErrorHandler(3, this));

        ListHelper.from(languageList).listener = new DispatchHolder(10, this);
        // languages is a field that outlives a single onCreateView call, so it is cleared to keep
        // entries from repeating when the view is rebuilt.
        languages.clear();
        SharedPreferences tracksPref = getHostActivity().getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE);

        for (Map.Entry<String, ?> entry : tracksPref.getAll().entrySet()) {
            if (!languages.contains(entry.getValue().toString())) {
                languages.add(entry.getValue().toString());
            }
        }

        Collections.sort(languages, new SortComparator(4, this));

        // Inserted after sorting, so "Disable" always sits at index 0.
        languages.add(0, "Disable");
        final SharedPreferences selectedAudioPref = getHostActivity().getSharedPreferences("SubtitleTrackPref", Context.MODE_PRIVATE);
        int i;
        try {
            // Example: with stored values eng, fre and eng and a saved value of fre, the list is
            // Disable plus eng and fre in comparator order, and selectedIndex becomes the position
            // of fre. An unknown saved value leaves the index at 0.
            String value = selectedAudioPref.getString("selectedSubTitleLanguage", "Disable");
            if (value != null && !value.isEmpty()) {
                for (i = 0; i < languages.size(); i++) {
                    if (((String) languages.get(i)).equals(value)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();

        }
        languageAdapter = new LanguageItem(getHostActivity(), languages, selectedAudioPref, 8);
        languageList.setAdapter(languageAdapter);
        languageList.setSelectedPosition(selectedIndex);
        return rootView;
    }
}
