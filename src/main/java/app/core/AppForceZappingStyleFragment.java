package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** AppForceZappingStyleFragment screen: the fields and calls its helpers use. */
public class AppForceZappingStyleFragment extends BaseFragment {

    public View focusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_app_force_zapping_style_tv : R.layout.fragment_app_force_zapping_style, container, false);
    }
}
