package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import com.polyak.iconswitch.IconSwitch;

/**
 * Quick utilities page: the player and request switches of Banner_Time_Pref that DispatchHolder
 * kind 8 toggles, in its row order (12 UTF-8 answers, 13 GET requests).
 */
public class SwitchPrefsFragment extends BaseFragment {

    public static final String[] KEYS = {"LIVE_VOD_PREF", "LIVE_LOGO_PREF", "M3U8_FORMAT_PREF", "EPISODE_END_PREF",
            "STREAM_URL_DRILL_PREF", "EPG_ON_OFF_PREF", "M3U_Live_STRATEGY_PREF", "BOOT_SHARED_PREF_KEY",
            "LOADER_PREF_KEY", "IS_REMOTE_NUMERIC_KEYPAD_ENABLED", "IS_TEMP_LINK_ON_IN_MODERN",
            "SHOW_ORIGINAL_CH_NUMBER_IN_MODERN", "USE_UTF_8_FORMAT", "USE_GET"};
    public static final String[] LABELS = {"Live VOD", "Live logos", "M3U8 streams", "Next episode at the end",
            "Stream URL drill", "EPG", "M3U live strategy", "Start on boot", "Loader", "Remote number keys",
            "Temporary links", "Original channel numbers", "UTF-8 answers", "GET requests"};

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;
    public IconSwitch bootSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_switch_prefs_tv : R.layout.fragment_switch_prefs, container, false);
        optionList = root.findViewById(R.id.custom_lv);
        optionList.setNumColumns(1);
        ListHelper.attach(optionList).itemClickListener = new DispatchHolder(8, this);
        adapter = new SwitchRowAdapter(getHostContext(), LABELS, KEYS, "M3U8_FORMAT_PREF", "EPG_ON_OFF_PREF");
        optionList.setAdapter(adapter);
        return root;
    }
}
