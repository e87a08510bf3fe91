/*
 * Shows a one-row list holding the classic style name, and wires item clicks and key presses to
 * handlers that receive this fragment.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torlarex.f2classic.R;

/**
 * Lists the available series styles.
 */
public class StyleListFragment extends BaseFragment {
    public ListView styleList;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.arguments != null) {
            this.arguments.getString("param1");
            this.arguments.getString("param2");
        }
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // AppConstants.isTv picks the TV layout. Both layouts must contain the list with id
        // pcn_styles_lv; otherwise styleList is null and setAdapter throws.
        View inflate = inflater.inflate(AppConstants.isTv ? R.layout.fragment_f2_tv_series_style_tv
                : R.layout.fragment_f2_tv_series_style, container, false);
        this.styleList = (ListView) inflate.findViewById(R.id.pcn_styles_lv);
        String styleName = requireContext().getString(R.string.classic_style);
        String[] styles = {styleName};
        StyleListAdapter adapter = new StyleListAdapter(getActivity(), styles);
        this.styleList.setAdapter(adapter);
        // Both handlers are built with selector 4 and this fragment, and the click handler also
        // receives the adapter.
        this.styleList.setOnItemClickListener(new StyleListItemClickListener(4, this, adapter));
        this.styleList.setOnKeyListener(new OptionKeyListener(this, 4));
        return inflate;
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
