package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** Clear history page: its button empties the watch history (ClickListener2 kind 3). */
public class ClearHistoryFragment extends BaseFragment {

    public View clearButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_clear_history_tv : R.layout.fragment_clear_history, container, false);
        clearButton = root.findViewById(R.id.start_bt);
        clearButton.setOnClickListener(new ClickListener2(3, this));
        return root;
    }
}
