package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import com.torlarex.f2classic.R;
import java.util.HashMap;

/** M3uPlaylistFragment screen: the fields and calls its helpers use. */
public class M3uPlaylistFragment extends BaseFragment {

    public View addButton;
    public HashMap credentials = new HashMap();
    public PlaylistPortal currentPortal;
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
    public Spinner playlistSpinner;
    public PlaylistPortal portal;
    public boolean ready;
    public View secondFocusView;
    public Object selectedIndex;
    public int selectedPosition;
    public View thirdFocusView;
    public EditText urlInput;
    public boolean urlInputFocused;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_playlist_tv : R.layout.fragment_m3u_playlist, container, false);
        try {
            playlistList = root.findViewById(R.id.server_list);
            playlistSpinner = root.findViewById(R.id.server_spinner);
            addButton = root.findViewById(R.id.add_button);
            editButton = root.findViewById(R.id.edit_button);
            deleteButton = root.findViewById(R.id.delete_button);
            nameInput = root.findViewById(R.id.name_input);
            urlInput = root.findViewById(R.id.url_input);
            firstFocusView = addButton;
            secondFocusView = editButton;
            thirdFocusView = deleteButton;
            fourthFocusView = root.findViewById(R.id.save_button);
            ServerDatabase.getInstance(getHostActivity()).getAllServers();
            ListAdapter adapter = new ListAdapter(getHostActivity(), PlaylistPortal.portals, 2);
            if (playlistList instanceof ListView) {
                ((ListView) playlistList).setAdapter(adapter);
                ((ListView) playlistList).setOnItemClickListener(new ItemClickListener2(10, this));
            }
            if (playlistSpinner != null) {
                playlistSpinner.setAdapter(adapter);
                playlistSpinner.setOnItemSelectedListener(new ItemSelectedDispatcher(7, this));
                playlistSpinner.setOnFocusChangeListener(new FocusChangeHandler(1, this));
            }
            addButton.setOnClickListener(v -> openPortal(emptySlot(), "new"));
            editButton.setOnClickListener(v -> openPortal(PlaylistPortal.fromPosition(selectedPosition), "exist"));
            deleteButton.setOnClickListener(v -> removePortal(selectedPosition));
            fourthFocusView.setOnClickListener(new VirtualKeyboardListener(this, 15));
            nameInput.setOnFocusChangeListener((v, has) -> { if (has) { nameInputFocused = true; urlInputFocused = false; } });
            urlInput.setOnFocusChangeListener((v, has) -> { if (has) { urlInputFocused = true; nameInputFocused = false; } });
            keyO = key(root, R.id.key_o, 0);
            keyP = key(root, R.id.key_p, 1);
            keyAfterP = key(root, R.id.key_after_p, 2);
            key(root, R.id.key_shift, 3);
            keyA = key(root, R.id.key_a, 4);
            keyS = key(root, R.id.key_s, 5);
            keyD = key(root, R.id.key_d, 6);
            keyF = key(root, R.id.key_f, 7);
            keyG = key(root, R.id.key_g, 8);
            keyH = key(root, R.id.key_h, 9);
            keyJ = key(root, R.id.key_j, 10);
            keyK = key(root, R.id.key_k, 11);
            keyL = key(root, R.id.key_l, 12);
            keyAfterL = key(root, R.id.key_first_after_l, 13);
            keySecondAfterL = key(root, R.id.key_second_after_l, 14);
            key(root, R.id.key_ok, 15);
            keySymbolToggle = key(root, R.id.key_symbol_toggle, 16);
            keyBeforeZ = key(root, R.id.key_before_z, 17);
            keyZ = key(root, R.id.key_z, 18);
            keyX = key(root, R.id.key_x, 19);
            keyC = key(root, R.id.key_c, 20);
            keyV = key(root, R.id.key_v, 21);
            keyB = key(root, R.id.key_b, 22);
            keyN = key(root, R.id.key_n, 23);
            keyM = key(root, R.id.key_m, 24);
            keyAfterM = key(root, R.id.key_after_m, 25);
            keySecondAfterM = key(root, R.id.key_second_after_m, 26);
            keyThirdAfterM = key(root, R.id.key_third_after_m, 27);
            keyFourthAfterM = key(root, R.id.key_fourth_after_m, 28);
            key(root, R.id.key_delete, 29);
            keyQ = root.findViewById(R.id.key_q);
            keyW = root.findViewById(R.id.key_w);
            keyE = root.findViewById(R.id.key_e);
            keyR = root.findViewById(R.id.key_r);
            keyT = root.findViewById(R.id.key_t);
            keyY = root.findViewById(R.id.key_y);
            keyU = root.findViewById(R.id.key_u);
            keyI = root.findViewById(R.id.key_i);
            language = "ENG";
            portal = emptySlot();
            mode = "new";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    public TextView key(View root, int id, int action) {
        TextView key = root.findViewById(id);
        if (key != null) {
            key.setOnClickListener(new VirtualKeyboardListener(this, action));
        }
        return key;
    }

    /** The first of ServerDatabase's slots with no playlist, or null when all five are used. */
    public PlaylistPortal emptySlot() {
        for (Object item : PlaylistPortal.portals) {
            PlaylistPortal portal = (PlaylistPortal) item;
            if (portal.server == null || portal.server.isEmpty()) {
                return portal;
            }
        }
        return null;
    }

    public void updateFocus(boolean focusable) {
        setControlsFocusable(focusable);
    }

    /** Reads the playlists from ServerDatabase again and shows them. */
    public void refreshView() {
        try {
            ServerDatabase.getInstance(getHostActivity()).getAllServers();
            if (playlistList instanceof AdapterView) {
                ((ListAdapter) ((AdapterView) playlistList).getAdapter()).notifyDataSetChanged();
            }
            if (playlistSpinner != null) {
                ((ListAdapter) playlistSpinner.getAdapter()).notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The playlist gave nothing: it is not the active one. */
    public static void onPlaylistEmpty(M3uPlaylistFragment fragment) {
        ServerDatabase.getInstance(fragment.getHostActivity()).deactivateAll();
        fragment.ready = true;
    }

    /** The playlist is loaded: it is marked active, and HomeActivity shows it (reloadRequired). */
    public static void onPlaylistLoaded(M3uPlaylistFragment fragment) {
        PlaylistPortal portal = fragment.currentPortal;
        ServerDatabase database = ServerDatabase.getInstance(fragment.getHostActivity());
        database.deactivateAll();
        database.updateServer(Integer.parseInt(portal.id), portal.server, portal.name, portal.mac, portal.user,
                portal.password, portal.useCredential ? 1 : 0, 1);
        fragment.ready = true;
    }

    public void setControlsFocusable(boolean focusable) {
        addButton.setFocusable(focusable);
        editButton.setFocusable(focusable);
        deleteButton.setFocusable(focusable);
        fourthFocusView.setFocusable(focusable);
    }

    /** Fills the form with portal for editing ("exist") or adding ("new"). */
    public void openPortal(PlaylistPortal portal, String mode) {
        if (portal == null) {
            Toast.makeText(d(), k().getString(R.string.cannot_add_more_m3u), Toast.LENGTH_SHORT).show();
            return;
        }
        this.portal = portal;
        this.mode = mode;
        boolean empty = portal.server == null || portal.server.isEmpty();
        nameInput.setText(empty ? "" : portal.name);
        urlInput.setText(empty ? "" : d().getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).getString(portal.server, ""));
        nameInput.requestFocus();
    }

    /**
     * Makes portal the active playlist (AppConfig, AppConstants.serverId) and starts its loading
     * (PlaylistTask action 1).
     */
    public void loadPlaylist(PlaylistPortal portal) {
        if (portal == null || portal.server == null || portal.server.isEmpty()) {
            return;
        }
        currentPortal = portal;
        ready = false;
        setControlsFocusable(false);
        AppConstants.serverId = portal.server;
        AppConfig.serverUrl = portal.server;
        AppConfig.username = portal.user;
        AppConfig.password = portal.password;
        AppConfig.portalType = "m3u";
        AppConfig.activePlaylistName = portal.name;
        new Handler().post(new PlaylistTask(this, 1));
    }

    /** Empties the slot at position in ServerDatabase. */
    public void removePortal(int position) {
        PlaylistPortal portal = PlaylistPortal.fromPosition(position);
        if (portal == null) {
            return;
        }
        d().getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).edit().remove(portal.server).apply();
        ServerDatabase.getInstance(d()).updateServer(Integer.parseInt(portal.id), "", "PORTAL", "", "", "", 0, 0);
        refreshView();
    }

    public static void showLowerCaseKeys(M3uPlaylistFragment screen) {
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

    /** Writes the form's playlist into its ServerDatabase slot. */
    public void savePortal(PlaylistPortal portal) {
        ServerDatabase.getInstance(d()).updateServer(Integer.parseInt(portal.id), portal.server, portal.name, portal.mac,
                portal.user, portal.password, portal.useCredential ? 1 : 0, portal.active ? 1 : 0);
        refreshView();
        nameInput.setText("");
        urlInput.setText("");
        portal = emptySlot();
        mode = "new";
    }

    public void selectPosition(int position) {
        selectedPosition = position;
        if (playlistList instanceof AdapterView) {
            ((AdapterView) playlistList).setSelection(position);
        }
    }
}
