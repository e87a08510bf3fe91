package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import com.torlarex.f2classic.R;

/**
 * Movies style page: the style rows store "movie_styleis" in Preferences, which opening the
 * movies picks the movies screen by.
 */
public class AppForceMovieStyleFragment extends BaseFragment {

    public View focusView;
    /** The style list; the settings key listener blocks it and LinkResolver restores it. */
    public ListView styleList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_app_force_movie_style_tv : R.layout.fragment_app_force_movie_style, container, false);
        styleList = root.findViewById(R.id.pcn_styles_lv);
        String[] styles = {getString(R.string.classic_style), getString(R.string.label_normal_style), getString(R.string.label_premium_style)};
        StyleListAdapter adapter = new StyleListAdapter(getActivity(), styles, "movie_styleis", new String[]{"movie_classicstyle", "movie_normalstyle", "movie_seriespremiumstyle"});
        styleList.setAdapter(adapter);
        styleList.setOnItemClickListener(new StyleListItemClickListener(1, this, adapter));
        return root;
    }
}
