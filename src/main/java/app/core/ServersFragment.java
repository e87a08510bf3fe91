package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import java.util.Vector;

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
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_servers_tv : R.layout.fragment_servers, container, false);
        try {
            serverList = root.findViewById(R.id.server_list);
            serverSpinner = root.findViewById(R.id.server_spinner);
            addButton = root.findViewById(R.id.add_button);
            editButton = root.findViewById(R.id.edit_button);
            deleteButton = root.findViewById(R.id.delete_button);
            saveButton = root.findViewById(R.id.save_button);
            nameInput = root.findViewById(R.id.name_input);
            addressInput = root.findViewById(R.id.address_input);
            symbolToggle = root.findViewById(R.id.key_symbol_toggle);
            PortalDatabase.getInstance(getHostActivity()).loadPortals();
            ListAdapter adapter = new ListAdapter(getHostActivity(), GenericPortal.portals, 4);
            if (serverList instanceof ListView) {
                ((ListView) serverList).setAdapter(adapter);
                ((ListView) serverList).setOnItemClickListener(new ItemClickListener2(13, this));
            }
            if (serverSpinner != null) {
                serverSpinner.setAdapter(adapter);
                serverSpinner.setOnItemSelectedListener(new ItemSelectedDispatcher(10, this));
                serverSpinner.setOnFocusChangeListener(new FocusChangeHandler(4, this));
            }
            addButton.setOnClickListener(v -> openPortal(new GenericPortal(), "new"));
            editButton.setOnClickListener(v -> openPortal(GenericPortal.fromPosition(selectedPosition), "exist"));
            deleteButton.setOnClickListener(v -> removePortal(selectedPosition));
            saveButton.setOnClickListener(new KeyPadClickListener(this, 17));
            nameInput.setOnFocusChangeListener((v, has) -> { if (has) { nameFocused = true; addressFocused = false; } });
            addressInput.setOnFocusChangeListener((v, has) -> { if (has) { addressFocused = true; nameFocused = false; } });
            keyU = key(root, R.id.key_u, 0);
            keyI = key(root, R.id.key_i, 1);
            keyO = key(root, R.id.key_o, 2);
            keyP = key(root, R.id.key_p, 3);
            keyAfterP = key(root, R.id.key_after_p, 4);
            key(root, R.id.key_shift, 5);
            keyA = key(root, R.id.key_a, 6);
            keyS = key(root, R.id.key_s, 7);
            keyD = key(root, R.id.key_d, 8);
            keyF = key(root, R.id.key_f, 9);
            keyG = key(root, R.id.key_g, 10);
            keyH = key(root, R.id.key_h, 11);
            keyJ = key(root, R.id.key_j, 12);
            keyK = key(root, R.id.key_k, 13);
            keyL = key(root, R.id.key_l, 14);
            keyFirstAfterL = key(root, R.id.key_first_after_l, 15);
            keySecondAfterL = (Button) key(root, R.id.key_second_after_l, 16);
            key(root, R.id.key_ok, 17);
            key(root, R.id.key_symbol_toggle, 18);
            fixedKey = key(root, R.id.key_fixed, 19);
            keyZ = key(root, R.id.key_z, 20);
            keyX = key(root, R.id.key_x, 21);
            keyC = key(root, R.id.key_c, 22);
            keyV = key(root, R.id.key_v, 23);
            keyB = key(root, R.id.key_b, 24);
            keyN = key(root, R.id.key_n, 25);
            keyM = key(root, R.id.key_m, 26);
            leftSymbolKey = key(root, R.id.key_left_symbol, 27);
            rightSymbolKey = key(root, R.id.key_right_symbol, 28);
            defaultKey = key(root, R.id.key_default, 29);
            keyQ = root.findViewById(R.id.key_q);
            keyW = root.findViewById(R.id.key_w);
            keyE = root.findViewById(R.id.key_e);
            keyR = root.findViewById(R.id.key_r);
            keyT = root.findViewById(R.id.key_t);
            keyY = root.findViewById(R.id.key_y);
            language = "ENG";
            mode = "new";
            portal = new GenericPortal();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /** The key view with this id, wired to KeyPadClickListener action. */
    public TextView key(View root, int id, int action) {
        TextView key = root.findViewById(id);
        if (key != null) {
            key.setOnClickListener(new KeyPadClickListener(this, action));
        }
        return key;
    }

    /** Panel answers are read as sent. */
    public String decodeResponse(String response) {
        return response;
    }

    /** The panel removed the portal id: its stored id and its row go. */
    public void deletePortal(String id, String name) {
        hostContext().getSharedPreferences("Stalker_portal_ids_pref_is", Context.MODE_PRIVATE).edit().remove(name).apply();
        for (int i = 0; i < GenericPortal.portals.size(); i++) {
            if (((GenericPortal) GenericPortal.portals.get(i)).name.equals(name)) {
                removePortal(i);
                return;
            }
        }
    }

    /** The panel activated the portal id for the selected portal: it is connected. */
    public void activatePortal(String id) {
        connectPortal(GenericPortal.fromPosition(selectedPosition));
    }

    public void refreshPortals(boolean focusList) {
        reloadList();
    }

    /** A hidden portal is connected without being shown for editing. */
    public void handleHiddenPortal() {
        connectPortal(GenericPortal.fromPosition(selectedPosition));
    }

    /** The portal ids the panel gave earlier: the selected portal is connected. */
    public void loadPortal(String portalIds) {
        connectPortal(GenericPortal.fromPosition(selectedPosition));
    }

    /** The settings PIN: the right one connects the selected portal. */
    public void applyPin(String pin) {
        if (AppConfig.parentalPin.equals(pin)) {
            connectPortal(GenericPortal.fromPosition(selectedPosition));
        } else {
            Toast.makeText(getHostActivity(), getHostResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends action for the portal named name to the panel; MainController kind 9 takes the answer,
     * ResponseHandler3 the failure.
     */
    public void sendCommand(String action, String name) {
        try {
            MainController callback = new MainController(this, getHostActivity(), name, action);
            Volley.newRequestQueue(getHostActivity()).add(new ApiRequest(0, AppConfig.serverUrl + AppConfig.apiPath, callback,
                    new ResponseHandler3(0, GenericPortal.fromPosition(selectedPosition), this)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void refreshList(boolean focusList) {
        reloadList();
    }

    public void updateFocus(boolean focusable) {
        setControlsFocusable(focusable);
    }

    public void setControlsFocusable(boolean focusable) {
        addButton.setFocusable(focusable);
        editButton.setFocusable(focusable);
        deleteButton.setFocusable(focusable);
        saveButton.setFocusable(focusable);
    }

    /** Reads the portals from PortalDatabase again and shows them. */
    public void reloadList() {
        try {
            PortalDatabase.getInstance(getHostActivity()).loadPortals();
            if (serverList instanceof AdapterView) {
                ((ListAdapter) ((AdapterView) serverList).getAdapter()).notifyDataSetChanged();
            }
            if (serverSpinner != null) {
                ((ListAdapter) serverSpinner.getAdapter()).notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** ServerSelection action: the fragment selects the server. */
    public static void selectServer(Object fragment, Object server) {
        ServersFragment screen = (ServersFragment) fragment;
        int position = GenericPortal.portals.indexOf(server);
        if (position != -1) {
            screen.selectPosition(position);
        }
    }

    public static void showLowercaseKeys(ServersFragment screen) {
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

    /** Whether another saved portal has this name, ignoring case. */
    public boolean nameExists(String name) {
        Vector names = PortalDatabase.getInstance(getHostActivity()).readColumn("name", null);
        for (Object other : names) {
            if (((String) other).equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** Stores the filled-in portal and shows the list again. */
    public void savePortal(GenericPortal portal) {
        PortalDatabase.getInstance(getHostActivity()).savePortal(portal);
        nameInput.setText("");
        addressInput.setText("");
        mode = "new";
        this.portal = new GenericPortal();
        reloadList();
    }

    public void applySelectedServer() {
        selectPosition(selectedPosition);
    }

    public void connectWithShortcode(String shortcode, String id, GenericPortal portal) {
        connectPortal(portal);
    }

    /**
     * Makes portal the active Stalker portal (AppConfig and ActivePortals) and starts the app
     * again from HomeActivity, which loads it.
     */
    public void connectPortal(GenericPortal portal) {
        if (portal == null) {
            return;
        }
        ActivePortals.portal = portal;
        ActivePortals.portalUrl = portal.address;
        ActivePortals.token = null;
        AppConfig.serverUrl = portal.address;
        AppConfig.portalType = "stalker";
        AppConfig.activePlaylistName = portal.name;
        AppConstants.PROFILE_KEY = portal.name;
        ((SettingActivity) getHostActivity()).onResetLogin();
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        if (serverList instanceof AdapterView) {
            ((AdapterView) serverList).setSelection(position);
        }
    }

    /** Removes the portal at this list position from PortalDatabase. */
    public void removePortal(Object position) {
        GenericPortal removed = GenericPortal.fromPosition((Integer) position);
        if (removed == null) {
            return;
        }
        PortalDatabase.getInstance(getHostActivity()).deletePortal(removed.id);
        if (removed == ActivePortals.portal) {
            ActivePortals.portal = null;
        }
        reloadList();
    }

    /** Fills the form with portal for editing ("exist") or adding ("new"). */
    public void openPortal(GenericPortal portal, String mode) {
        this.portal = portal == null ? new GenericPortal() : portal;
        this.mode = mode;
        nameInput.setText(this.portal.name == null ? "" : this.portal.name);
        addressInput.setText(this.portal.address == null ? "" : this.portal.address);
        nameInput.requestFocus();
    }

    /** The portal's request failed. */
    public void onServerFailed(GenericPortal portal) {
        isReconnecting = false;
        Toast.makeText(getHostActivity(), getHostResources().getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
    }
}
