package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AboutFragment;
import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.LiveEditGroupsFragment;
import app.core.M3uLiveEditGroupsFragment;
import app.core.M3uPlaylistFragment;
import app.core.M3uServersFragment;
import app.core.PortalDatabase;
import app.core.ServerDatabase;
import app.core.ServersFragment;
import portal.PortalServer;

/** The settings' portal forms and pages, tried as a user would, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFormsTest {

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

    @Test
    public void theStalkerGroupsPageListsTheGenresRightAfterConnecting() throws Exception {
        PortalServer portal = portal();
        try {
            PortalDatabase.instance = null;
            SettingActivity s = SettingActivityTest.open();
            ServersFragment form = (ServersFragment) s.getSupportFragmentManager().findFragmentByTag("ServersFragment");
            form.nameInput.setText("Den portal");
            form.addressInput.setText("http://127.0.0.1:" + portal.port() + "/stalker_portal/c/");
            form.saveButton.performClick();
            ListView list = (ListView) form.serverList;
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.connect_btn).performClick();

            SettingActivity again = SettingActivityTest.open();
            again.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            LiveEditGroupsFragment page = SettingActivityTest.pick(again, again.editGroupsMenuList, 0, "fragmentLiveEditGroups");
            Wait.until(5000, () -> page.groupNames.size() == 4);
            assertEquals("[All, Weather, Music, Cooking]", page.groupNames.toString());
        } finally {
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
            s.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            M3uLiveEditGroupsFragment page = SettingActivityTest.pick(s, s.editGroupsMenuList, 0, "fragmentM3uLiveEditGroups");
            assertEquals(0, page.requestMethod);
            Wait.until(5000, () -> page.loadFinished && page.allGroups.size() == 3);
            assertEquals("[Weather, Music, Cooking]", page.allGroups.toString());
        } finally {
            AppConfig.apiPath = "/player_api.php";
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
            server.stop(0);
        }
    }
}
