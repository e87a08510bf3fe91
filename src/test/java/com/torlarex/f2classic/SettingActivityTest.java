package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.polyak.iconswitch.IconSwitch;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppForceMovieStyleFragment;
import app.core.PlaybackController;
import app.core.BannerTimeFragment;
import app.core.GeneralUtilitiesFragment;
import app.core.LiveEpgOffsetFragment;
import app.core.LivePlayerRetryTimeFragment;
import app.core.QuickUtilitiesFragment;
import app.core.SwitchSide;
import app.core.ThemesCarouselFragment;
import app.core.ThreshHoldFragment;
import app.core.AppData;
import app.core.CategoryStore;
import app.core.M3uLiveEditGroupsFragment;
import app.core.M3uSeriesEditGroupsFragment;
import app.core.SeriesCategory;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;
import app.core.M3uPlaylistUploadFragment;
import app.core.ParentalControlFragment;
import app.core.SubtitleLanguageFragment;
import portal.LicenceServer;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** Waits until the work that the screens started has ended, so that no late result reaches the next test. */
    @After
    public void settle() throws InterruptedException {
        Wait.settled();
    }

    static SettingActivity open() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Picks entry p of a settings menu through the listener the screen registers and lets the page load. */
    static <T> T pick(SettingActivity s, ListView menu, int p, String tag) {
        menu.setSelection(p);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return (T) s.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void right(SettingActivity s, ListView menu) {
        menu.requestFocus();
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    /** A local answer for the app's outside services: path → body of answer(path). */
    static com.sun.net.httpserver.HttpServer serve(java.util.function.Function<String, byte[]> answer) throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.apply(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void homeSettingsEntryOpensPagesTheKeyListenerFinds() throws Exception {
        LicenceServer licence = LicenceServer.start(0);
        try {
            AppConfig.panelUrl = "http://127.0.0.1:" + licence.port();
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.playbackController.selectItem(5);
            Intent intent = shadowOf(home).getNextStartedActivity();
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

            // Connection entry 5: the upload page; Right on the main menu runs its deferred task.
            assertTrue(pick(s, s.connectionMenuList, 5, "M3uPlaylistUploadFragment") instanceof M3uPlaylistUploadFragment);
            right(s, s.mainMenuList);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertTrue(s.connectionMenuList.hasFocus());

            // General: Right on the main menu blocks the shown page's list until focus has moved.
            s.mainMenuList.setSelection(10);
            ShadowLooper.idleMainLooper();
            SubtitleLanguageFragment page = pick(s, s.generalMenuList, 2, "subtitleLanguagesFragment");
            right(s, s.mainMenuList);
            assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, page.languageList.getDescendantFocusability());
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertFalse(page.languageList.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } finally {
            Wait.settled();
            licence.stop();
        }
    }

    @Test
    public void parentalPinIsStoredAndUsedByThePinChecks() {
        SettingActivity s = open();
        s.mainMenuList.getOnItemSelectedListener().onItemSelected(s.mainMenuList, null, 6, 6);
        ShadowLooper.idleMainLooper();
        ParentalControlFragment page = (ParentalControlFragment) s.getSupportFragmentManager().findFragmentByTag("FragmentParentalControl");
        page.pinInput.setText("4321");
        page.confirmPinInput.setText("4312");
        page.saveButton.performClick();
        assertEquals(s.getString(R.string.pins_do_not_match), ShadowToast.getTextOfLatestToast());

        page.confirmPinInput.setText("4321");
        page.saveButton.performClick();
        assertEquals("4321", s.getSharedPreferences("apppasscodepref", 0).getString("apppasscodeis", ""));
        // The next start reads it back for the PIN checks.
        AppConfig.parentalPin = "0000";
        Robolectric.buildActivity(HomeActivity.class).create();
        assertEquals("4321", AppConfig.parentalPin);
    }

    @Test
    public void clearCacheEmptiesTheCacheAndFiles() throws Exception {
        SettingActivity s = open();
        File cached = new File(s.getCacheDir(), "img");
        File saved = new File(s.getFilesDir(), "list.json");
        assertTrue(cached.createNewFile() && saved.createNewFile());
        s.mainMenuList.getOnItemSelectedListener().onItemSelected(s.mainMenuList, null, 10, 10);
        app.core.DeleteCacheFragment page = pick(s, s.generalMenuList, 10, "fragmentDeleteCache");
        page.clearButton.performClick();
        assertFalse(cached.exists());
        assertFalse(saved.exists());
        assertEquals(s.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        s.openOrCreateDatabase("StalkerRecallDB100", 0, null).close();
        app.core.ClearHistoryFragment history = pick(s, s.generalMenuList, 12, "FragmentClearHistory");
        history.clearButton.performClick();
        assertFalse(java.util.Arrays.asList(s.databaseList()).contains("StalkerRecallDB100"));
    }

    @Test
    public void hiddenSeriesGroupIsLeftOutOfTheSeriesScreen() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.portalType = "xtream";
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = AppConfig.password = AppConfig.activePlaylistName = "demo";
            SettingActivity s = open();
            s.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            M3uSeriesEditGroupsFragment page = pick(s, s.editGroupsMenuList, 2, "fragmentM3uSeriesEditGroups");
            Wait.until(5000, () -> page.seriesList.getChildCount() == 3);
            for (int i = 0; i < 3; i++) {
                View row = page.seriesList.getChildAt(i);
                if (((TextView) row.findViewById(R.id.cat_name)).getText().toString().equals("Drama")) {
                    row.performClick();
                }
            }
            CategoryStore hidden = new CategoryStore(s, 1);
            Wait.until(5000, () -> hidden.readTable("seriesptable").contains("demoDrama"));
            assertEquals("[demoDrama]", hidden.readTable("seriesptable").toString());

            AppData.entries.clear();
            Robolectric.buildActivity(SeriesMobileActivity.class).setup();
            Wait.until(5000, () -> !AppData.entries.isEmpty());
            assertEquals(1, AppData.entries.size());
            assertEquals("Documentary", ((SeriesCategory) AppData.entries.get(0)).name);

            // Reset groups shows every group again.
            page.resetGroupsButton.performClick();
            Wait.until(5000, () -> hidden.readTable("seriesptable").isEmpty());
            assertTrue(hidden.readTable("seriesptable").isEmpty());
            // The reset shows the live groups page again; its answer arrives before the portal stops.
            Wait.until(5000, () -> s.getSupportFragmentManager().findFragmentById(R.id.settings_frame_container) instanceof M3uLiveEditGroupsFragment
                    && ((M3uLiveEditGroupsFragment) s.getSupportFragmentManager().findFragmentById(R.id.settings_frame_container)).loadFinished);
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void hiddenLiveGroupIsLeftOutOfTheLiveScreen() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.portalType = AppConstants.portalType = "xtream";
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = AppConfig.password = AppConfig.activePlaylistName = "demo";
            AppConfig.isPlaylistLoaded = false;
            AppData.channelGroups.clear();
            app.core.Channel2.channels.clear();
            SettingActivity s = open();
            s.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            M3uLiveEditGroupsFragment page = pick(s, s.editGroupsMenuList, 0, "fragmentM3uLiveEditGroups");
            Wait.until(5000, () -> page.loadFinished && page.liveEditList.getChildCount() == 3);
            page.liveEditList.getChildAt(1).performClick();
            CategoryStore hidden = new CategoryStore(s, 1);
            Wait.until(5000, () -> !hidden.readTable("catptable").isEmpty());
            // Sports is category 2 of the account: the live screens read it by the playlist name and id.
            assertEquals("[demo2]", hidden.readTable("catptable").toString());

            // Home → Live TV: the groups the live screen lists come without it.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            new app.core.DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
            Wait.until(5000, () -> shadowOf(home).peekNextStartedActivity() != null);
            StringBuilder names = new StringBuilder();
            for (Object group : AppData.channelGroups) {
                names.append(((app.core.ChannelGroup) group).name).append(' ');
            }
            assertEquals("News Kids ", names.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aLiveGroupMovedOnThePageKeepsItsPlaceOnTheLiveScreen() throws Exception {
        // The live screen's portal and settings, as the live tests have them.
        XtreamLiveTest liveSetup = new XtreamLiveTest();
        liveSetup.startPortal();
        try {
            AppConfig.portalType = "xtream";
            AppConfig.activePlaylistName = "demo";
            SettingActivity s = open();
            s.getSharedPreferences("Rearrange_F2_Pref", 0).edit().clear().commit();
            s.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            M3uLiveEditGroupsFragment page = pick(s, s.editGroupsMenuList, 0, "fragmentM3uLiveEditGroups");
            Wait.until(5000, () -> page.loadFinished && page.liveEditList.getChildCount() == 3);
            // Long press on Kids, up once, then a click ends rearranging.
            page.liveEditList.getChildAt(2).requestFocus();
            page.liveEditList.getChildAt(2).performLongClick();
            page.liveEditList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            ShadowLooper.idleMainLooper();
            page.liveEditList.getChildAt(1).performClick();
            Wait.until(5000, () -> page.loadFinished);
            assertEquals("[News, Kids, Sports]", page.allGroups.toString());

            XExoPlayerM3UActivity live = XtreamLiveTest.openLive();
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < live.categoryList.getAdapter().getCount(); i++) {
                names.append(live.categoryList.getAdapter().getItem(i)).append(' ');
            }
            assertEquals("News Kids Sports ", names.toString());
        } finally {
            liveSetup.stopPortal();
        }
    }

    @Test
    public void aLongPressOnAMoviesGroupStartsRearrangingWithoutHidingIt() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = AppConfig.password = AppConfig.activePlaylistName = "demo";
            SettingActivity s = open();
            s.getSharedPreferences("Rearrange_F2_Pref", 0).edit().clear().commit();
            s.mainMenuList.setSelection(1);
            ShadowLooper.idleMainLooper();
            app.core.M3uMovieGroupsFragment page = pick(s, s.editGroupsMenuList, 1, "fragmentM3uMoviesEditGroups");
            Wait.until(5000, () -> page.interactive && page.movieList.getChildCount() > 1);
            page.movieList.getChildAt(1).performLongClick();
            ShadowLooper.idleMainLooper();
            assertTrue(page.movieList.reArrangeMode);
            assertTrue(s.getSharedPreferences("Rearrange_F2_Pref", 0).getBoolean("demom3u_movies", false));
            assertTrue(new CategoryStore(s, 1).readTable("movieptable").isEmpty());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void accountPageShowsTheRefusedState() throws Exception {
        SettingActivity s = open();
        s.mainMenuList.setSelection(8);
        ShadowLooper.idleMainLooper();
        app.core.AccountInfoFragment page = (app.core.AccountInfoFragment) s.getSupportFragmentManager().findFragmentByTag("fragmentAccountInfo");
        Wait.until(5000, () -> page.statusText.getText().length() > 0);
        assertEquals(s.getString(R.string.no_information), page.statusText.getText().toString());
        assertFalse(page.loaded);
    }

    @Test
    public void updatePageOffersTheNewVersionAndDownloadsIt() throws Exception {
        String[] base = new String[1];
        com.sun.net.httpserver.HttpServer server = serve(path -> (path.startsWith("/update?app_version=")
                ? "{\"version_name\":\"9.9\",\"size\":\"3 B\",\"url\":\"" + base[0] + "/app.apk\"}" : "apk").getBytes());
        try {
            base[0] = "http://127.0.0.1:" + server.getAddress().getPort();
            AppConfig.updateUrl = base[0] + "/update";
            SettingActivity s = open();
            s.mainMenuList.setSelection(9);
            ShadowLooper.idleMainLooper();
            app.core.UpdateActivity page = (app.core.UpdateActivity) s.getSupportFragmentManager().findFragmentByTag("fragmentUpdate");
            Wait.until(5000, () -> page.updateVersionNameText.getText().length() > 0);
            assertEquals("9.9", page.updateVersionNameText.getText().toString());
            assertEquals(View.VISIBLE, page.downloadLayout.getVisibility());
            // The download is saved; the host can't install, so the install stops at the unknown-sources setting.
            page.downloadButton.performClick();
            Wait.until(5000, () -> shadowOf(s).peekNextStartedActivityForResult() != null);
            assertEquals(3, new File(page.downloadDirectory + "app.apk").length());
            org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(s).getNextStartedActivityForResult();
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.intent.getAction());
            // Back from the setting without the permission, the user stays on the update page.
            shadowOf(s).receiveResult(settings.intent, android.app.Activity.RESULT_CANCELED, null);
            assertEquals(null, shadowOf(s).getNextStartedActivityForResult());
        } finally {
            Wait.settled();
            server.stop(0);
        }
    }

    @Test
    public void networkPageShowsStatusAndPublicAddress() throws Exception {
        com.sun.net.httpserver.HttpServer server = serve(path -> (path.startsWith("/json/10.0.0.7?")
                ? "{\"status\":\"success\",\"isp\":\"Local ISP\",\"proxy\":false}" : "{\"ip\":\"10.0.0.7\"}").getBytes());
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AppConfig.ipv4Url = AppConfig.ipv6Url = base + "/";
            AppConfig.ipDetailsUrl = base + "/json/";
            SettingActivity s = open();
            app.core.NetworkSettingsFragment page = pick(s, s.connectionMenuList, 8, "FragmentNetworkSettings");
            Wait.until(5000, () -> page.ispText.getText().toString().equals("Local ISP"));
            assertEquals(s.getString(R.string.connected_text), page.statusText.getText().toString());
            assertEquals("10.0.0.7", page.ipText.getText().toString());
            assertEquals("Local ISP", page.ispText.getText().toString());
        } finally {
            Wait.settled();
            server.stop(0);
        }
    }

    @Test
    public void getAndUtf8SwitchesAreReadByThePortalRequests() {
        AppConfig.portalType = "xtream";
        SettingActivity s = open();
        s.mainMenuList.setSelection(10);
        ShadowLooper.idleMainLooper();
        QuickUtilitiesFragment quick = pick(s, s.generalMenuList, 8, "fragmentQuickUtilities");
        for (int row = 12; row <= 13; row++) {
            quick.optionList.scrollToPosition(row);
            ShadowLooper.idleMainLooper();
            click(quick.optionList, row);
        }
        assertTrue(s.getSharedPreferences("Banner_Time_Pref", 0).getBoolean("USE_UTF_8_FORMAT", false));
        assertTrue(s.getSharedPreferences("Banner_Time_Pref", 0).getBoolean("USE_GET", false));
        s.mainMenuList.setSelection(1);
        ShadowLooper.idleMainLooper();
        M3uLiveEditGroupsFragment page = pick(s, s.editGroupsMenuList, 0, "fragmentM3uLiveEditGroups");
        assertEquals(0, page.requestMethod);
        assertTrue(page.useUtf8Format);
    }

    @Test
    public void qrCodePageShowsTheCode() throws Exception {
        SettingActivity s = open();
        app.core.QrCodeFragment page = pick(s, s.connectionMenuList, 1, "QRCodeFragment");
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) page.qrView).getDrawable()).getBitmap();
        assertEquals(400, code.getWidth());
        int[] pixels = new int[400 * 400];
        code.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        String text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(400, 400, pixels))),
                java.util.Collections.singletonMap(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertTrue(text.length() > 10);
        assertEquals(View.VISIBLE, page.contentLayout.getVisibility());
    }

    @Test
    public void playerOptionsAreReadByTheLivePlayer() throws Exception {
        SettingActivity s = open();
        s.getSharedPreferences("App_Tracks_Pref", 0).edit().putString("1", "eng").commit();
        s.mainMenuList.setSelection(10);
        ShadowLooper.idleMainLooper();
        SubtitleLanguageFragment subtitles = pick(s, s.generalMenuList, 2, "subtitleLanguagesFragment");
        click(subtitles.languageList, 1);
        BannerTimeFragment banner = pick(s, s.generalMenuList, 4, "fragmentBannerTime");
        click(banner.listView, 4);
        LivePlayerRetryTimeFragment retry = pick(s, s.generalMenuList, 5, "fragmentLivePlayerRetryTime");
        click(retry.optionList, 3);
        LiveEpgOffsetFragment epg = pick(s, s.generalMenuList, 6, "fragmentLiveEpgOffset");
        click(epg.offsetList, 3);
        ThreshHoldFragment threshold = pick(s, s.generalMenuList, 7, "fragmentThreshHold");
        click(threshold.optionList, 2);
        QuickUtilitiesFragment quick = pick(s, s.generalMenuList, 8, "fragmentQuickUtilities");
        click(quick.optionList, 0);
        GeneralUtilitiesFragment general = pick(s, s.generalMenuList, 9, "fragmentGeneralUtilities");
        click(general.optionList, 4);
        assertEquals(SwitchSide.RIGHT, ((IconSwitch) general.optionList.getChildAt(4).findViewById(R.id.switch_button)).getChecked());

        assertEquals("eng", s.getSharedPreferences("SubtitleTrackPref", 0).getString("selectedSubTitleLanguage", ""));
        assertTrue(s.getSharedPreferences("Banner_Time_Pref", 0).getBoolean("HW_DECODER_PLAYER", false));
        XExoPlayerM3UActivity player = Robolectric.buildActivity(XExoPlayerM3UActivity.class).create().get();
        assertEquals(5000, player.bannerTimeMs);
        assertEquals(360, player.retryTimeSeconds);
        assertEquals(100, player.epgTimeMs);
        assertTrue(player.isLiveVodEnabled);
        assertEquals(2000, player.thresholdMs);
    }

    @Test
    public void movieStyleChoosesTheMoviesScreen() {
        SettingActivity s = open();
        s.mainMenuList.setSelection(3);
        ShadowLooper.idleMainLooper();
        AppForceMovieStyleFragment page = pick(s, s.styleMenuList, 1, "fragmentAppForceIIMovieStyle");
        page.styleList.performItemClick(page.styleList.getChildAt(2), 2, 2);
        assertEquals("movie_seriespremiumstyle", s.getSharedPreferences("Preferences", 0).getString("movie_styleis", ""));

        AppConstants.serviceUrl = "http://127.0.0.1:1";
        new PlaybackController(s, null, null, null).openMovies(true);
        assertEquals(MoviesOneActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        AppConstants.serviceUrl = "";
    }

    @Test
    public void savedThemeIsTheLiveSectionTheme() {
        SettingActivity s = open();
        s.mainMenuList.setSelection(4);
        ShadowLooper.idleMainLooper();
        ThemesCarouselFragment page = (ThemesCarouselFragment) s.getSupportFragmentManager().findFragmentByTag("themesCarouselFragment");
        page.themeCarousel.setSelection(5);
        ShadowLooper.idleMainLooper();
        page.primaryButton.performClick();
        assertEquals("classic5", s.getSharedPreferences("classic_live_section_theme", 0).getString("selected_theme", ""));
    }
}
