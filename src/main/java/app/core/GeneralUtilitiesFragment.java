package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/**
 * General utilities page: the Banner_Time_Pref switches that DispatchHolder kind 5 toggles, in
 * its row order.
 */
public class GeneralUtilitiesFragment extends BaseFragment {

    public static final String[] KEYS = {"RUNTIME_MOVIES", "RUNTIME_SERIES", "AUDIO_PASS", "AUTO_SET_LIVE_TV",
            "HW_DECODER_PLAYER", "ADVANCE_PURE_STALKER_MODE"};
    public static final String[] LABELS = {"Movie runtime", "Series runtime", "Audio passthrough",
            "Start with live TV", "Hardware decoder", "Advanced Stalker mode"};

    public BaseRecyclerAdapter adapter;
    public PrefAudioTrackLv optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_general_utilities_tv : R.layout.fragment_general_utilities, container, false);
        optionList = root.findViewById(R.id.custom_lv);
        optionList.setNumColumns(1);
        ListHelper.attach(optionList).itemClickListener = new DispatchHolder(5, this);
        adapter = new SwitchRowAdapter(getHostContext(), LABELS, KEYS, "ADVANCE_PURE_STALKER_MODE");
        optionList.setAdapter(adapter);
        return root;
    }
}
