package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** ChangeIdFragment screen: the fields and calls its helpers use. */
public class ChangeIdFragment extends BaseFragment {

    public View focusView;
    public ListView optionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_change_id_tv : R.layout.fragment_change_id, container, false);
    }
}
