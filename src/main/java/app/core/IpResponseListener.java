package app.core;

import android.view.View;

import com.torlarex.f2classic.R;

import org.json.JSONObject;

/**
 * Receives the network page's IPv4 lookup (mode 0), shows the address next to the IPv6 one passed
 * as ipv6 and asks for the address details; the details (mode 1) fill the provider line and the
 * VPN/proxy line, marked when the address is a proxy or a hosting address.
 */
public final class IpResponseListener implements StringCallback {
    public final NetworkSettingsFragment fragment;
    public final String ipv6;
    public final int mode;

    public IpResponseListener(NetworkSettingsFragment fragment, String ipv6, int mode) {
        this.fragment = fragment;
        this.ipv6 = ipv6;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            switch (mode) {
                case 0:
                    String ipv4 = obj.optString("ip", "");
                    fragment.ipText.setText(ipv6 == null || ipv6.isEmpty() || ipv6.equals(ipv4) ? ipv4 : ipv4 + "\n" + ipv6);
                    NetworkSettingsFragment.fetchIpDetails(fragment, ipv4, ipv6);
                    return;
                default:
                    if (!"success".equals(obj.optString("status"))) {
                        fragment.ispText.setText("-");
                        return;
                    }
                    fragment.ispText.setText(obj.optString("isp", "-"));
                    boolean vpn = obj.optBoolean("proxy") || obj.optBoolean("hosting");
                    fragment.vpnStatusText.setText(fragment.getResources().getString(vpn ? R.string.vpn_detected : R.string.vpn_not_detected));
                    fragment.vpnIcon.setVisibility(vpn ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
