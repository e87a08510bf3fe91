package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlarex.f2classic.R;
import java.util.Vector;

/** ViewFragment screen: the fields and calls its helpers use. */
public class ViewFragment extends BaseFragment {

    public View backgroundView;
    public boolean clockPending;
    public Runnable clockUpdater;
    public Channel3 currentItem;
    public TextView dateText;
    public TextView dayText;
    public WatchHistoryStore historyStore;
    public Level4Task1 playbackTask;
    public Vector qualities = new Vector();
    public VodFile selectedItem;
    public TextView timeText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_view_tv : R.layout.fragment_view, container, false);
    }

    public void playSelectedItem() {
    }
}
