package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** LivePlayerRetryTimeFragment screen: the fields and calls its helpers use. */
public class LivePlayerRetryTimeFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_live_player_retry_time_tv : R.layout.fragment_live_player_retry_time, container, false);
    }
}
