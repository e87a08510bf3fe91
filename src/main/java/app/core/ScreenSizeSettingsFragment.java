package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.CustomerLV.PrefAudioTrackLv;
import com.torlarex.f2classic.R;
import java.util.Vector;

/**
 * Screen size page: DispatchHolder kind 2 stores the chosen row under ScreenSizesPref
 * "selectedScreenSize", with the labels the player's own size menu stores.
 */
public class ScreenSizeSettingsFragment extends BaseFragment {

    public PrefAudioTrackLv optionList;
    public BaseRecyclerAdapter adapter;
    public Vector items = new Vector();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_screen_size_settings_tv : R.layout.fragment_screen_size_settings, container, false);
        optionList = root.findViewById(R.id.custom_lv);
        optionList.setNumColumns(1);
        ListHelper.attach(optionList).itemClickListener = new DispatchHolder(2, this);
        items.clear();
        items.add("Fit To Screen");
        items.add("Fixed Width");
        items.add("Fixed Height");
        items.add("Fill The Screen");
        items.add("Zoom The Screen");
        adapter = new LanguageItem(getHostContext(), items, getHostContext().getSharedPreferences("ScreenSizesPref", Context.MODE_PRIVATE), 5);
        optionList.setAdapter(adapter);
        return root;
    }
}
