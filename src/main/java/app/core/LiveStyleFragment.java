package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** LiveStyleFragment screen: the fields and calls its helpers use. */
public class LiveStyleFragment extends BaseFragment {

    public ListView styleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_live_style_tv : R.layout.fragment_live_style, container, false);
    }
}
