package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/** M3uMoviesEditGroupsFragment screen: the fields and calls its helpers use. */
public class M3uMoviesEditGroupsFragment extends BaseFragment {

    public ListView groupList;
    public View progressView;
    public View saveButton;
    public View selectAllButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_movies_edit_groups_tv : R.layout.fragment_m3u_movies_edit_groups, container, false);
    }

    public void setControlsFocusable(boolean p0) {
    }
}
