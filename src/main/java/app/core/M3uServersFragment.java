package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import com.torlarex.f2classic.R;

/** M3uServersFragment screen: the fields and calls its helpers use. */
public class M3uServersFragment extends BaseFragment {

    public View addButton;
    public View deleteButton;
    public View editButton;
    public boolean isInitialized;
    public boolean isLoading;
    public boolean isPortalChange;
    public boolean isReconnecting;
    public View saveButton;
    public Object selectedIndex;
    public int selectedPosition;
    public View serverList;
    public Spinner serverSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_servers_tv : R.layout.fragment_m3u_servers, container, false);
    }

    public void applyPin(String p0) {
    }

    public void updateFocus(boolean p0) {
    }

    public void setControlsFocusable(boolean p0) {
    }

    public void reloadList() {
    }

    public void selectPosition(int p0) {
    }

    public void connectPortal(XtreamPortal p0) {
    }

    public void applySelectedServer() {
    }

    public void removePortal(Object p0) {
    }

    public void openPortal(XtreamPortal p0, String p1) {
    }
}
