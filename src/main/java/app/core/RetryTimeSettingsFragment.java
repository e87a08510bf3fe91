package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import java.util.Vector;

/**
 * Live player retry time page: DispatchHolder kind 7 stores Retry_Time_Pref_IN_SEC for its rows
 * (9999, 1, 3 and 360 seconds).
 */
public class RetryTimeSettingsFragment extends BaseFragment {

    public static final int[] SECONDS = {9999, 1, 3, 360};

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_retry_time_settings_tv : R.layout.fragment_retry_time_settings, container, false);
        optionList = root.findViewById(R.id.custom_lv);
        optionList.setNumColumns(1);
        ListHelper.attach(optionList).itemClickListener = new DispatchHolder(7, this);
        Vector labels = new Vector();
        labels.add("Always");
        labels.add("1 Second");
        labels.add("3 Seconds");
        labels.add("6 Minutes");
        adapter = new LanguageItem(getHostContext(), labels, getHostContext().getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE), 4);
        optionList.setAdapter(adapter);
        return root;
    }
}
