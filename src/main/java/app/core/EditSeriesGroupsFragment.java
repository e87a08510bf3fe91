package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;
import java.util.HashMap;

/** EditSeriesGroupsFragment screen: the fields and calls its helpers use. */
public class EditSeriesGroupsFragment extends BaseFragment {

    public HashMap requestParams = new HashMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_edit_series_groups_tv : R.layout.fragment_edit_series_groups, container, false);
    }
}
