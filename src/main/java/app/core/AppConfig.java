package app.core;

/**
 * Process-wide settings of the running session: the layout mode, the active portal and its
 * account, and a few flags the screens and fragments share.
 */
public class AppConfig {
    /** True on the TV (leanback) layout, false on the mobile layout. */
    public static boolean isTv;

    /**
     * Key of the active portal or playlist. Per-portal rows (favourites, history, hidden and
     * ordered groups) and the "Rearrange_F2_Pref" flags are stored under this key as a prefix.
     */
    public static String activePlaylistName = "";
    /** Base URL of the active server, without a trailing slash. */
    public static String serverUrl = "";
    /** Base URL of the activation / licence panel; the portal forms leave it alone. */
    public static String panelUrl = "";
    /** Path appended to serverUrl for the account API. */
    public static String apiPath = "/player_api.php";
    public static String username = "";
    public static String password = "";
    /** "stalker" for a MAC portal; any other value means an M3U or Xtream source. */
    public static String portalType = "";
    public static boolean isPlaylistLoaded;
    public static boolean loggedIn;
    /** Time zone id reported by the server, used for EPG and catch-up times. */
    public static String timezone = "UTC";
    public static String userAgent = "Mozilla/5.0 (Linux; Android) F2Classic";

    /** PIN that unlocks the adult categories. */
    public static String parentalPin = "0000";
    public static String defaultServerUrl = "";
    /** Preference key under which the account expiry date is stored. */
    public static String currentServer = "";
    public static String logoUrl = "";

    public static String catchUpUser = "";
    public static String catchUpPassword = "";
    public static String catchUpType = "";
    public static String catchupChannel;
    public static String catchupStart;

    /** True while a group list is in rearrange mode. */
    public static boolean rearrangeMode;
    public static boolean updatingIndexes;
    public static boolean loading;
    public static boolean requestPending;
    public static boolean active;
    public static boolean enabled;
    public static boolean flagEnabled;
    public static boolean stateFlag;
    public static boolean primaryPlayback = true;
    public static boolean useAlternateLayout;
    /** Season last clicked in the series player; the season list highlights it. */
    public static int seriesPosition;

    public static String appVersion = "";
    public static String versionName = "";
    public static String appName = "F2Classic";
    public static String appLabel = appName;
    public static String appTag = appName;
    public static String appPrefix = appName;

    /** Metadata service URLs (the app's own service; placeholders). */
    public static String searchUrl = "https://api.example/mdb/api/classic/web/search?tmdb_id=";
    /** The mobile radio screen's station list (JSON array of name, title, path); the local portal by default. */
    public static String radioListUrl = "http://127.0.0.1:8080/streams/radio_u1_streams.json";
    /** Prefix the mobile radio screen puts before a station's path to get its stream. */
    public static String radioStreamUrl = "http://127.0.0.1:8080/radio/";
    /** The update page's update check (the app's own service; a placeholder). */
    public static String updateUrl = "https://api.example/mdb/api/classic/web/update";
    /** The movie details service (cast, trailers) the movie screens ask with a movie's tmdb id. */
    public static String tmdbUrl = "https://api.themoviedb.org/3/";
    /** The network page's IPv4 and IPv6 address lookups and address details service. */
    public static String ipv4Url = "http://api4.ipify.org/";
    public static String ipv6Url = "http://api6.ipify.org/";
    public static String ipDetailsUrl = "http://ip-api.com/json/";
    public static String metadataUrl = searchUrl;
    public static String seriesUrlPrefix = searchUrl;
    public static String movieInfoUrl = searchUrl;
    public static String seriesInfoUrl = searchUrl;
    public static String tmdbApiKey = "";
    public static String imageBaseUrl = "https://image.tmdb.org/t/p/w500";
    public static String backdropBaseUrl = "https://image.tmdb.org/t/p/original";
    public static String IMAGE_BASE = backdropBaseUrl;
    public static String defaultImageUrl = "";
    public static String defaultUrl = "";

    /** Realtime-message service keys (the app's own service; placeholders). */
    public static String appKey = "";
    public static String pushKey = "";
    public static String pusherKey = "";
    public static String pusherCluster = "";

    public static String defaultPathPrefix = "/live/";
    public static String defaultPathSuffix = ".ts";
    public static String DATABASE_NAME = "f2classic";

    // Read only for their value at the call sites.
    public static String value;
    public static String configValue;
    public static String setting;
    public static String label;
    public static String appType;
    public static String selectedSource;
    public static String defaultTag;
    public static String sessionTag;
    public static String defaultLanguage;
    public static String selectedCategory;
}
