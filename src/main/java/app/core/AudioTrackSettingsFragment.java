package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import java.util.Vector;

/** AudioTrackSettingsFragment screen: the fields and calls its helpers use. */
public class AudioTrackSettingsFragment extends BaseFragment {

    public PrefAudioTrackLv languageList;
    public BaseRecyclerAdapter adapter;
    public Vector items = new Vector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_audio_track_settings_tv : R.layout.fragment_audio_track_settings, container, false);
    }
}
