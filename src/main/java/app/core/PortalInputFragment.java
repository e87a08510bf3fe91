package app.core;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;
import com.torlarex.f2classic.R;

/**
 * The Xtream server form (URL, username, password) with its on-screen keyboard, whose keys go to
 * KeypadClickListener. M3uServersFragment is this screen with its server list.
 */
public class PortalInputFragment extends BaseFragment {

    public String decodingKey = "";
    public String dialogMode = "new";
    public XtreamPortal editedPortal = new XtreamPortal();
    public TextView keyA;
    public TextView keyB;
    public TextView keyBottomRowExtra1;
    public TextView keyBottomRowExtra2;
    public TextView keyBottomRowStart;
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
    public EditText passwordInput;
    public Dialog portalDialog;
    public String portalName;
    public boolean shortCodeHost;
    public TextView symbolToggleKey;
    public boolean urlFieldActive;
    public EditText urlInput;
    public boolean usernameFieldActive;
    public EditText usernameInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_portal_input_tv : R.layout.fragment_portal_input, container, false);
        bindForm(root);
        return root;
    }

    /** Finds the form's inputs and keys in root and wires them. */
    public void bindForm(View root) {
        try {
            urlInput = root.findViewById(R.id.url_input);
            usernameInput = root.findViewById(R.id.username_input);
            passwordInput = root.findViewById(R.id.password_input);
            urlInput.setOnFocusChangeListener((v, has) -> { if (has) setActiveField(true, false, false); });
            usernameInput.setOnFocusChangeListener((v, has) -> { if (has) setActiveField(false, true, false); });
            passwordInput.setOnFocusChangeListener((v, has) -> { if (has) setActiveField(false, false, true); });
            keyT = key(root, R.id.key_t, 0);
            keyY = key(root, R.id.key_y, 1);
            keyU = key(root, R.id.key_u, 2);
            keyI = key(root, R.id.key_i, 3);
            keyO = key(root, R.id.key_o, 4);
            keyP = key(root, R.id.key_p, 5);
            keyTopRowExtra = key(root, R.id.key_top_row_extra, 6);
            key(root, R.id.key_shift, 7);
            keyA = key(root, R.id.key_a, 8);
            keyS = key(root, R.id.key_s, 9);
            keyD = key(root, R.id.key_d, 10);
            keyF = key(root, R.id.key_f, 11);
            keyG = key(root, R.id.key_g, 12);
            keyH = key(root, R.id.key_h, 13);
            keyJ = key(root, R.id.key_j, 14);
            keyK = key(root, R.id.key_k, 15);
            keyL = key(root, R.id.key_l, 16);
            keyMiddleRowExtra1 = key(root, R.id.key_middle_row_extra1, 17);
            keyMiddleRowExtra2 = key(root, R.id.key_middle_row_extra2, 18);
            key(root, R.id.key_ok, 19);
            symbolToggleKey = key(root, R.id.key_symbol_toggle, 20);
            keyBottomRowStart = key(root, R.id.key_bottom_row_start, 21);
            keyZ = key(root, R.id.key_z, 22);
            keyX = key(root, R.id.key_x, 23);
            keyC = key(root, R.id.key_c, 24);
            keyV = key(root, R.id.key_v, 25);
            keyB = key(root, R.id.key_b, 26);
            keyN = key(root, R.id.key_n, 27);
            keyM = key(root, R.id.key_m, 28);
            keyBottomRowExtra1 = key(root, R.id.key_bottom_row_extra1, 29);
            keyBottomRowExtra2 = root.findViewById(R.id.key_bottom_row_extra2);
            keyQ = root.findViewById(R.id.key_q);
            keyW = root.findViewById(R.id.key_w);
            keyE = root.findViewById(R.id.key_e);
            keyR = root.findViewById(R.id.key_r);
            keyboardLanguage = "ENG";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TextView key(View root, int id, int action) {
        TextView key = root.findViewById(id);
        if (key != null) {
            key.setOnClickListener(new KeypadClickListener(this, action));
        }
        return key;
    }

    public void setActiveField(boolean url, boolean username, boolean password) {
        urlFieldActive = url;
        usernameFieldActive = username;
        passwordFieldActive = password;
    }

    /** Fills the form with portal for editing ("exist") or adding ("new"). */
    public void openForm(XtreamPortal portal, String mode) {
        editedPortal = portal == null ? new XtreamPortal() : portal;
        dialogMode = mode;
        portalName = editedPortal.name;
        urlInput.setText(editedPortal.url == null ? "http://" : editedPortal.url);
        usernameInput.setText(editedPortal.username == null ? "" : editedPortal.username);
        passwordInput.setText(editedPortal.password == null ? "" : editedPortal.password);
        urlInput.requestFocus();
    }

    public static void showLowercaseLetters(PortalInputFragment screen) {
        TextView[] keys = {screen.keyA, screen.keyB, screen.keyC, screen.keyD, screen.keyE, screen.keyF, screen.keyG,
                screen.keyH, screen.keyI, screen.keyJ, screen.keyK, screen.keyL, screen.keyM, screen.keyN, screen.keyO,
                screen.keyP, screen.keyQ, screen.keyR, screen.keyS, screen.keyT, screen.keyU, screen.keyV, screen.keyW,
                screen.keyX, screen.keyY, screen.keyZ};
        for (TextView key : keys) {
            if (key != null) {
                key.setText(key.getText().toString().toLowerCase());
            }
        }
    }

    /** The token sent with the portal details request, made from its time as the setup request's is. */
    public String createTimeToken(long time) {
        try {
            return Base64.encodeToString(CipherUtils.encrypt(AppConfig.appName + time, CipherUtils.getKey()).getBytes(), 10);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Whether a saved Xtream portal already has this URL. */
    public boolean portalExists(String url) {
        for (Object portal : XtreamPortal.portals) {
            if (url.equals(((XtreamPortal) portal).url)) {
                return true;
            }
        }
        return false;
    }

    /** Saved by M3uServersFragment, which holds the list. */
    public void savePortal(Object portal) {
    }
}
