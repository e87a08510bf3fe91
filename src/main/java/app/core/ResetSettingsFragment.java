package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;
import java.util.HashMap;

/** ResetSettingsFragment screen: the fields and calls its helpers use. */
public class ResetSettingsFragment extends BaseFragment {

    public Object mac;
    public HashMap params = new HashMap();
    public View resetButton;
    public String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_reset_settings_tv : R.layout.fragment_reset_settings, container, false);
    }

    public String encodeData(String p0) {
        return "";
    }

    public void sendRequest() {
    }
}
