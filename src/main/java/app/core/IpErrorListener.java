package app.core;

import org.json.JSONObject;

/**
 * Listener of the network page's address lookups. Mode 0 receives the IPv6 lookup and goes on to
 * the IPv4 lookup with the IPv6 address; mode 1 is the IPv6 lookup failing, which goes on without
 * it. Modes 2 and 3 are the IPv4 and detail lookups failing: the address or provider line shows
 * "-".
 */
public final class IpErrorListener implements StringCallback, ErrorListener {
    public final NetworkSettingsFragment fragment;
    public final int mode;

    public IpErrorListener(NetworkSettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        String ipv6 = "";
        try {
            ipv6 = new JSONObject(response).optString("ip", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkSettingsFragment.fetchPublicIp(fragment, ipv6);
    }

    @Override
    public final void onError(RequestError error) {
        try {
            switch (mode) {
                case 0:
                case 1:
                    NetworkSettingsFragment.fetchPublicIp(fragment, "");
                    return;
                case 2:
                    fragment.ipText.setText("-");
                    return;
                default:
                    fragment.ispText.setText("-");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
