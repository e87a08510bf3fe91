package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import java.util.Vector;

/**
 * Threshold page: DispatchHolder kind 9 stores the chosen row under Banner_Time_Pref
 * "Threshold_Pref_IN_MSEC" (ms).
 */
public class ThresholdSettingsFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;
    public Vector items = new Vector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_threshold_settings_tv : R.layout.fragment_threshold_settings, container, false);
        optionList = root.findViewById(R.id.custom_lv);
        optionList.setNumColumns(1);
        ListHelper.attach(optionList).itemClickListener = new DispatchHolder(9, this);
        items.clear();
        items.add(0);
        items.add(1000);
        items.add(2000);
        items.add(3000);
        items.add(5000);
        adapter = new LanguageItem(getHostContext(), items, getHostContext().getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE), 7);
        optionList.setAdapter(adapter);
        return root;
    }
}
