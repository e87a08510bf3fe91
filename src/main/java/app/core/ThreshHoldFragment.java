package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** ThreshHoldFragment screen: the fields and calls its helpers use. */
public class ThreshHoldFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_thresh_hold_tv : R.layout.fragment_thresh_hold, container, false);
    }
}
