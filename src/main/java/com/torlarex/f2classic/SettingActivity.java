package com.torlarex.f2classic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import app.core.AboutFragment;
import app.core.ApplicationPasswordFragment;
import app.core.AspectRatioFragment;
import app.core.AudioLanguagesFragment;
import app.core.EmptyFragment;
import app.core.LivePlayerRetryTimeFragment;
import app.core.MobileOptionsFragment;
import app.core.QuickUtilitiesFragment;
import app.core.ThemesCarouselFragment;
import app.core.ThreshHoldFragment;
import app.core.UpdateActivity;
import app.core.AppConfig;
import app.core.BackupRestoreFragment;
import app.core.BannerTimeFragment;
import app.core.BaseActivity;
import app.core.ChangeIdFragment;
import app.core.ClearHistoryFragment;
import app.core.DeleteCacheFragment;
import app.core.FilterHost;
import app.core.GeneralUtilitiesFragment;
import app.core.ItemClickListener2;
import app.core.LiveEditGroupsFragment;
import app.core.LiveEpgOffsetFragment;
import app.core.M3uFiiDirectFragment;
import app.core.M3uLiveEditGroupsFragment;
import app.core.M3uPlaylistFragment;
import app.core.M3uPlaylistUploadFragment;
import app.core.M3uSeriesEditGroupsFragment;
import app.core.M3uServersFragment;
import app.core.NetworkSettingsFragment;
import app.core.ParentalControlFragment;
import app.core.QrCodeFragment;
import app.core.ResetSettingsFragment;
import app.core.ServersFragment;
import app.core.SettingKeyListener;
import app.core.SetupTask;
import app.core.StalkerSeriesEditGroupsFragment;
import app.core.SubtitleLanguageFragment;

/**
 * Settings screen: a main menu (connection, edit groups, about, style, general) whose entries open
 * a sub menu; the selected sub menu entry's fragment is shown in settings_frame_container.
 */
public class SettingActivity extends BaseActivity {

    /** Which content the edit-groups pages show (0 live, 1 movies, 2 series). */
    public static int contentMode;
    /** Index of the account in use, shared with the login handlers. */
    public static int currentIndex;
    /** Main menu entry open at the moment. */
    public static int currentTab;
    /** 0 for a Stalker portal, 1 for a playlist. */
    public static int prefMode;

    public ListView mainMenuList;
    public ListView connectionMenuList;
    public ListView editGroupsMenuList;
    public ListView styleMenuList;
    public ListView generalMenuList;
    /** The sub menu shown at the moment. */
    public ListView menuList;
    /** Main menu entries at the positions SettingKeyListener (mode 3) handles them. */
    public final String[] mainMenuItems = {"Connection", "Edit groups", "About", "Style", "Themes",
            "App password", "Parental control", "Mobile", "Account", "Update", "General"};
    public final String[] connectionMenuItems = {"Account", "QR code", "Stalker portals", "Xtream servers",
            "M3U playlists", "M3U upload", "Direct code", "Change ID", "Network"};
    public final String[] editGroupsMenuItems = {"Live", "Movies", "Series"};
    public final String[] styleMenuItems = {"Live", "Movies", "Series", "Zapping"};
    /** General entries; SettingKeyListener (mode 2) moves focus to the backup page at entry 11. */
    public final String[] generalMenuItems = {"Language", "Audio track", "Subtitle language",
            "Screen size", "Banner time", "Retry time", "EPG offset", "Threshold", "Quick utilities",
            "Utilities", "Clear cache", "Backup and restore", "Clear history", "Reset"};

    public View progressView;
    public int selectedPosition;
    public boolean isInitialised;
    public boolean isLoaded;
    public boolean settingsClosed;
    public long lastSelectTime;
    public String macAddress = "";
    public HashMap requestParams = new HashMap();

    /** Shows the page of the selected sub menu entry once the selection has rested 100 ms. */
    public final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() - lastSelectTime < 100) {
                new Handler().postDelayed(this, 100);
                return;
            }
            showSelectedFragment();
            progressView.setVisibility(View.GONE);
            isLoaded = true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppConfig.isTv ? R.layout.activity_setting_tv : R.layout.activity_setting);
        HomeActivity.applyImmersiveMode(this);
        progressView = findViewById(R.id.settings_progress);
        progressView.setVisibility(View.GONE);
        mainMenuList = setupMenu(R.id.main_menu_list, mainMenuItems, 3);
        connectionMenuList = setupMenu(R.id.connection_menu_list, connectionMenuItems, 4);
        editGroupsMenuList = setupMenu(R.id.edit_groups_menu_list, editGroupsMenuItems, 1);
        styleMenuList = setupMenu(R.id.style_menu_list, styleMenuItems, 0);
        generalMenuList = setupMenu(R.id.general_menu_list, generalMenuItems, 2);
        mainMenuList.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                openMainEntry(position);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        prefMode = AppConfig.portalType == null || AppConfig.portalType.equals("stalker") ? 0 : 1;
        openMainEntry(0);
        mainMenuList.requestFocus();
    }

    /** Fills one menu list; keys go to SettingKeyListener(mode), clicks to ItemClickListener2. */
    public ListView setupMenu(int id, String[] items, int keyMode) {
        ListView list = findViewById(id);
        list.setAdapter(new ArrayAdapter<>(this, R.layout.setting_menu_item, items));
        list.setOnKeyListener(new SettingKeyListener(this, keyMode));
        if (keyMode != 3) {
            list.setOnItemClickListener(new ItemClickListener2(24, this));
            list.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long l) {
                    selectedPosition = position;
                    lastSelectTime = SystemClock.uptimeMillis();
                    if (isInitialised && progressView.getVisibility() != View.VISIBLE) {
                        progressView.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(loadRunnable, 100);
                    }
                    isInitialised = true;
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {
                }
            });
        }
        return list;
    }

    /** Shows the sub menu of main entry position (the others have none) and its first page. */
    public void openMainEntry(int position) {
        currentTab = position;
        ListView[] menus = {connectionMenuList, editGroupsMenuList, null, styleMenuList, null, null, null,
                null, null, null, generalMenuList};
        for (ListView menu : menus) {
            if (menu != null) {
                menu.setVisibility(View.GONE);
            }
        }
        menuList = menus[position % menus.length];
        selectedPosition = 0;
        if (menuList != null) {
            menuList.setVisibility(View.VISIBLE);
            menuList.setSelection(0);
        }
        showSelectedFragment();
    }

    /** The page for the current main entry and sub menu position, with the tag the handlers find it by. */
    public void showSelectedFragment() {
        Fragment fragment;
        String tag;
        int p = selectedPosition;
        switch (currentTab) {
            case 0: {
                Fragment[] pages = {new ServersFragment(), new QrCodeFragment(), new ServersFragment(),
                        new M3uServersFragment(), new M3uPlaylistFragment(), new M3uPlaylistUploadFragment(),
                        new M3uFiiDirectFragment(), new ChangeIdFragment(), new NetworkSettingsFragment()};
                String[] tags = {"ServersFragment", "QRCodeFragment", "ServersFragment", "M3uServersFragment",
                        "M3uPlaylistFragment", "M3uPlaylistUploadFragment", "M3uFIIDirectFragment",
                        "FragmentChangeID", "FragmentNetworkSettings"};
                fragment = pages[p];
                tag = tags[p];
                break;
            }
            case 1: {
                contentMode = p;
                if (p == 0) {
                    fragment = prefMode == 0 ? new LiveEditGroupsFragment() : new M3uLiveEditGroupsFragment();
                    tag = prefMode == 0 ? "fragmentLiveEditGroups" : "fragmentM3uLiveEditGroups";
                } else if (p == 1) {
                    fragment = prefMode == 0 ? new app.core.MovieEditGroupsFragment() : new app.core.M3uMovieGroupsFragment();
                    tag = prefMode == 0 ? "fragmentStalkerMoviesEditGroups" : "fragmentM3uMoviesEditGroups";
                } else {
                    fragment = prefMode == 0 ? new StalkerSeriesEditGroupsFragment() : new M3uSeriesEditGroupsFragment();
                    tag = prefMode == 0 ? "fragmentStalkerSeriesEditGroups" : "fragmentM3uSeriesEditGroups";
                }
                break;
            }
            case 3: {
                Fragment[] pages = {new app.core.AppForceLiveStyleFragment(), new app.core.AppForceMovieStyleFragment(), new app.core.StyleListFragment(), new app.core.AppForceZappingStyleFragment()};
                String[] tags = {"fragmentAppForceIILiveStyle", "fragmentAppForceIIMovieStyle",
                        "fragmentAppForceIITvSeriesStyle", "fragmentAppForceIIZappingStyle"};
                fragment = pages[p];
                tag = tags[p];
                break;
            }
            case 10: {
                Fragment[] pages = {new EmptyFragment(), new AudioLanguagesFragment(), new SubtitleLanguageFragment(),
                        new AspectRatioFragment(), new BannerTimeFragment(), new LivePlayerRetryTimeFragment(),
                        new LiveEpgOffsetFragment(), new ThreshHoldFragment(), new QuickUtilitiesFragment(),
                        new GeneralUtilitiesFragment(), new DeleteCacheFragment(), new BackupRestoreFragment(),
                        new ClearHistoryFragment(), new ResetSettingsFragment()};
                String[] tags = {"fragmentEmpty", "audioLanguagesFragment", "subtitleLanguagesFragment",
                        "aspectRatioFragment", "fragmentBannerTime", "fragmentLivePlayerRetryTime",
                        "fragmentLiveEpgOffset", "fragmentThreshHold", "fragmentQuickUtilities",
                        "fragmentGeneralUtilities", "fragmentDeleteCache", "fragmentBackupRestore",
                        "FragmentClearHistory", "FragmentResetSettings"};
                fragment = pages[p];
                tag = tags[p];
                break;
            }
            default: {
                Fragment[] pages = {null, null, new AboutFragment(), null, new ThemesCarouselFragment(),
                        new ApplicationPasswordFragment(), new ParentalControlFragment(), new MobileOptionsFragment(),
                        new app.core.AccountInfoFragment(), new UpdateActivity()};
                String[] tags = {null, null, "fragmentAbout", null, "themesCarouselFragment",
                        "ApplicationPasswordFragment", "FragmentParentalControl", "fragmentMobileOptions",
                        "fragmentAccountInfo", "fragmentUpdate"};
                fragment = pages[currentTab];
                tag = tags[currentTab];
                break;
            }
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_frame_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    public FilterHost getFilterHost() {
        return new FilterHost(getSupportFragmentManager());
    }

    public FragmentManager getFragmentStack() {
        return getSupportFragmentManager();
    }

    public void focusMainMenu() {
        mainMenuList.requestFocus();
    }

    public void focusSettingsMenu() {
        if (menuList != null) {
            menuList.requestFocus();
        } else {
            mainMenuList.requestFocus();
        }
    }

    public void updateFocusState() {
        focusSettingsMenu();
    }

    public void updateOptionFocus() {
        focusSettingsMenu();
    }

    public void openSettings() {
        focusSettingsMenu();
    }

    /**
     * The edit-groups reset button: SetupTask empties the hidden groups and the stored orders of
     * the playlist (2) or Stalker portal (3) and shows the live edit-groups page again.
     */
    public void goBack() {
        AppConfig.requestPending = true;
        new SetupTask(this, prefMode == 0 ? 3 : 2).execute(new String[0]);
    }

    /** Shows or hides the settings progress view. */
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows the current page again, e.g. after a portal was added or removed. */
    public void refreshSettings() {
        showSelectedFragment();
    }

    /** The app language changed: the screen is built again in it. */
    public void onLanguageChanged(int position) {
        recreate();
    }

    /** The login was reset: the app starts again from HomeActivity. */
    public void onResetLogin() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A login answer (decrypted): its account fields are stored and the app restarts. */
    public static void handleResult(SettingActivity activity, String result) {
        try {
            JSONObject json = new JSONObject(result);
            activity.getSharedPreferences("M3UPreferences", Context.MODE_PRIVATE).edit()
                    .putString("username", json.optString("username", ""))
                    .putString("password", json.optString("password", ""))
                    .putString("url", json.optString("url", "")).apply();
            activity.onResetLogin();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the watch history (false, false), the cache (true, false) or every setting (any,
     * true); a reset restarts the app.
     */
    public void performClear(boolean cache, boolean reset) {
        try {
            if (reset) {
                File prefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
                String[] files = prefsDir.list();
                if (files != null) {
                    for (String name : files) {
                        getSharedPreferences(name.replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
                    }
                }
                onResetLogin();
                return;
            }
            if (cache) {
                DeleteCacheFragment.clearCache(this);
            } else {
                for (String db : databaseList()) {
                    if (db.contains("favourites1") || db.contains("Recall")) {
                        deleteDatabase(db);
                    }
                }
            }
            Toast.makeText(this, getResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        settingsClosed = true;
        super.onDestroy();
    }
}
