package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;

/** AudioLanguagesFragment screen: the fields and calls its helpers use. */
public class AudioLanguagesFragment extends BaseFragment {

    public PrefAudioTrackLv languageList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_audio_languages_tv : R.layout.fragment_audio_languages, container, false);
    }
}
