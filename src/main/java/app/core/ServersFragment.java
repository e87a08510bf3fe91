package app.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import com.torlarex.f2classic.R;

/** ServersFragment screen: the fields and calls its helpers use. */
public class ServersFragment extends BaseFragment {

    public boolean activationPending;
    public View addButton;
    public boolean addressFocused;
    public EditText addressInput;
    public boolean clickEnabled;
    public TextView defaultKey;
    public View deleteButton;
    public Dialog dialog;
    public View editButton;
    public TextView fixedKey;
    public boolean initialized;
    public boolean isInitialized;
    public boolean isPortalChange;
    public boolean isReconnecting;
    public TextView keyA;
    public TextView keyAfterP;
    public TextView keyB;
    public TextView keyC;
    public TextView keyD;
    public TextView keyE;
    public TextView keyF;
    public TextView keyFirstAfterL;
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
    public Button keySecondAfterL;
    public TextView keyT;
    public TextView keyU;
    public TextView keyV;
    public TextView keyW;
    public TextView keyX;
    public TextView keyY;
    public TextView keyZ;
    public Object language;
    public TextView leftSymbolKey;
    public String listMode;
    public String mode;
    public boolean nameFocused;
    public EditText nameInput;
    public boolean pending;
    public String pendingCode;
    public GenericPortal portal;
    public Object portalPosition;
    public String portalType;
    public TextView rightSymbolKey;
    public View saveButton;
    public Object selectedIndex;
    public int selectedPosition;
    public View serverList;
    public Spinner serverSpinner;
    public TextView symbolToggle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_servers_tv : R.layout.fragment_servers, container, false);
    }

    public String decodeResponse(String p0) {
        return "";
    }

    public void deletePortal(String p0, String p1) {
    }

    public void activatePortal(String p0) {
    }

    public void refreshPortals(boolean p0) {
    }

    public void handleHiddenPortal() {
    }

    public void loadPortal(String p0) {
    }

    public void applyPin(String p0) {
    }

    public void sendCommand(String p0, String p1) {
    }

    public void refreshList(boolean p0) {
    }

    public void updateFocus(boolean p0) {
    }

    public void setControlsFocusable(boolean p0) {
    }

    public void reloadList() {
    }

    public static void selectServer(Object p0, Object p1) {
    }

    public static void showLowercaseKeys(ServersFragment p0) {
    }

    public boolean nameExists(String p0) {
        return false;
    }

    public void savePortal(GenericPortal p0) {
    }

    public void applySelectedServer() {
    }

    public void connectWithShortcode(String p0, String p1, GenericPortal p2) {
    }

    public void connectPortal(GenericPortal p0) {
    }

    public void selectPosition(int p0) {
    }

    public void removePortal(Object p0) {
    }

    public void openPortal(GenericPortal p0, String p1) {
    }
}
