package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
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
    public ListView listView;
    public Vector playlists = new Vector();
    public boolean primaryFocused;
    public EditText primaryInput;
    public int requestMethod;
    public HashMap requestParams = new HashMap();
    public View saveButton;
    public boolean secondaryFocused;
    public EditText secondaryInput;
    public Object selectedIndex;
    public int selectedPosition;
    public Spinner serverSpinner;
    public boolean tertiaryFocused;
    public EditText tertiaryInput;
    public View urlInput;
    public String xorKey;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_fii_direct_tv : R.layout.fragment_m3u_fii_direct, container, false);
        try {
            contentView = root;
            xorKey = HomeActivity.xorKey;
            requestMethod = 1;
            listView = root.findViewById(R.id.server_list);
            serverSpinner = root.findViewById(R.id.server_spinner);
            saveButton = root.findViewById(R.id.save_button);
            focusView = saveButton;
            primaryInput = root.findViewById(R.id.code_input);
            urlInput = primaryInput;
            secondaryInput = root.findViewById(R.id.username_input);
            tertiaryInput = root.findViewById(R.id.password_input);
            primaryInput.setOnFocusChangeListener((v, has) -> { if (has) setFocused(true, false, false); });
            if (secondaryInput != null) {
                secondaryInput.setOnFocusChangeListener((v, has) -> { if (has) setFocused(false, true, false); });
            }
            if (tertiaryInput != null) {
                tertiaryInput.setOnFocusChangeListener((v, has) -> { if (has) setFocused(false, false, true); });
            }
            loadPortals();
            listAdapter = new ListAdapter(getHostActivity(), playlists, 0);
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(new ItemClickListener2(9, this));
            if (serverSpinner != null) {
                serverSpinner.setAdapter(listAdapter);
                serverSpinner.setOnItemSelectedListener(new ItemSelectedDispatcher(6, this));
                serverSpinner.setOnFocusChangeListener(new FocusChangeHandler(0, this));
            }
            saveButton.setOnClickListener(v -> sendCode(primaryInput.getText().toString().trim()));
            keyO = key(root, R.id.key_o, 0);
            keyP = key(root, R.id.key_p, 1);
            keyUUmlaut = key(root, R.id.key_u_umlaut, 2);
            key(root, R.id.key_shift, 3);
            keyA = key(root, R.id.key_a, 4);
            keyS = key(root, R.id.key_s, 5);
            keyD = key(root, R.id.key_d, 6);
            keyF = key(root, R.id.key_f, 7);
            keyB = root.findViewById(R.id.key_b);
            keyC = root.findViewById(R.id.key_c);
            keyE = root.findViewById(R.id.key_e);
            keyG = root.findViewById(R.id.key_g);
            keyH = root.findViewById(R.id.key_h);
            keyI = root.findViewById(R.id.key_i);
            keyJ = root.findViewById(R.id.key_j);
            keyK = root.findViewById(R.id.key_k);
            keyL = root.findViewById(R.id.key_l);
            keyM = root.findViewById(R.id.key_m);
            keyN = root.findViewById(R.id.key_n);
            keyQ = root.findViewById(R.id.key_q);
            keyR = root.findViewById(R.id.key_r);
            keyT = root.findViewById(R.id.key_t);
            keyU = root.findViewById(R.id.key_u);
            keyV = root.findViewById(R.id.key_v);
            keyW = root.findViewById(R.id.key_w);
            keyX = root.findViewById(R.id.key_x);
            keyY = root.findViewById(R.id.key_y);
            keyZ = root.findViewById(R.id.key_z);
            keyAUmlaut = root.findViewById(R.id.key_a_umlaut);
            keyOUmlaut = root.findViewById(R.id.key_o_umlaut);
            language = "ENG";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    public TextView key(View root, int id, int action) {
        TextView key = root.findViewById(id);
        if (key != null) {
            key.setOnClickListener(new KeyboardClickListener(this, action));
        }
        return key;
    }

    public void setFocused(boolean primary, boolean secondary, boolean tertiary) {
        primaryFocused = primary;
        secondaryFocused = secondary;
        tertiaryFocused = tertiary;
    }

    /**
     * Fills M3uPortal.portals with the five slots kept in the "M3uDirectPortalsPref" preferences
     * and playlists with the used ones.
     */
    public void loadPortals() {
        SharedPreferences prefs = d().getSharedPreferences("M3uDirectPortalsPref", Context.MODE_PRIVATE);
        synchronized (M3uPortal.portals) {
            M3uPortal.portals.clear();
            playlists.clear();
            for (int i = 0; i < 5; i++) {
                M3uPortal portal = new M3uPortal();
                portal.id = String.valueOf(i);
                portal.url = prefs.getString("url_" + i, "");
                portal.name = prefs.getString("name_" + i, "");
                portal.displayName = portal.name;
                M3uPortal.portals.add(portal);
                if (!portal.url.isEmpty()) {
                    playlists.add(portal);
                }
            }
        }
    }

    /** Writes the slot of portal and shows the list again. */
    public void storePortal(M3uPortal portal) {
        d().getSharedPreferences("M3uDirectPortalsPref", Context.MODE_PRIVATE).edit().putString("url_" + portal.id, portal.url)
                .putString("name_" + portal.id, portal.name).apply();
        loadPortals();
        listAdapter.notifyDataSetChanged();
    }

    /** Asks the panel for the playlist of this direct code; ResponseHandler3 kind 16 adds it. */
    public void sendCode(String code) {
        if (code.isEmpty()) {
            Toast.makeText(d(), k().getString(R.string.input_fields_cant_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        requestParams = new HashMap();
        requestParams.put("code", code);
        ResponseHandler3 handler = new ResponseHandler3(16, code, this);
        Volley.newRequestQueue(d()).add(new FormRequest(this, 1, AppConfig.serverUrl + AppConfig.apiPath,
                response -> handler.onResult(response), error -> Toast.makeText(d(), k().getString(R.string.error_occured), Toast.LENGTH_SHORT).show(), 0));
    }

    /**
     * Connects the playlist of portal as an Xtream account: its host, username and password go to
     * AppConfig and the account is checked (ResponseHandler6), which goes on to the live streams.
     */
    public void connectPortal(M3uPortal portal) {
        try {
            Uri uri = Uri.parse(portal.url);
            AppConfig.serverUrl = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "");
            AppConfig.currentServer = AppConfig.serverUrl;
            AppConfig.username = uri.getQueryParameter("username");
            AppConfig.password = uri.getQueryParameter("password");
            AppConfig.portalType = "m3u";
            AppConfig.activePlaylistName = portal.name;
            ActivePortals.activeM3uPortal = portal;
            requestParams = new HashMap();
            requestParams.put("username", AppConfig.username);
            requestParams.put("password", AppConfig.password);
            Volley.newRequestQueue(d()).add(new FormRequest(this, requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                    new ResponseHandler6(this, 10), new ResponseHandler6(this, 0), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void resetKeyboard(M3uFiiDirectFragment screen) {
        TextView[] keys = {screen.keyA, screen.keyB, screen.keyC, screen.keyD, screen.keyE, screen.keyF, screen.keyG,
                screen.keyH, screen.keyI, screen.keyJ, screen.keyK, screen.keyL, screen.keyM, screen.keyN, screen.keyO,
                screen.keyP, screen.keyQ, screen.keyR, screen.keyS, screen.keyT, screen.keyU, screen.keyV, screen.keyW,
                screen.keyX, screen.keyY, screen.keyZ, screen.keyAUmlaut, screen.keyOUmlaut, screen.keyUUmlaut};
        for (TextView key : keys) {
            if (key != null) {
                key.setText(key.getText().toString().toLowerCase());
            }
        }
    }

    /** Panel answers are XOR-coded with the app key. */
    public String decryptResponse(String response) {
        return HomeActivity.decrypt(response, xorKey.getBytes());
    }

    public void updatePortal(M3uPortal portal) {
        storePortal(portal);
    }

    /** Puts the playlist at url into the free slot portal. */
    public void addPortal(M3uPortal portal, String mode, String url) {
        portal.url = url;
        portal.name = Uri.parse(url).getHost();
        portal.displayName = portal.name;
        storePortal(portal);
        primaryInput.setText("");
    }

    /** The server part of the account answer, kept as HomeActivity keeps it. */
    public static void saveServerInfo(M3uFiiDirectFragment fragment, JSONObject serverInfo, String protocol) {
        fragment.d().getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit().putString("server_protocol", protocol)
                .putString("server_url", serverInfo.optString("url", "")).putString("server_port", serverInfo.optString("port", "")).apply();
    }

    public void hideLoading() {
        try {
            ((SettingActivity) d()).progressView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the live categories (ResponseHandler6 mode 1), which sets the live streams action
     * and comes back here; then for the live streams (mode 3), which opens the live player.
     */
    public static void loadLiveStreams(M3uFiiDirectFragment fragment) {
        boolean streams = "get_live_streams".equals(fragment.requestParams.get("action"));
        if (!streams) {
            fragment.requestParams = new HashMap();
            fragment.requestParams.put("username", AppConfig.username);
            fragment.requestParams.put("password", AppConfig.password);
            fragment.requestParams.put("action", "get_live_categories");
            AppData.groups.clear();
        }
        Volley.newRequestQueue(fragment.d()).add(new FormRequest(fragment, fragment.requestMethod, AppConfig.serverUrl + AppConfig.apiPath,
                new ResponseHandler6(fragment, streams ? 3 : 1), new ResponseHandler6(fragment, streams ? 4 : 2), 0));
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        listView.setSelection(position);
    }

    /** The settings PIN: the right one connects the selected playlist. */
    public void applyPin(String pin) {
        if (AppConfig.parentalPin.equals(pin)) {
            connectPortal(M3uPortal.fromPosition(selectedPosition));
        } else {
            Toast.makeText(d(), k().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
        }
    }

    /** Empties the slot of the playlist at this list position. */
    public void removePortal(Object position) {
        M3uPortal portal = (M3uPortal) playlists.get((Integer) position);
        d().getSharedPreferences("FII_Direct_Codes_1", Context.MODE_PRIVATE).edit().remove(portal.url).apply();
        portal.url = "";
        portal.name = "";
        storePortal(portal);
    }

    public void openPortal(M3uPortal portal, String mode) {
        primaryInput.setText(d().getSharedPreferences("FII_Direct_Codes_1", Context.MODE_PRIVATE).getString(portal.url, ""));
        primaryInput.requestFocus();
    }
}
