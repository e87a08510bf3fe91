/*
 * A settings screen that shows the device's MAC and serial values, the connection state and type,
 * and starts address lookups over the network. onCreateView picks the phone or TV layout, binds
 * the views into public fields, fills in the identifiers, and sets up a two-entry options list
 * with click and key listeners. It then calls updateNetworkStatus, which runs right away, and
 * fetchIpv6Address, whose request is queued with Volley. The static fetchPublicIp and
 * fetchIpDetails build similar requests whose listeners receive the fragment itself, a device id
 * and a mode number.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlarex.f2classic.R;

public class NetworkSettingsFragment extends BaseFragment {

    public TextView statusText, typeText, ipText, ispText, vpnStatusText;
    public ListView optionsList;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Both values start empty, so the labels stay blank if reading the identifiers fails.
     */
    public String macId = "", serialNumber = "";
    public LinearLayout statusLayout, typeLayout;
    public String networkName = "";
    public TextView manufactureText, versionText;
    public ImageView networkIcon, vpnIcon;
    public ProgressBar progressBar;

    /**
     * Creates a new request queue on every call. IpErrorListener mode 0 fills the slot where the
     * other requests pass their response listener, and mode 1 fills the error slot.
     */
    public final void fetchIpv6Address() {
        RequestQueue queue = Volley.newRequestQueue(getContext());
        ApiRequest request = new ApiRequest(
                0, AppConfig.ipv6Url + "?format=json",
                new IpErrorListener(this, 0),
                new IpErrorListener(this, 1));
        request.y = new cd(3000, 0);
        request.w = false;
        queue.add(request);
    }

    // Looks up ISP and proxy details of the given address
    public static void fetchIpDetails(NetworkSettingsFragment fragment, String ip, final String deviceId) {
        RequestQueue queue = Volley.newRequestQueue(fragment.getContext());
        ApiRequest request = new ApiRequest(
            0, TextUtil.concat(AppConfig.ipDetailsUrl, ip,
                "?fields=status,query,country,isp,hosting,proxy,mobile"),
                new IpResponseListener(fragment, deviceId, 1),
                new IpErrorListener(fragment, 3));
        request.w = false;
        queue.add(request);
    }

    /**
     * The response goes to IpResponseListener mode 0 with the same deviceId, and errors go to
     * IpErrorListener mode 2.
     */
    public static void fetchPublicIp(NetworkSettingsFragment fragment, String deviceId) {
        RequestQueue queue = Volley.newRequestQueue(fragment.getContext());
        ApiRequest request = new ApiRequest(
            0, AppConfig.ipv4Url + "?format=json",
            new IpResponseListener(fragment, deviceId, 0),
                new IpErrorListener(fragment, 2));
        request.w = false;
        queue.add(request);
    }

    public final void updateNetworkStatus() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo != null) {
                // Types 1 and 9 are the Android Wi-Fi and Ethernet constants. Any other type
                // leaves networkName and the icon as they were, which is initially an empty name.
                if (networkInfo.getType() == 1) {
                    networkName = getResources().getString(R.string.wifi_text);
                    this.networkIcon.setBackgroundResource(R.drawable.wifi_net);
                }

                if (networkInfo.getType() == 9) {
                    networkName = getResources().getString(R.string.ethernet_wire);
                    this.networkIcon.setBackgroundResource(R.drawable.ethernet_net);
                }
            }

            // connected when any network reports CONNECTED
            Context context = getContext();
            boolean connected = false;
            try {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo[] allNetworkInfo = manager.getAllNetworkInfo();
                    if (allNetworkInfo != null) {
                        for (int i = 0; i < allNetworkInfo.length; i++) {
                            // The search stops at the first network in the CONNECTED state. A null
                            // manager or array leaves connected false.
                            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                connected = true;
                                break;
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The label depends on whether any network is connected, not only the active one
            // checked above.
            String connectionStatus;
            if (connected) {
                connectionStatus = getResources().getString(R.string.connected_text);
            } else {
                connectionStatus = getResources().getString(R.string.non_connected_text);
            }

            this.statusText.setText(connectionStatus);
            this.typeText.setText(networkName);
            this.statusLayout.setVisibility(View.VISIBLE);
            this.typeLayout.setVisibility(View.VISIBLE);
            // The spinner is hidden only after both labels are filled. An exception earlier in the
            // method skips all of these visibility changes.
            this.progressBar.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = R.layout.fragment_f2_network_settings;
        // AppConstants.isTv swaps in the TV layout. The code expects both layouts to contain the
        // same view ids.
        if (AppConstants.isTv) {
            layoutId = R.layout.fragment_f2_network_settings_tv;
        }

        View view = inflater.inflate(layoutId, container, false);
        this.optionsList = view.findViewById(R.id.change_id_lv);
        TextView macTV = view.findViewById(R.id.mac_id_temp);
        TextView snTV = view.findViewById(R.id.sn_temp);
        this.ipText = view.findViewById(R.id.ip_temp);
        this.statusLayout = view.findViewById(R.id.network_status_layout);
        this.typeLayout = view.findViewById(R.id.network_type_layout);
        this.statusText = view.findViewById(R.id.network_status);
        this.typeText = view.findViewById(R.id.network_type);
        this.progressBar = view.findViewById(R.id.main_progress);
        this.networkIcon = view.findViewById(R.id.net_iv);
        this.ispText = view.findViewById(R.id.isp_tv);
        this.vpnStatusText = view.findViewById(R.id.vpn_status_tv);
        this.vpnIcon = view.findViewById(R.id.vpn_iv);
        this.versionText = view.findViewById(R.id.version_tv);
        this.manufactureText = view.findViewById(R.id.manufacture_tv);

        try {
            // Both branches use the first entry. An empty array throws, which is caught and leaves
            // the labels blank. Colons become spaces, so "AA:BB:CC" is shown as "AA BB CC".
            String[] mac = AacConfigParser.getMacAddresses(getContext());
            String[] serialNo = ApiClient.getSerialNumbers(getContext());
            if (mac.length > 1) {
                this.macId = mac[0].replace(":", " ");
                this.serialNumber = serialNo[0].replace(":", " ");
            } else {
                this.macId = mac[0].replace(":", " ");
                this.serialNumber = serialNo[0].replace(":", " ");
            }
            macTV.setText(this.macId);
            snTV.setText(this.serialNumber);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String[] options = new String[] {
                getResources().getString(R.string.check_network_status),
                getResources().getString(R.string.open_network_settings)
        };

        OptionsAdapter adapter = new OptionsAdapter(getContext(), options);
        this.optionsList.setAdapter(adapter);
        // Clicks go to ItemClickListener2 mode 8 and key events to OptionKeyListener2 mode 7, and
        // both are given this fragment.
        this.optionsList.setOnItemClickListener(new ItemClickListener2(8, this));
        this.optionsList.setOnKeyListener(new OptionKeyListener2(7, this));
        // The status check runs before the view is returned. The IPv6 lookup is only queued here,
        // and its result arrives later through its listeners.
        this.updateNetworkStatus();
        this.fetchIpv6Address();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
