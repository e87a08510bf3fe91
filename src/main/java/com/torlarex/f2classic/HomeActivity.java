package com.torlarex.f2classic;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.leanback.widget.HorizontalGridView;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.core.ApiRequest;
import app.core.PortalFormRequest;
import app.core.AppConfig;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uNormalTvPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import app.core.AppConstants;
import app.core.AppData;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.Channel2;
import app.core.DispatchHolder;
import app.core.Encoder;
import app.core.ListHelper;
import app.core.MainMenuDismissListener;
import app.core.MenuCloseListener;
import app.core.ModuleAdapter;
import app.core.PlaybackController;
import app.core.ProgressCalculator;
import app.core.Volley;
import app.core.ResponseHandler;
import app.core.ResponseHandler2;

/**
 * Launcher screen. It checks the account against the panel (ResponseHandler kinds 0/1), loads the
 * panel config (kinds 6/7, parsed by PortalLoadTask), then shows the home menu whose clicks
 * DispatchHolder handles. The menu opens nothing while the service is not active.
 */
public class HomeActivity extends BaseActivity implements MainMenuDismissListener, MenuCloseListener {

    /** Keys the hidden strings are read with; blank in this build. */
    public static String appSecret = "";
    public static String appKey = "";
    public static String appDataKey = "";
    public static String cipherKey = "";
    public static String deviceKey = "";
    public static String sessionKey = "";
    public static String sharedSessionKey = "";
    public static String xorKey = "";

    public static String accountId = "";
    public static String selectedSource = "";
    /** Set once the panel accepted the account; the home menu opens content only then. */
    public static boolean isServiceActive;
    public static boolean loginSucceeded;
    public static boolean userLoggedIn;
    public static boolean isRunning;
    public static boolean reloadRequired;
    public static boolean startupFlag;

    public boolean isTvLayout;
    public boolean configLoadStopped;
    public boolean updateShown;
    public boolean encodedResponses = true;
    public boolean resumeEnabled;
    public int selectedSection;
    /** Set by the live entry: the player opens once the live streams are loaded. */
    public boolean liveTvRequested;
    public int retryCount;
    /** 0 GET, 1 POST. */
    public int requestMethod = 1;
    public Object networkConfig;
    public HashMap<String, String> requestParams = new HashMap<>();

    public String activeUrl;
    public String appPasscode;
    public String pinCode = "";
    public String notificationMessage;
    public String updateFileUrl;
    public String downloadDirectory;
    public String playlistTag = "playlist";
    public String uploadTag = "playlist_upload";
    public String playlistQuery = "playlist";
    public String uploadQuery = "playlist_upload";
    public String defaultQuery = "default";

    public Dialog passcodeDialog;
    public Dialog pinDialog;
    public PlaybackController playbackController;
    public HorizontalGridView homeMenu;
    public HorizontalGridView bottomSettingsGrid;
    public ImageView homeImage;
    public ImageView notificationIcon;
    public ProgressBar progressBar;
    public TextView progressText;
    public View updateLayout;
    public ImageView updateBackground;
    public TextView updateFeaturesText;
    public TextView updateVersionText;
    public View bottomPanel;
    public View topFocusView;
    public View bottomFocusView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressCalculator.init(this);
        setContentView(R.layout.activity_home);
        isRunning = true;
        isTvLayout = AppConfig.isTv;
        applyImmersiveMode(this);
        try {
            homeImage = findViewById(R.id.home_image);
            notificationIcon = findViewById(R.id.notification_icon);
            progressBar = findViewById(R.id.update_progress_bar);
            progressText = findViewById(R.id.update_progress_text);
            updateLayout = findViewById(R.id.update_layout);
            updateBackground = findViewById(R.id.update_background);
            updateFeaturesText = findViewById(R.id.update_features_text);
            updateVersionText = findViewById(R.id.update_version_text);
            bottomPanel = findViewById(R.id.bottom_panel);
            homeMenu = findViewById(R.id.home_menu_grid);
            topFocusView = homeMenu;
            bottomSettingsGrid = findViewById(R.id.bottom_settings_horizontal_gridview);
            bottomFocusView = bottomSettingsGrid;
            updateLayout.setVisibility(View.GONE);
            homeMenu.setAdapter(new ModuleAdapter(this, getResources().getStringArray(R.array.home_menu)));
            ListHelper.attach(homeMenu).itemClickListener = new DispatchHolder(0, this);
            playbackController = new PlaybackController(this, bottomSettingsGrid, this, this);
            playbackController.setup();
        } catch (Exception e) {
            e.printStackTrace();
        }
        appPasscode = getSharedPreferences("apppasscodepref", Context.MODE_PRIVATE).getString("apppasscodeis", "");
        // The PIN set in the settings is the one the PIN checks compare against.
        if (!appPasscode.isEmpty()) {
            AppConfig.parentalPin = appPasscode;
        }
        refreshHome(this);
        openSection(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openSection(intent);
    }

    /**
     * Opens the home menu's entry that another screen's bottom menu asked for (the "section" extra,
     * PlaybackController.selectItem), through the home menu's own click (DispatchHolder) and gate.
     */
    public void openSection(Intent intent) {
        int section = intent == null ? -1 : intent.getIntExtra("section", -1);
        if (section >= 0) {
            new DispatchHolder(0, this).onItemClick(homeMenu, section, null);
        }
    }

    @Override
    public void onDestroy() {
        isRunning = false;
        configLoadStopped = true;
        super.onDestroy();
    }

    @Override
    public void onMainMenuDismissed() {
        if (homeMenu != null) {
            homeMenu.requestFocus();
        }
    }

    @Override
    public void onMenuClosed() {
        if (homeMenu != null) {
            homeMenu.requestFocus();
        }
    }

    /** Sends the account check to the panel; kinds 0 (answer) and 1 (error, retried). */
    public static void refreshHome(HomeActivity home) {
        try {
            home.findViewById(R.id.connecting_indicator).setVisibility(View.VISIBLE);
            sendPanelRequest(home, new ResponseHandler(home, 0), new ResponseHandler(home, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sends a request to the panel at AppConfig.panelUrl + AppConfig.apiPath. */
    public static void sendPanelRequest(HomeActivity home, ResponseHandler onResponse, ResponseHandler onError) {
        ApiRequest request = new ApiRequest(home.requestMethod, AppConfig.panelUrl + AppConfig.apiPath, onResponse, onError);
        Volley.newRequestQueue(home).add(request);
    }

    /** Sends requestParams (set by ResponseHandler2 mode 0); the answer goes to ResponseHandler2 mode 1. */
    public static void sendRequest(HomeActivity home, boolean notification) {
        try {
            ApiRequest request = new PortalFormRequest(home, new ResponseHandler2(home, notification, 1), new ResponseHandler2(home, notification, 1));
                Volley.newRequestQueue(home).add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String decodeResponse(String response) {
        return encodedResponses ? decrypt(response, xorKey.getBytes()) : response;
    }

    public String decryptResponse(String response) {
        return decrypt(response, xorKey.getBytes());
    }

    /** Hidden values are read through the app's Encoder. */
    public static String decrypt(String value, byte[] key) {
        return Encoder.decode(value, key);
    }

    public static String decodeValue(String value, byte[] key) {
        return Encoder.decode(value, key);
    }

    /** The panel's account answer: an active account goes on to load the config (kinds 6/7). */
    public static void applyResponse(HomeActivity home, String response) {
        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status", "");
            isServiceActive = status.equalsIgnoreCase("active");
            // Players open only at licenseStatus 0 (DeferredAction3, TaskRunnable).
            AppUtils.licenseStatus = isServiceActive ? 0 : -1;
            if (!isServiceActive) {
                home.handleLoadFailure();
                return;
            }
            accountId = json.optString("id", accountId);
            loginSucceeded = true;
            sendPanelRequest(home, new ResponseHandler(home, 6), new ResponseHandler(home, 7));
        } catch (Exception e) {
            e.printStackTrace();
            home.handleLoadFailure();
        }
    }

    /** A single value answer (kind 4) is stored as the active portal. */
    public void loadValue(String value) {
        getSharedPreferences("OneStreamPortalPref", Context.MODE_PRIVATE).edit().putString("portal_value", value).apply();
        AppConstants.serviceUrl = value;
        continueStartup(this);
    }

    /** The account could not be confirmed: the menu stays closed. */
    public void handleLoadFailure() {
        isServiceActive = false;
        hideProgress();
        try {
            Toast.makeText(this, getResources().getString(R.string.looks_service_inactive_or_expired), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean parseGeneralConfig(HomeActivity home, JSONObject config) throws Exception {
        if (!config.has("GENERAL")) {
            return false;
        }
        JSONObject general = config.getJSONObject("GENERAL");
        AppConfig.logoUrl = general.optString("logo", AppConfig.logoUrl);
        AppConfig.timezone = general.optString("timezone", AppConfig.timezone);
        return true;
    }

    public static boolean parsePortalConfig(HomeActivity home, JSONObject config) throws Exception {
        if (!config.has("PORTAL")) {
            return false;
        }
        JSONObject portal = config.getJSONObject("PORTAL");
        AppConstants.portalType = portal.optString("type", AppConstants.portalType);
        AppConstants.serviceUrl = portal.optString("url", AppConstants.serviceUrl);
        return portal.optBoolean("enabled", true);
    }

    public static void parseServerConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("SERVER")) {
            saveServerInfo(home, config.getJSONObject("SERVER"), config.getJSONObject("SERVER").optString("server_protocol", "http"));
        }
    }

    public static void parseDisplayConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("DISPLAY")) {
            home.getSharedPreferences("Banner_Time_Pref", Context.MODE_PRIVATE).edit()
                    .putString("display_config", config.getJSONObject("DISPLAY").toString()).apply();
        }
    }

    public static void parseMenuConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("MENU")) {
            home.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                    .putString("menu_config", config.getJSONObject("MENU").toString()).apply();
        }
    }

    public static void parseNoticeConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("NOTICE")) {
            home.notificationMessage = config.getJSONObject("NOTICE").optString("message", null);
        }
    }

    public static void parseAccountConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("ACCOUNT")) {
            JSONObject account = config.getJSONObject("ACCOUNT");
            AppConfig.username = account.optString("username", AppConfig.username);
            AppConfig.password = account.optString("password", AppConfig.password);
        }
    }

    public static void parseExtraConfig(HomeActivity home, JSONObject config) throws Exception {
        if (config.has("EXTRA")) {
            home.resumeEnabled = config.getJSONObject("EXTRA").optBoolean("resume", false);
        }
    }

    /** Runs on the main thread once the config is parsed. */
    public void applyConfig() {
        updateNotificationIcon();
    }

    public static void onConfigLoaded(HomeActivity home) {
        continueStartup(home);
    }

    /** Ends the startup: the menu is shown and focused. */
    public static void continueStartup(HomeActivity home) {
        home.hideProgress();
        if (home.homeMenu != null) {
            home.homeMenu.requestFocus();
        }
    }

    /** The live streams (ResponseHandler2 / DownloadTask) are stored; startup goes on. */
    public void onLiveStreamsLoaded(Boolean loaded, boolean fromNotification) {
        if (loaded != null && loaded) {
            continueStartup(this);
            if (liveTvRequested) {
                liveTvRequested = false;
                // TV layouts get the TV live player, phones the mobile channels screen.
                startActivity(new Intent(this, AppConfig.isTv ? XExoPlayerM3UActivity.class : ExoMobileChannelsActivity.class).putExtra("fromhome", "yes"));
            }
        } else {
            handleLoadFailure();
        }
    }

    public void hideProgress() {
        try {
            findViewById(R.id.connecting_indicator).setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The portal account's login (ResponseHandler kinds 16/22); the licence is the panel's answer alone. */
    public void onLoginSuccess() {
        userLoggedIn = true;
    }

    public static void onLoginError(HomeActivity home, boolean parseFailed) {
        home.hideProgress();
        home.resetLogin();
        Toast.makeText(home, home.getResources().getString(R.string.error_occured), Toast.LENGTH_LONG).show();
    }

    /** Forgets the stored login, so the next start asks again. */
    public void resetLogin() {
        loginSucceeded = false;
        userLoggedIn = false;
    }

    public static void saveServerInfo(HomeActivity home, JSONObject serverInfo, String protocol) throws Exception {
        SharedPreferences.Editor editor = home.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("server_protocol", protocol);
        editor.putString("server_url", serverInfo.optString("url", ""));
        editor.putString("server_port", serverInfo.optString("port", ""));
        editor.apply();
    }

    /** Whether the panel's answer asks the app to start over (a changed account). */
    public static boolean shouldRestart(HomeActivity home, JSONObject json) {
        return json.optBoolean("restart", false);
    }

    public void showPasscodeDialog(String passcode) {
        appPasscode = passcode;
        passcodeDialog = new Dialog(this);
        passcodeDialog.setContentView(R.layout.passcode_dialog);
        passcodeDialog.setCancelable(false);
        passcodeDialog.show();
    }

    public void updateNotificationIcon() {
        if (notificationIcon != null) {
            notificationIcon.setVisibility(notificationMessage == null || notificationMessage.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    public void showNotificationMessage() {
        if (notificationMessage != null && !notificationMessage.isEmpty()) {
            Toast.makeText(this, notificationMessage, Toast.LENGTH_LONG).show();
        }
    }

    public boolean isConnected(HomeActivity home) {
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Returns the portal URL stored for serverId, or "" when none is. */
    public String resolveHostUrl(String serverId) {
        return getSharedPreferences("Server_Activated_Playlist_Pref", Context.MODE_PRIVATE).getString(serverId, "");
    }

    /**
     * Live TV of an Xtream account: the live categories are asked for (ResponseHandler2 mode 0),
     * then the live streams (mode 1, DownloadTask); onLiveStreamsLoaded opens the live player.
     * Once loaded, the player opens at once. A loaded M3U playlist opens its own live screen.
     */
    public void openPlaylistLiveTv() {
        if (AppConfig.isPlaylistLoaded) {
            // An M3U playlist: its live screen in the style picked in the settings ("tvstyleis").
            String style = getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("tvstyleis", "classicstyle");
            Class screen = style.equals("normalstyle") ? M3uNormalTvPlayerActivity.class
                    : style.equals("premiumstyle") ? M3uPremiumTvPlayerActivity.class : M3uClassicTvPlayerActivity.class;
            startActivity(new Intent(this, screen).putExtra("fromhome", "yes"));
            return;
        }
        liveTvRequested = true;
        if (!Channel2.channels.isEmpty()) {
            onLiveStreamsLoaded(true, false);
            return;
        }
        try {
            AppData.channelGroups.clear();
            requestParams = new HashMap<>();
            requestParams.put("username", AppConfig.username);
            requestParams.put("password", AppConfig.password);
            requestParams.put("action", "get_live_categories");
            Volley.newRequestQueue(this).add(new PortalFormRequest(this, new ResponseHandler2(this, false, 0), new ResponseHandler2(this, false, 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openStalkerLiveTv() {
        startActivity(new Intent(this, XExoPlayerActivity.class));
    }

    public void reloadContent() {
        refreshHome(this);
    }

    /** Opens the last played stream again. */
    public static void resumePlayback(HomeActivity home) {
        String url = home.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("last_stream_url", "");
        if (!url.isEmpty()) {
            Intent intent = new Intent(home, XExoPlayerActivity.class);
            intent.putExtra("url", url);
            home.startActivity(intent);
        }
    }

    /** Installs the downloaded update from downloadDirectory. */
    public void installApk() {
        try {
            File apk = new File(downloadDirectory, "update.apk");
            Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(this, getPackageName() + ".provider", apk)
                    : Uri.fromFile(apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Full screen with the system bars hidden; used by every screen on create. */
    public static void applyImmersiveMode(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public static void enableFullscreen(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void applyFullscreen(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void applyDisplaySettings(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void applyScreenMode(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void attachMainMenu(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void registerActivity(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void configureForTablet(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void hideSystemUi(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void refreshLayout(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void setupWindow(Activity activity) {
        applyImmersiveMode(activity);
    }

}
