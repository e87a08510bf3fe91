package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;
import java.io.File;
import java.util.HashMap;

/** Reset page: its button clears every setting and restarts the app (ClickListener2 kind 5). */
public class ResetSettingsFragment extends BaseFragment {

    public Object mac;
    public HashMap params = new HashMap();
    public View resetButton;
    public String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_reset_settings_tv : R.layout.fragment_reset_settings, container, false);
        resetButton = root.findViewById(R.id.start_bt);
        resetButton.setOnClickListener(new ClickListener2(5, this));
        return root;
    }

    public String encodeData(String p0) {
        return "";
    }

    public void sendRequest() {
    }

    /** The panel's answer to a reset (ResetSettingsCallback): every stored setting is cleared. */
    public void applyResetResponse(String response) {
        String[] files = new File(getActivity().getApplicationInfo().dataDir, "shared_prefs").list();
        if (files != null) {
            for (String name : files) {
                getActivity().getSharedPreferences(name.replace(".xml", ""), 0).edit().clear().commit();
            }
        }
    }
}
