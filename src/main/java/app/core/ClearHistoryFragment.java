package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** ClearHistoryFragment screen: the fields and calls its helpers use. */
public class ClearHistoryFragment extends BaseFragment {

    public View clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_clear_history_tv : R.layout.fragment_clear_history, container, false);
    }
}
