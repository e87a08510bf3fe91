package app.core;

/**
 * The app's constants and shared flags. It is AppConfig under another name: the session values
 * both read (isTv, serverUrl, apiPath, username, password, timezone, userAgent, loading,
 * rearrangeMode, activePlaylistName, appName, versionName, label) are AppConfig's own fields,
 * reached through this class. The names below are the ones only AppConstants' callers use.
 */
public class AppConstants extends AppConfig {
    /**
     * Preference and table keys. PROFILE_KEY is the movies grid's name for the active portal's key
     * (AppConfig.activePlaylistName), under which its favourites and history are stored and read.
     */
    public static String PROFILE_KEY = "";
    public static String collectionKey = "collection";
    public static String expiryKey = "expiry_date";
    public static String favouritesSyncKey = "favourites_sync";

    /** Prefixes of the ids saved in the favourite and history lists. */
    public static String PREFIX = "";
    public static String keyPrefix = "";
    public static String seriesPrefix = "";
    public static String favouritePrefix = "";
    public static String SERIES_ID_PREFIX = "";
    public static String streamPrefix = "";
    public static String DEVICE_PREFIX = "F2";

    /** Remote addresses and keys the app hides: left blank. */
    public static String BACKGROUND_URL = "";
    public static String MOVIE_INFO_URL = "";
    public static String TMDB_API_KEY = "";
    /** The actor service, ending in '/': search?name=NAME, ID/movies, ID/images/webp. */
    public static String actorApiUrl = "";
    public static String xMasterName = "";

    /** Activation account of the licence panel, "null" until one is entered. */
    public static String activationUser = "null";
    public static String activationPassword = "null";
    /** True while the portal's last login answer accepted the account. */
    public static boolean authenticated;

    /** The portal being opened: its id, kind ("stalker", "xtream", "m3u" or "none") and address. */
    public static String serverId = "";
    public static String serverType = "none";
    public static String serviceUrl = "";
    public static String portalTag = "";

    public static boolean isBusy;
    public static boolean isLargeScreen;
    public static int lastSelectedPosition;
}
