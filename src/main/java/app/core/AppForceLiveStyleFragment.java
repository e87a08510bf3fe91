package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** AppForceLiveStyleFragment screen: the fields and calls its helpers use. */
public class AppForceLiveStyleFragment extends BaseFragment {

    public View focusView;
    /** The style list; the settings key listener blocks it and LinkResolver restores it. */
    public ListView styleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_app_force_live_style_tv : R.layout.fragment_app_force_live_style, container, false);
    }
}
