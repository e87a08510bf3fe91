package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.poovam.pinedittextfield.SquarePinField;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.Channel3;
import app.core.LinkResolver;
import app.core.GenericPortal;
import app.core.StreamItem;
import portal.PortalServer;

/** Live TV of a Stalker (MAC) portal, from the home menu's live entry to the player. */
@RunWith(RobolectricTestRunner.class)
public class StalkerLiveTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConstants.portalType = "stalker";
        ActivePortals.portalUrl = AppConfig.serverUrl + "/stalker_portal/c/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.portal = new GenericPortal();
        ActivePortals.token = null;
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    static String playing(XExoPlayerActivity live) {
        if (live.exoPlayer == null || live.exoPlayer.source == null) return "";
        return ((StreamItem) ((HlsMediaSource) live.exoPlayer.source).mediaItem).uri.toString();
    }

    /**
     * The picked channel's link as the portal creates it (LinkResolver 3), handed to the player as
     * TaskRunnable 20 does only once the licence is accepted: behind the check the test does that step.
     */
    static String play(XExoPlayerActivity live) {
        LinkResolver resolver = new LinkResolver(live, live, live.currentChannel.streamUrl, live.currentChannel, 3);
        resolver.run();
        live.preparePlayback((String) resolver.response);
        return playing(live);
    }

    /** The Stalker player with the intent the home menu's gated Live TV entry builds (openStalkerLiveTv). */
    static XExoPlayerActivity openLive() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XExoPlayerActivity.class);
        XExoPlayerActivity live = Robolectric.buildActivity(XExoPlayerActivity.class, intent).setup().get();
        Wait.until(5000, () -> live.channelListView.getAdapter() != null);
        return live;
    }

    @Test
    public void liveEntryListsThePortalGenresAndPlaysTheClickedChannel() throws Exception {
        XExoPlayerActivity live = openLive();
        assertEquals("News", live.categoryList.getAdapter().getItem(2));
        assertEquals("News One", ((Channel3) live.channelListView.getAdapter().getItem(0)).name);

        live.categoryList.performItemClick(live.categoryList.getAdapter().getView(3, null, live.categoryList), 3, 0);
        Wait.until(3000, () -> live.channelListView.getAdapter() != null && live.channelListView.getAdapter().getCount() == 2);
        live.channelListView.performItemClick(null, 1, 0);
        Wait.tenths(10);
        assertEquals("", playing(live));
        assertEquals(AppConfig.serverUrl + "/play/live/202.ts", play(live));
    }

    @Test
    public void longPressAddsAFavouriteThatMyCollectionLists() throws Exception {
        XExoPlayerActivity live = openLive();
        live.channelListView.setSelection(1);
        live.channelListView.getOnItemLongClickListener().onItemLongClick(live.channelListView, null, 1, 0);
        assertEquals(live.getString(R.string.added_to_favourites), ShadowToast.getTextOfLatestToast());

        live.categoryList.performItemClick(live.categoryList.getAdapter().getView(0, null, live.categoryList), 0, 0);
        assertEquals(1, live.channelListView.getAdapter().getCount());
        assertEquals("News Two", ((Channel3) live.channelListView.getAdapter().getItem(0)).name);
    }

    @Test
    public void fullScreenZapsWithUpAndDown() throws Exception {
        XExoPlayerActivity live = openLive();
        // The first channel, picked when the screen opened, plays; a click on it goes full screen.
        assertTrue(play(live).endsWith("/101.ts"));
        Wait.until(3000, () -> live.exoPlayer.getState() == 3);
        live.channelListView.performItemClick(null, 0, 0);
        assertEquals(View.GONE, live.listPanel.getVisibility());

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals("News Two", live.channelNameView.getText().toString());
        assertTrue(play(live).endsWith("/102.ts"));
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals(AppConfig.serverUrl + "/play/live/101.ts", play(live));

        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, live.listPanel.getVisibility());
    }

    @Test
    public void anAdultGenreOpensOnlyWithTheRightPin() throws Exception {
        portal = Catalogue.restart(portal, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "category|live|4|Adult XXX\nchannel|401|4|6|Late Show|0|Night:After dark\n");
        ActivePortals.portalUrl = AppConfig.serverUrl + "/stalker_portal/c/";
        XExoPlayerActivity live = openLive();
        live.categoryList.performItemClick(live.categoryList.getAdapter().getView(2, null, live.categoryList), 2, 0);
        live.categoryList.performItemClick(live.categoryList.getAdapter().getView(5, null, live.categoryList), 5, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.setText("1234");
        assertEquals(live.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        pin.setText(AppConfig.parentalPin);
        Wait.until(3000, () -> live.channelListView.getAdapter().getCount() == 1);
        assertEquals("Late Show", ((Channel3) live.channelListView.getAdapter().getItem(0)).name);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBannerShowsNowAndNextFromTheShortEpg() throws Exception {
        XExoPlayerActivity live = openLive();
        Wait.until(3000, () -> live.nextTitleView.getText().length() > 0);
        // News One repeats its three programmes hour by hour (catalogue.txt).
        String[] titles = {"Morning News", "World Report", "Business Hour"};
        long hour = System.currentTimeMillis() / 3600000L;
        assertEquals(titles[(int) (hour % 3)], live.topTitleView.getText().toString());
        assertEquals(titles[(int) ((hour + 1) % 3)], live.nextTitleView.getText().toString());
        assertEquals(4, live.shortEpgItems.size());
        // Both bars show the share of the hour-long programme that has run in whole minutes, as the
        // screen's "HH:mm" clock counts them: of this minute, or of the one before when the minute,
        // or with it the hour, has turned since the banner's refresh.
        int minute = (int) (System.currentTimeMillis() % 3600000L / 60000L);
        int progress = live.progressBar.getProgress();
        assertTrue(progress + " of 100 at minute " + minute, progress == minute * 100 / 60 || progress == (minute + 59) % 60 * 100 / 60);
        assertEquals(progress, live.progressBar2.getProgress());
    }

    /** Live TV on a catalogue of two genres and three channels of its own. */
    XExoPlayerActivity openOwnCatalogue() throws Exception {
        portal = Catalogue.restart(portal, "mac|00:1A:79:00:00:01||\ncategory|live|7|Local\ncategory|live|8|Music\n"
                + "channel|571|7|1|City Info|2|Traffic:Roads today;Weather:Rain or sun\n"
                + "channel|572|7|2|Harbour TV|0|Ships:Boats in port\nchannel|681|8|3|Hits TV|0|Charts:Top songs\n");
        ActivePortals.portalUrl = AppConfig.serverUrl + "/stalker_portal/c/";
        return openLive();
    }

    /** Plays row i of the channel list and, once it plays, clicks it again for full screen. */
    static void fullScreen(XExoPlayerActivity live, int i) throws Exception {
        live.channelListView.performItemClick(null, i, 0);
        play(live);
        Wait.until(3000, () -> live.exoPlayer.getState() == 3);
        live.channelListView.performItemClick(null, i, 0);
        assertTrue(live.fullscreen);
    }

    /** Right in full screen opens the action menu; its entry at position runs. */
    static void actionMenu(XExoPlayerActivity live, int position) {
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        XtreamLiveTest.row(((app.core.ConfirmDialog) live.actionDialog).menuList, position).performClick();
    }

    @Test
    public void actionMenuRecallsTheChannelsWatched() throws Exception {
        XExoPlayerActivity live = openOwnCatalogue();
        fullScreen(live, 2);

        actionMenu(live, 1);
        assertFalse(live.actionDialog.isShowing());
        androidx.leanback.widget.HorizontalGridView recall = live.recallDialog.findViewById(R.id.recall_hor_grid_view);
        assertEquals(2, recall.getAdapter().getItemCount());
        assertEquals("Hits TV", ((app.core.ItemListState.CardHolder) recall.getChildViewHolder(XtreamLiveTest.row(recall, 0))).name.getText().toString());
        XtreamLiveTest.row(recall, 1).performClick();
        assertFalse(live.recallDialog.isShowing());
        assertEquals("City Info", live.channelNameView.getText().toString());
        assertEquals(AppConfig.serverUrl + "/play/live/571.ts", play(live));
    }

    @Test
    public void actionMenuTimeshiftOpensOnlyForAChannelWithCatchUp() throws Exception {
        XExoPlayerActivity live = openOwnCatalogue();
        fullScreen(live, 1);
        actionMenu(live, 5);
        assertEquals(live.getString(R.string.not_available), ShadowToast.getTextOfLatestToast());

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("City Info", live.channelNameView.getText().toString());
        actionMenu(live, 5);
        Intent timeshift = shadowOf(live).getNextStartedActivity();
        assertEquals(LiveTimeshiftStalkerActivity.class.getName(), timeshift.getComponent().getClassName());
        assertEquals(571, timeshift.getIntExtra("chid", 0));
        assertEquals(48, timeshift.getIntExtra("chArchiveDuration", 0));
        assertFalse(live.actionDialog.isShowing());
    }
}
