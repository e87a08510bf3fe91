package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Xtream servers page: the saved servers (XtreamPortal.portals, kept as JSON in the
 * "XtreamPortalsPref" preferences) and the form of PortalInputFragment to add or edit one.
 */
public class M3uServersFragment extends PortalInputFragment {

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
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_m3u_servers_tv : R.layout.fragment_m3u_servers, container, false);
        try {
            bindForm(root);
            serverList = root.findViewById(R.id.server_list);
            serverSpinner = root.findViewById(R.id.server_spinner);
            addButton = root.findViewById(R.id.add_button);
            editButton = root.findViewById(R.id.edit_button);
            deleteButton = root.findViewById(R.id.delete_button);
            saveButton = root.findViewById(R.id.save_button);
            loadPortals(getHostActivity());
            ListAdapter adapter = new ListAdapter(getHostActivity(), XtreamPortal.portals, 1);
            if (serverList instanceof ListView) {
                ((ListView) serverList).setAdapter(adapter);
                ((ListView) serverList).setOnItemClickListener(new ItemClickListener2(12, this));
            }
            if (serverSpinner != null) {
                serverSpinner.setAdapter(adapter);
                serverSpinner.setOnItemSelectedListener(new ItemSelectedDispatcher(9, this));
                serverSpinner.setOnFocusChangeListener(new FocusChangeHandler(3, this));
            }
            addButton.setOnClickListener(v -> openPortal(new XtreamPortal(), "new"));
            editButton.setOnClickListener(v -> openPortal(XtreamPortal.fromPosition(selectedPosition), "exist"));
            deleteButton.setOnClickListener(v -> removePortal(selectedPosition));
            saveButton.setOnClickListener(new KeypadClickListener(this, 19));
            openForm(new XtreamPortal(), "new");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /** Reads the saved servers into XtreamPortal.portals. */
    public static void loadPortals(android.content.Context context) {
        synchronized (XtreamPortal.portals) {
            XtreamPortal.portals.clear();
            try {
                JSONArray rows = new JSONArray(context.getSharedPreferences("XtreamPortalsPref", Context.MODE_PRIVATE).getString("portals", "[]"));
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    XtreamPortal portal = new XtreamPortal();
                    portal.id = row.optString("id");
                    portal.name = row.optString("name");
                    portal.portalName = portal.name;
                    portal.displayName = portal.name;
                    portal.url = row.optString("url");
                    portal.username = row.optString("username");
                    portal.password = row.optString("password");
                    portal.enabled = row.optBoolean("enabled");
                    XtreamPortal.portals.add(portal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Writes XtreamPortal.portals back to the preferences. */
    public static void storePortals(android.content.Context context) throws Exception {
        JSONArray rows = new JSONArray();
        synchronized (XtreamPortal.portals) {
            for (Object item : XtreamPortal.portals) {
                XtreamPortal portal = (XtreamPortal) item;
                rows.put(new JSONObject().put("id", portal.id).put("name", portal.name).put("url", portal.url)
                        .put("username", portal.username).put("password", portal.password).put("enabled", portal.enabled));
            }
        }
        context.getSharedPreferences("XtreamPortalsPref", Context.MODE_PRIVATE).edit().putString("portals", rows.toString()).apply();
    }

    /** The settings PIN: the right one connects the selected server. */
    public void applyPin(String pin) {
        if (AppConfig.parentalPin.equals(pin)) {
            connectPortal(XtreamPortal.fromPosition(selectedPosition));
        } else {
            Toast.makeText(getHostActivity(), getHostResources().getString(R.string.incorrect_password), Toast.LENGTH_SHORT).show();
        }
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

    public void reloadList() {
        try {
            loadPortals(getHostActivity());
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

    public void selectPosition(int position) {
        selectedPosition = position;
        if (serverList instanceof AdapterView) {
            ((AdapterView) serverList).setSelection(position);
        }
    }

    /**
     * Makes portal the active Xtream server (AppConfig and ActivePortals) and starts the app
     * again from HomeActivity, which loads it.
     */
    public void connectPortal(XtreamPortal portal) {
        if (portal == null) {
            return;
        }
        ActivePortals.activeXtreamPortal = portal;
        AppConfig.serverUrl = portal.url;
        AppConfig.username = portal.username;
        AppConfig.password = portal.password;
        AppConfig.portalType = "xtream";
        AppConfig.activePlaylistName = portal.name;
        ((SettingActivity) getHostActivity()).onResetLogin();
    }

    public void applySelectedServer() {
        selectPosition(selectedPosition);
    }

    public void removePortal(Object position) {
        try {
            XtreamPortal removed = XtreamPortal.fromPosition((Integer) position);
            if (removed == null) {
                return;
            }
            XtreamPortal.portals.remove(removed);
            storePortals(getHostActivity());
            if (removed == ActivePortals.activeXtreamPortal) {
                ActivePortals.activeXtreamPortal = null;
            }
            reloadList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPortal(XtreamPortal portal, String mode) {
        openForm(portal, mode);
    }

    /** The form's portal (new or edited): named after its host when new, stored, listed again. */
    @Override
    public void savePortal(Object item) {
        try {
            XtreamPortal portal = (XtreamPortal) item;
            if (portal.id == null || portal.id.isEmpty()) {
                portal.id = String.valueOf(System.currentTimeMillis());
                portal.name = android.net.Uri.parse(portal.url).getHost();
                portal.displayName = portal.name;
                XtreamPortal.portals.add(portal);
            }
            storePortals(getHostActivity());
            reloadList();
            openForm(new XtreamPortal(), "new");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
