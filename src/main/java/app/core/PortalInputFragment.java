package app.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlarex.f2classic.R;

/** PortalInputFragment screen: the fields and calls its helpers use. */
public class PortalInputFragment extends BaseFragment {

    public Object decodingKey;
    public String dialogMode;
    public Object editedPortal;
    public TextView keyA;
    public TextView keyB;
    public TextView keyBottomRowExtra1;
    public TextView keyBottomRowExtra2;
    public Object keyBottomRowStart;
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
    public TextView keyMiddleRowExtra1;
    public TextView keyMiddleRowExtra2;
    public TextView keyN;
    public TextView keyO;
    public TextView keyP;
    public TextView keyQ;
    public TextView keyR;
    public TextView keyS;
    public TextView keyT;
    public TextView keyTopRowExtra;
    public TextView keyU;
    public TextView keyV;
    public TextView keyW;
    public TextView keyX;
    public TextView keyY;
    public TextView keyZ;
    public Object keyboardLanguage;
    public boolean passwordFieldActive;
    public TextView passwordInput;
    public Dialog portalDialog;
    public Object portalName;
    public boolean shortCodeHost;
    public TextView symbolToggleKey;
    public boolean urlFieldActive;
    public TextView urlInput;
    public boolean usernameFieldActive;
    public TextView usernameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_portal_input_tv : R.layout.fragment_portal_input, container, false);
    }

    public static void showLowercaseLetters(PortalInputFragment p0) {
    }

    public String createTimeToken(long p0) {
        return "";
    }

    public boolean portalExists(String p0) {
        return false;
    }

    public void savePortal(Object p0) {
    }
}
