package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** GeneralUtilitiesFragment screen: the fields and calls its helpers use. */
public class GeneralUtilitiesFragment extends BaseFragment {

    public BaseRecyclerAdapter adapter;
    public PrefAudioTrackLv optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_general_utilities_tv : R.layout.fragment_general_utilities, container, false);
    }
}
