package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import java.util.Vector;

/**
 * Audio language page: the track languages the players met (App_Tracks_Pref); DispatchHolder
 * kind 3 stores the chosen one under AudioTrackPref "selectedTrackLanguage".
 */
public class AudioTrackSettingsFragment extends BaseFragment {

    public PrefAudioTrackLv languageList;
    public BaseRecyclerAdapter adapter;
    public Vector items = new Vector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_audio_track_settings_tv : R.layout.fragment_audio_track_settings, container, false);
        languageList = root.findViewById(R.id.custom_lv);
        languageList.setNumColumns(1);
        ListHelper.attach(languageList).itemClickListener = new DispatchHolder(3, this);
        items.clear();
        for (Object language : getHostContext().getSharedPreferences("App_Tracks_Pref", Context.MODE_PRIVATE).getAll().values()) {
            if (!items.contains(language.toString())) {
                items.add(language.toString());
            }
        }
        adapter = new LanguageItem(getHostContext(), items, getHostContext().getSharedPreferences("AudioTrackPref", Context.MODE_PRIVATE), 6);
        languageList.setAdapter(adapter);
        return root;
    }
}
