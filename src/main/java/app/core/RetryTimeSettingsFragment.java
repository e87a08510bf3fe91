package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** RetryTimeSettingsFragment screen: the fields and calls its helpers use. */
public class RetryTimeSettingsFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_retry_time_settings_tv : R.layout.fragment_retry_time_settings, container, false);
    }
}
