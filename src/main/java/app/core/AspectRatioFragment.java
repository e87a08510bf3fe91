package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** AspectRatioFragment screen: the fields and calls its helpers use. */
public class AspectRatioFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_aspect_ratio_tv : R.layout.fragment_aspect_ratio, container, false);
    }
}
