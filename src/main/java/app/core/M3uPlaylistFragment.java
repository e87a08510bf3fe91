package app.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.torlarex.f2classic.R;
import java.util.HashMap;

/** M3uPlaylistFragment screen: the fields and calls its helpers use. */
public class M3uPlaylistFragment extends BaseFragment {

    public View addButton;
    public HashMap credentials = new HashMap();
    public Object currentPortal;
    public View deleteButton;
    public View editButton;
    public View firstFocusView;
    public View fourthFocusView;
    public Dialog inputDialog;
    public boolean isPortalChange;
    public boolean isReconnecting;
    public TextView keyA;
    public TextView keyAfterL;
    public TextView keyAfterM;
    public TextView keyAfterP;
    public TextView keyB;
    public TextView keyBeforeZ;
    public TextView keyC;
    public TextView keyD;
    public TextView keyE;
    public TextView keyF;
    public TextView keyFourthAfterM;
    public TextView keyG;
    public TextView keyH;
    public TextView keyI;
    public TextView keyJ;
    public TextView keyK;
    public TextView keyL;
    public TextView keyM;
    public TextView keyN;
    public TextView keyO;
    public TextView keyP;
    public TextView keyQ;
    public TextView keyR;
    public TextView keyS;
    public TextView keySecondAfterL;
    public TextView keySecondAfterM;
    public TextView keySymbolToggle;
    public TextView keyT;
    public TextView keyThirdAfterM;
    public TextView keyU;
    public TextView keyV;
    public TextView keyW;
    public TextView keyX;
    public TextView keyY;
    public TextView keyZ;
    public String language;
    public String macAddress;
    public String mode;
    public EditText nameInput;
    public boolean nameInputFocused;
    public View playlistList;
    public int playlistPosition;
    public Spinner playlistSpinner;
    public PlaylistPortal portal;
    public boolean ready;
    public View secondFocusView;
    public Object selectedIndex;
    public Object selectedPosition;
    public View thirdFocusView;
    public EditText urlInput;
    public boolean urlInputFocused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_playlist_tv : R.layout.fragment_m3u_playlist, container, false);
    }

    public void updateFocus(boolean p0) {
    }

    public void refreshView() {
    }

    public static void onPlaylistEmpty(M3uPlaylistFragment p0) {
    }

    public static void onPlaylistLoaded(M3uPlaylistFragment p0) {
    }

    public void setControlsFocusable(boolean p0) {
    }

    public void openPortal(PlaylistPortal p0, String p1) {
    }

    public void loadPlaylist(PlaylistPortal p0) {
    }

    public void removePortal(int p0) {
    }

    public static void showLowerCaseKeys(M3uPlaylistFragment p0) {
    }

    public void savePortal(PlaylistPortal p0) {
    }

    public void selectPosition(int p0) {
    }
}
