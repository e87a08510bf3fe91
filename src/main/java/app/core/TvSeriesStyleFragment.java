package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** TvSeriesStyleFragment screen: the fields and calls its helpers use. */
public class TvSeriesStyleFragment extends BaseFragment {

    public ListView styleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_tv_series_style_tv : R.layout.fragment_tv_series_style, container, false);
    }
}
