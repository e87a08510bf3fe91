package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import com.torlarex.f2classic.R;
import java.util.HashMap;
import java.util.Vector;
import org.json.JSONObject;

/** M3uFiiDirectFragment screen: the fields and calls its helpers use. */
public class M3uFiiDirectFragment extends BaseFragment {

    public View contentView;
    public boolean encryptedResponse;
    public View focusView;
    public boolean isInitialized;
    public TextView keyA;
    public TextView keyAUmlaut;
    public TextView keyB;
    public TextView keyC;
    public TextView keyD;
    public TextView keyE;
    public TextView keyF;
    public TextView keyG;
    public TextView keyH;
    public TextView keyI;
    public TextView keyJ;
    public TextView keyK;
    public TextView keyL;
    public TextView keyM;
    public TextView keyN;
    public TextView keyO;
    public TextView keyOUmlaut;
    public TextView keyP;
    public TextView keyQ;
    public TextView keyR;
    public TextView keyS;
    public TextView keyT;
    public TextView keyU;
    public TextView keyUUmlaut;
    public TextView keyV;
    public TextView keyW;
    public TextView keyX;
    public TextView keyY;
    public TextView keyZ;
    public Object language;
    public BaseAdapter listAdapter;
    public Object listView;
    public Vector playlists = new Vector();
    public boolean primaryFocused;
    public Object primaryInput;
    public int requestMethod;
    public HashMap requestParams = new HashMap();
    public View saveButton;
    public boolean secondaryFocused;
    public Object secondaryInput;
    public Object selectedIndex;
    public Object selectedPosition;
    public Spinner serverSpinner;
    public boolean tertiaryFocused;
    public Object tertiaryInput;
    public View urlInput;
    public String xorKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_fii_direct_tv : R.layout.fragment_m3u_fii_direct, container, false);
    }

    public void connectPortal(M3uPortal p0) {
    }

    public static void resetKeyboard(M3uFiiDirectFragment p0) {
    }

    public String decryptResponse(String p0) {
        return "";
    }

    public void updatePortal(M3uPortal p0) {
    }

    public void addPortal(M3uPortal p0, String p1, String p2) {
    }

    public static void saveServerInfo(M3uFiiDirectFragment p0, JSONObject p1, String p2) {
    }

    public void hideLoading() {
    }

    public static void loadLiveStreams(M3uFiiDirectFragment p0) {
    }

    public void selectPosition(int p0) {
    }

    public void applyPin(String p0) {
    }

    public void removePortal(Object p0) {
    }
}
