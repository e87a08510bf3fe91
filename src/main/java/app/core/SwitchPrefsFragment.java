package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.polyak.iconswitch.IconSwitch;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** SwitchPrefsFragment screen: the fields and calls its helpers use. */
public class SwitchPrefsFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;
    public IconSwitch bootSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_switch_prefs_tv : R.layout.fragment_switch_prefs, container, false);
    }
}
