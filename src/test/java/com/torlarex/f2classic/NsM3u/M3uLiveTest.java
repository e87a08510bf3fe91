package com.torlarex.f2classic.NsM3u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.poovam.pinedittextfield.SquarePinField;
import com.torlarex.f2classic.Catalogue;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Wait;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.ChannelCategory;
import app.core.ChannelItem;
import app.core.DispatchHolder;
import app.core.FocusDelayRunnable;
import app.core.StalkerPortal;
import app.core.StreamItem;
import portal.PortalServer;

/** Live TV of an M3U playlist, from the home menu's live entry to the classic player. */
@RunWith(RobolectricTestRunner.class)
public class M3uLiveTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConstants.portalType = "m3u";
        AppConfig.isPlaylistLoaded = false;
        AppData.liveChannels.clear();
        AppData.categories.clear();
        AppData.categoryNames.clear();
        ChannelCategory.byId.clear();
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    static String playing(M3uClassicTvPlayerActivity live) {
        if (live.exoPlayer == null || live.exoPlayer.source == null) return "";
        return ((StreamItem) ((HlsMediaSource) live.exoPlayer.source).mediaItem).uri.toString();
    }

    /** Loads the playlist on the home screen as a picked playlist portal does, then opens Live TV. */
    static HomeActivity loadPlaylist() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StalkerPortal playlist = new StalkerPortal();
        playlist.type = "zzzIsNotStalzzzPlaylistZzz";
        playlist.url = AppConfig.serverUrl + "/get.php?username=demo&password=demo&type=m3u_plus&output=m3u8";
        new FocusDelayRunnable(12, home, playlist).run();
        Wait.until(5000, () -> AppConfig.isPlaylistLoaded);
        return home;
    }

    static M3uClassicTvPlayerActivity openLive() throws Exception {
        HomeActivity home = loadPlaylist();

        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(M3uClassicTvPlayerActivity.class.getName(), intent.getComponent().getClassName());
        M3uClassicTvPlayerActivity live = Robolectric.buildActivity(M3uClassicTvPlayerActivity.class, intent).setup().get();
        Wait.until(2000, () -> live.channelList.getAdapter() != null);
        return live;
    }

    @Test
    public void liveEntryListsThePlaylistGroupsAndPlaysTheClickedChannel() throws Exception {
        M3uClassicTvPlayerActivity live = openLive();
        assertEquals("News", live.categoryList.getAdapter().getItem(1));
        assertEquals("News One", ((ChannelItem) live.channelList.getAdapter().getItem(0)).name);

        live.categoryList.performItemClick(null, 2, 0);
        live.channelList.performItemClick(null, 1, 0);
        Wait.until(6000, () -> playing(live).endsWith("/202.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/202.m3u8", playing(live));
    }

    @Test
    public void aRestartReopensTheLastChannel() throws Exception {
        M3uClassicTvPlayerActivity live = openLive();
        live.categoryList.performItemClick(null, 3, 0);
        live.channelList.performItemClick(null, 0, 0);
        live.finish();

        M3uClassicTvPlayerActivity again = openLive();
        assertEquals("Kids Land", again.currentChannel.name);
        Wait.until(6000, () -> playing(again).endsWith("/301.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/301.m3u8", playing(again));
    }

    @Test
    public void theNormalStyleListsTheGroupsAndPlaysTheClickedChannel() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("tvstyleis", "normalstyle").commit();
        HomeActivity home = loadPlaylist();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        M3uNormalTvPlayerActivity live = Robolectric.buildActivity(M3uNormalTvPlayerActivity.class, intent).setup().get();
        assertEquals("News One", ((ChannelItem) live.channelList.getAdapter().getItem(0)).name);

        live.categoryListView.performItemClick(null, 2, 0);
        live.channelList.performItemClick(null, 1, 0);
        assertEquals("Racing Plus", live.channelNameView.getText().toString());
        Wait.until(3000, () -> live.player != null && live.player.source != null);
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/202.m3u8", ((StreamItem) ((HlsMediaSource) live.player.source).mediaItem).uri.toString());
    }

    @Test
    public void thePremiumStylePlaysTheClickedChannel() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("tvstyleis", "premiumstyle").commit();
        HomeActivity home = loadPlaylist();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        M3uPremiumTvPlayerActivity live = Robolectric.buildActivity(M3uPremiumTvPlayerActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        live.categoryListView.performItemClick(null, 3, 0);
        live.channelList.performItemClick(null, 0, 0);
        assertEquals("Kids Land", live.channelNameView.getText().toString());
        Wait.until(3000, () -> live.player != null && live.player.source != null);
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/301.m3u8", ((StreamItem) ((HlsMediaSource) live.player.source).mediaItem).uri.toString());
    }

    @Test
    public void longPressAddsAFavouriteThatMyCollectionShowsAfterARestart() throws Exception {
        M3uClassicTvPlayerActivity live = openLive();
        live.channelList.setSelection(1);
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 1, 0);
        assertEquals(live.getString(R.string.added_to_favourites), ShadowToast.getTextOfLatestToast());
        live.finish();

        M3uClassicTvPlayerActivity again = openLive();
        again.categoryList.performItemClick(null, 0, 0);
        assertEquals(1, again.channelList.getAdapter().getCount());
        assertEquals("News Two", ((ChannelItem) again.channelList.getAdapter().getItem(0)).name);
    }

    @Test
    public void adultGroupOpensOnlyWithTheRightPin() throws Exception {
        portal = Catalogue.restart(portal, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "category|live|4|Adult XXX\nchannel|401|4|6|Late Show|0|Night:After dark\n");
        M3uClassicTvPlayerActivity live = openLive();

        live.categoryList.performItemClick(null, live.categoryNames.indexOf("Adult XXX"), 0);
        assertEquals(0, live.channelList.getAdapter().getCount());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.setText("1234");
        assertEquals(live.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        Wait.until(1000, () -> false);
        pin.setText(AppConfig.parentalPin);
        assertEquals("Late Show", ((ChannelItem) live.channelList.getAdapter().getItem(0)).name);
    }

    @Test
    public void fullScreenZapsWithUpDown() throws Exception {
        M3uClassicTvPlayerActivity live = openLive();
        Wait.until(6000, () -> playing(live).endsWith("/101.m3u8"));
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(View.VISIBLE, live.channelInfoLayout.getVisibility());
        Wait.until(6000, () -> playing(live).endsWith("/102.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/102.m3u8", playing(live));
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Wait.until(6000, () -> playing(live).endsWith("/101.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/101.m3u8", playing(live));
    }

    /** The playlist with an adult group, opened in the given player style. */
    <T extends android.app.Activity> T openAdultStyle(String style, Class<T> screen) throws Exception {
        return openStyle(style, screen, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "category|live|4|Adult XXX\nchannel|401|4|6|Late Show|0|Night:After dark\n");
    }

    /** The playlist of a catalogue's text, opened in the given player style. */
    <T extends android.app.Activity> T openStyle(String style, Class<T> screen, String text) throws Exception {
        portal = Catalogue.restart(portal, text);
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("tvstyleis", style).commit();
        HomeActivity home = loadPlaylist();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        return Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theNormalStyleOpensAnAdultGroupOnlyWithTheRightPin() throws Exception {
        M3uNormalTvPlayerActivity live = openAdultStyle("normalstyle", M3uNormalTvPlayerActivity.class);
        live.categoryListView.performItemClick(null, live.categoryNames.indexOf("Adult XXX"), 0);
        assertEquals(0, live.channelList.getAdapter().getCount());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.setText("1234");
        assertEquals(live.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        pin.setText(AppConfig.parentalPin);
        assertEquals("Late Show", ((ChannelItem) live.channelList.getAdapter().getItem(0)).name);
    }

    @Test
    public void thePremiumStyleOpensAnAdultGroupOnlyWithTheRightPin() throws Exception {
        M3uPremiumTvPlayerActivity live = openAdultStyle("premiumstyle", M3uPremiumTvPlayerActivity.class);
        live.categoryListView.performItemClick(null, live.categoryNames.indexOf("Adult XXX"), 0);
        assertEquals(0, live.channelList.getAdapter().getCount());
        ((SquarePinField) ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField)).setText(AppConfig.parentalPin);
        assertEquals("Late Show", ((ChannelItem) live.channelList.getAdapter().getItem(0)).name);
    }

    @Test
    public void rightInFullScreenOpensTheMultiscreenWhereAPickedChannelPlays() throws Exception {
        portal = Catalogue.restart(portal, "xtream|demo|demo|Active|\ncategory|live|8|Music\n"
                + "channel|181|8|1|Hits TV|0|Top Ten:The charts\nchannel|182|8|2|Jazz TV|0|Live Set:A concert\n");
        M3uClassicTvPlayerActivity live = openLive();
        Wait.until(6000, () -> playing(live).endsWith("/181.m3u8"));
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        M3uNsMultiscreenActivity screen = Robolectric.buildActivity(M3uNsMultiscreenActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        assertEquals(2, screen.channelList.getAdapter().getCount());

        screen.channelList.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/182.m3u8", ((StreamItem) screen.firstPlayer.source).uri.toString());
    }

    /** Two groups of its own: Local (three channels) and Music. */
    static final String OWN_CATALOGUE = "xtream|demo|demo|Active|\ncategory|live|7|Local\ncategory|live|8|Music\n"
            + "channel|571|7|1|City Info|0|Traffic:Roads today\nchannel|572|7|2|Harbour TV|0|Ships:Boats in port\n"
            + "channel|573|7|3|Market Watch|0|Prices:Today\nchannel|681|8|4|Hits TV|0|Charts:Top songs\n";

    /**
     * Plays the second channel of Local and clicks it again for full screen (the lists hidden), zaps
     * up and down, and leaves full screen with back.
     */
    static void zapInFullScreen(android.app.Activity live, android.widget.ListView channels, View lists, java.util.function.Supplier<app.core.MediaPlayerWrapper> player) throws Exception {
        java.util.function.Supplier<String> playing = () -> player.get() == null || player.get().source == null ? ""
                : ((StreamItem) ((HlsMediaSource) player.get().source).mediaItem).uri.toString();
        channels.performItemClick(null, 1, 0);
        Wait.until(6000, () -> playing.get().endsWith("/572.m3u8"));
        channels.performItemClick(null, 1, 0);
        assertEquals(View.GONE, lists.getVisibility());
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        Wait.until(6000, () -> playing.get().endsWith("/573.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/573.m3u8", playing.get());
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        Wait.until(6000, () -> playing.get().endsWith("/572.m3u8"));
        assertEquals(AppConfig.serverUrl + "/live/demo/demo/572.m3u8", playing.get());

        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, lists.getVisibility());
        assertFalse(live.isFinishing());
    }

    @Test
    public void theNormalStyleZapsInFullScreenAndBackLeavesIt() throws Exception {
        M3uNormalTvPlayerActivity live = openStyle("normalstyle", M3uNormalTvPlayerActivity.class, OWN_CATALOGUE);
        View lists = (View) live.categoryListView.getParent();
        zapInFullScreen(live, live.channelList, lists, () -> live.player);
        // A click on the video goes to full screen too.
        live.playerView.performClick();
        assertEquals(View.GONE, lists.getVisibility());
    }

    @Test
    public void thePremiumStyleZapsInFullScreenAndBackLeavesIt() throws Exception {
        M3uPremiumTvPlayerActivity live = openStyle("premiumstyle", M3uPremiumTvPlayerActivity.class, OWN_CATALOGUE);
        zapInFullScreen(live, live.channelList, live.channelListPanel, () -> live.player);
    }
}
