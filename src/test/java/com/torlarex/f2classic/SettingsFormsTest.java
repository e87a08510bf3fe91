package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AboutFragment;
import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppData;
import app.core.AudioLanguagesFragment;
import app.core.CategoryStore;
import app.core.Channel2;
import app.core.ChannelCategory;
import app.core.DispatchHolder;
import app.core.FocusDelayRunnable;
import app.core.LiveEditGroupsFragment;
import app.core.M3uLiveEditGroupsFragment;
import app.core.M3uPlaylistFragment;
import app.core.M3uServersFragment;
import app.core.PortalDatabase;
import app.core.ServerDatabase;
import app.core.ServersFragment;
import app.core.nl2;
import app.core.StalkerPortal;
import app.core.TrackOverride;
import app.core.UpdateActivity;
import com.torlarex.f2classic.NsM3u.M3uPremiumTvPlayerActivity;
import portal.PortalServer;

/** The settings' portal forms and pages, tried as a user would, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFormsTest {

    /** Waits until the work that the screens started has ended, so that no late result reaches the next test. */
    @After
    public void settle() throws InterruptedException {
        Wait.settled();
    }

    /** A portal with a catalogue of our own: one account, this device's MAC and three live groups. */
    static PortalServer portal() throws Exception {
        java.nio.file.Path file = java.nio.file.Files.createTempFile("catalogue", ".txt");
        java.nio.file.Files.write(file, String.join("\n",
                "xtream|viewer|pw9|Active|",
                "mac|" + ActivePortals.mac + "||",
                "category|live|7|Weather",
                "category|live|8|Music",
                "category|live|9|Cooking",
                "channel|701|7|1|Storm Watch|0|Forecast:Rain later",
                "channel|801|8|2|Hit Radio TV|0|Charts:Top ten",
                "channel|901|9|3|Chef One|0|Soups:Hot soup").getBytes());
        return PortalServer.start(0, file.toString());
    }

    /** The catalogue's account as the portal forms leave it in AppConfig, for a portal of this kind. */
    static void account(PortalServer portal, String type) {
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.portalType = type;
        AppConfig.username = AppConfig.activePlaylistName = "viewer";
        AppConfig.password = "pw9";
    }

    /** Settings → Edit groups → Live: the page the portal kind gives (tag). */
    static <T> T liveGroupsPage(SettingActivity s, String tag) {
        s.mainMenuList.setSelection(1);
        ShadowLooper.idleMainLooper();
        return SettingActivityTest.pick(s, s.editGroupsMenuList, 0, tag);
    }

    @Test
    public void anXtreamAccountTypedOnTheServersPageIsStoredListedAndConnected() {
        SettingActivity s = SettingActivityTest.open();
        M3uServersFragment page = SettingActivityTest.pick(s, s.connectionMenuList, 3, "M3uServersFragment");
        page.addButton.performClick();
        page.urlInput.setText("http://127.0.0.1:8931");
        page.usernameInput.setText("viewer");
        page.saveButton.performClick();
        assertEquals(s.getString(R.string.input_fields_cant_empty), ShadowToast.getTextOfLatestToast());
        page.passwordInput.setText("pw9");
        page.saveButton.performClick();

        ListView list = (ListView) page.serverList;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("127.0.0.1", ((TextView) row.findViewById(R.id.server_text)).getText().toString());
        assertTrue(s.getSharedPreferences("XtreamPortalsPref", 0).getString("portals", "").contains("\"username\":\"viewer\""));
        list.performItemClick(row, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.connect_btn).performClick();
        assertEquals("http://127.0.0.1:8931", AppConfig.serverUrl);
        assertEquals("pw9", AppConfig.password);
        assertEquals(HomeActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlaylistSavedOnTheM3uPageIsListedByItsName() {
        ServerDatabase.instance = null;
        SettingActivity s = SettingActivityTest.open();
        M3uPlaylistFragment page = SettingActivityTest.pick(s, s.connectionMenuList, 4, "M3uPlaylistFragment");
        page.addButton.performClick();
        page.nameInput.setText("Kitchen list");
        page.urlInput.setText("http://127.0.0.1:8931/get.php?username=viewer&password=pw9&type=m3u_plus");
        page.fourthFocusView.performClick();
        ListView list = (ListView) page.playlistList;
        assertEquals("Kitchen list", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.server_text)).getText().toString());
    }

    /** The Stalker form as a user fills it: name and address saved, then Connect on its row. */
    static void connectStalker(PortalServer portal) {
        PortalDatabase.instance = null;
        SettingActivity s = SettingActivityTest.open();
        ServersFragment form = (ServersFragment) s.getSupportFragmentManager().findFragmentByTag("ServersFragment");
        form.nameInput.setText("Den portal");
        form.addressInput.setText("http://127.0.0.1:" + portal.port() + "/stalker_portal/c/");
        form.saveButton.performClick();
        ListView list = (ListView) form.serverList;
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.connect_btn).performClick();
    }

    @Test
    public void aStalkerGroupHiddenAndMovedOnItsPageIsSoListedByTheLivePlayer() throws Exception {
        PortalServer portal = portal();
        try {
            connectStalker(portal);
            SettingActivity s = SettingActivityTest.open();
            LiveEditGroupsFragment page = liveGroupsPage(s, "fragmentLiveEditGroups");
            // Right after connecting, the page lists the portal's genres.
            Wait.until(5000, () -> page.active && page.groupList.getChildCount() == 4);
            assertEquals("[All, Weather, Music, Cooking]", page.groupNames.toString());
            // [All, Weather, Music, Cooking]: Music is hidden, then Cooking goes up twice and OK ends rearranging.
            page.groupList.getChildAt(2).performClick();
            CategoryStore hidden = new CategoryStore(s, 0);
            Wait.until(5000, () -> hidden.readTable("cattable").contains("Den portalMusic"));
            page.groupList.getChildAt(3).requestFocus();
            page.groupList.getChildAt(3).performLongClick();
            for (int i = 0; i < 2; i++) {
                page.groupList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
                ShadowLooper.idleMainLooper();
            }
            page.groupList.getChildAt(1).performClick();
            Wait.until(5000, () -> page.active);
            assertEquals("[All, Cooking, Weather, Music]", page.groupNames.toString());

            XExoPlayerActivity live = Robolectric.buildActivity(XExoPlayerActivity.class, new Intent(s, XExoPlayerActivity.class)).setup().get();
            Wait.until(5000, () -> live.channelListView.getAdapter() != null);
            assertEquals("[" + s.getString(R.string.my_collection) + ", All, Cooking, Weather]", live.categories.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aPlaylistGroupHiddenOnItsPageIsLeftOutOfThePremiumPlayer() throws Exception {
        PortalServer portal = portal();
        try {
            account(portal, "m3u");
            AppConfig.isPlaylistLoaded = false;
            AppData.liveChannels.clear();
            AppData.categoryNames.clear();
            ChannelCategory.byId.clear();
            // The playlist loaded on the home screen as a picked playlist portal loads it.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            StalkerPortal playlist = new StalkerPortal();
            playlist.type = "zzzIsNotStalzzzPlaylistZzz";
            playlist.url = AppConfig.serverUrl + "/get.php?username=viewer&password=pw9&type=m3u_plus&output=m3u8";
            new FocusDelayRunnable(12, home, playlist).run();
            Wait.until(5000, () -> AppConfig.isPlaylistLoaded);

            SettingActivity s = SettingActivityTest.open();
            M3uLiveEditGroupsFragment page = liveGroupsPage(s, "fragmentM3uLiveEditGroups");
            Wait.until(5000, () -> page.loadFinished && page.liveEditList.getChildCount() == 3);
            page.liveEditList.getChildAt(1).performClick();
            CategoryStore hidden = new CategoryStore(s, 1);
            Wait.until(5000, () -> !hidden.readTable("catptable").isEmpty());
            assertEquals("[" + AppConfig.activePlaylistName + "Music]", hidden.readTable("catptable").toString());

            s.getSharedPreferences("Preferences", 0).edit().putString("tvstyleis", "premiumstyle").commit();
            new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
            Intent intent = shadowOf(home).getNextStartedActivity();
            M3uPremiumTvPlayerActivity live = Robolectric.buildActivity(M3uPremiumTvPlayerActivity.class, intent).setup().get();
            assertEquals("[" + s.getString(R.string.my_collection) + ", Weather, Cooking]", live.categoryNames.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    /** Home → Live TV of the Xtream account (no licence check for it): the TV live player, playing its first channel. */
    static XExoPlayerM3UActivity openLive() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent[] started = new Intent[1];
        Wait.until(5000, () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        XExoPlayerM3UActivity live = Robolectric.buildActivity(XExoPlayerM3UActivity.class, started[0]).setup().get();
        Wait.until(3000, () -> live.channelList.getAdapter() != null);
        live.channelList.performItemClick(null, 0, 0);
        Wait.until(5000, () -> live.audioTracks != null && !live.audioTracks.isEmpty());
        return live;
    }

    @Test
    public void theAudioLanguagesThePlayerMetArePickedOnTheSettingsPageAndPlayedNextTime() throws Exception {
        PortalServer portal = portal();
        try {
            account(portal, "xtream");
            AppConfig.isTv = true;
            AppConfig.isPlaylistLoaded = false;
            AppData.channelGroups.clear();
            Channel2.channels.clear();
            // The subtitle colours as the player's options store them (the player's own defaults are hidden).
            RuntimeEnvironment.getApplication().getSharedPreferences("SubtitleColors", 0).edit().putString("forgroundColor", "#FFEB3B")
                    .putString("backgroundColor", "#00000000").putString("windowColor", "#00000000").putString("edgeColor", "#FFEB3B").commit();
            openLive().finish();

            SettingActivity s = SettingActivityTest.open();
            s.mainMenuList.setSelection(10);
            ShadowLooper.idleMainLooper();
            AudioLanguagesFragment page = SettingActivityTest.pick(s, s.generalMenuList, 1, "audioLanguagesFragment");
            assertEquals(2, page.items.size());
            SettingActivityTest.click(page.languageList, page.items.indexOf("German"));
            assertEquals("German", s.getSharedPreferences("AudioTrackPref", 0).getString("selectedTrackLanguage", ""));

            XExoPlayerM3UActivity live = openLive();
            Object[] chosen = (Object[]) live.trackSelectorHelper.parameters.overrides.get(1);
            assertEquals("de", ((nl2) chosen[0]).a(((TrackOverride) chosen[1]).groupIndex).r[0].q);
        } finally {
            AppConfig.isTv = false;
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void inGetModeTheGroupsRequestCarriesTheAccount() throws Exception {
        PortalServer portal = portal();
        try {
            AppConfig.portalType = "xtream";
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = AppConfig.activePlaylistName = "viewer";
            AppConfig.password = "pw9";
            SettingActivity s = SettingActivityTest.open();
            s.getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("USE_GET", true).commit();
            M3uLiveEditGroupsFragment page = liveGroupsPage(s, "fragmentM3uLiveEditGroups");
            assertEquals(0, page.requestMethod);
            Wait.until(5000, () -> page.loadFinished && page.allGroups.size() == 3);
            assertEquals("[Weather, Music, Cooking]", page.allGroups.toString());
        } finally {
            AppConfig.apiPath = "/player_api.php";
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aboutShowsTheVersionThatTheUpdateCheckSends() throws Exception {
        String[] asked = new String[1];
        com.sun.net.httpserver.HttpServer server = SettingActivityTest.serve(path -> {
            asked[0] = path;
            return "{}".getBytes();
        });
        try {
            AppConfig.updateUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/update";
            SettingActivity s = SettingActivityTest.open();
            s.mainMenuList.setSelection(2);
            ShadowLooper.idleMainLooper();
            AboutFragment about = (AboutFragment) s.getSupportFragmentManager().findFragmentByTag("fragmentAbout");
            assertEquals("1.0", ((TextView) about.getView().findViewById(R.id.version_name)).getText().toString());
            s.mainMenuList.setSelection(9);
            ShadowLooper.idleMainLooper();
            Wait.until(5000, () -> asked[0] != null);
            assertEquals("/update?app_version=1.0", asked[0]);
        } finally {
            Wait.settled();
            server.stop(0);
        }
    }

    @Test
    public void theSiteTheUpdateNamesOpensInTheWebView() throws Exception {
        String[] base = new String[1];
        com.sun.net.httpserver.HttpServer server = SettingActivityTest.serve(path -> ("{\"version_name\":\"2.4\",\"size\":\"9 MB\",\"url\":\""
                + base[0] + "/f2.apk\",\"website\":\"" + base[0] + "/news.html\"}").getBytes());
        try {
            base[0] = "http://127.0.0.1:" + server.getAddress().getPort();
            AppConfig.updateUrl = base[0] + "/update";
            SettingActivity s = SettingActivityTest.open();
            s.mainMenuList.setSelection(9);
            ShadowLooper.idleMainLooper();
            UpdateActivity page = (UpdateActivity) s.getSupportFragmentManager().findFragmentByTag("fragmentUpdate");
            Wait.until(5000, () -> page.websiteUrlText.getText().length() > 0);
            page.websiteUrlText.performClick();
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals(base[0] + "/news.html", shadowOf(web.webView).getLastLoadedUrl());
        } finally {
            Wait.settled();
            server.stop(0);
        }
    }
}
