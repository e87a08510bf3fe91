package app.core;

import java.net.URI;

/**
 * The portals the app is connected to. For the MAC (Stalker) portal it also holds the session:
 * the portal URL, the MAC address it is opened with and the token from the last handshake
 * (null until the first handshake, or after the portal refused it).
 */
public class ActivePortals {
    /** The connected MAC portal, or null when none is connected. */
    public static GenericPortal portal;
    public static M3uPortal activeM3uPortal;
    public static XtreamPortal activeXtreamPortal;
    public static StalkerPortal activeStalkerPortal;

    /** URL of the connected MAC portal as the user entered it. */
    public static String portalUrl = "";
    /** MAC address sent to the portal, "00:1A:79:xx:xx:xx": the device's first one. */
    public static String mac = AppUtils.getMacAddresses(null)[0];
    public static String token;

    public static String getMacAddress() {
        return mac;
    }

    public static String macAddress() {
        return mac;
    }

    public static String current() {
        return mac;
    }

    public static String getDeviceId() {
        return mac;
    }

    public static String getToken() {
        return token;
    }

    public static String getAuthToken() {
        return token;
    }

    /** Host (and port) of the portal URL, as sent in the Host and Referer headers. */
    public static String host() {
        return hostOf(portalUrl);
    }

    public static String getHost() {
        return host();
    }

    static String hostOf(String url) {
        if (url == null) return "";
        try {
            URI uri = new URI(url.contains("://") ? url : "http://" + url);
            return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
        } catch (Exception e) {
            return url;
        }
    }
}
