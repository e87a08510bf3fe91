package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/**
 * Live TV style page: the style rows store "tvstyleis" in Preferences.
 */
public class AppForceLiveStyleFragment extends BaseFragment {

    public View focusView;
    /** The style list; the settings key listener blocks it and LinkResolver restores it. */
    public ListView styleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_app_force_live_style_tv : R.layout.fragment_app_force_live_style, container, false);
        styleList = root.findViewById(R.id.pcn_styles_lv);
        String[] styles = {getString(R.string.classic_style), getString(R.string.label_normal_style), getString(R.string.label_premium_style)};
        StyleListAdapter adapter = new StyleListAdapter(getActivity(), styles, "tvstyleis", new String[]{"classicstyle", "normalstyle", "premiumstyle"});
        styleList.setAdapter(adapter);
        styleList.setOnItemClickListener(new StyleListItemClickListener(0, this, adapter));
        return root;
    }
}
