package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.Channel2;
import app.core.ChannelGroup;
import portal.PortalServer;

/** Catch-up of a Stalker portal whose four channels keep 0 to 5 days of archive. */
@RunWith(RobolectricTestRunner.class)
public class CatchUpArchiveTest {
    static final String CATALOGUE = "mac|00:1A:79:00:00:07||\n"
            + "category|live|5|Cinema\ncategory|live|6|Music\n"
            + "channel|151|5|1|Film Four|5|Matinee:An old film;Late Film:A new film\n"
            + "channel|152|5|2|Film Plus|0|Shorts:Short films\n"
            + "channel|161|6|3|Hits TV|1|Top Ten:The charts\n"
            + "channel|162|6|4|Jazz TV|3|Live Set:A concert\n";
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        Path catalogue = Files.createTempFile("catalogue", ".txt");
        Files.write(catalogue, CATALOGUE.getBytes());
        portal = PortalServer.start(0, catalogue.toString());
        // As the Stalker portal form stores the portal and Connect leaves it: no session token yet.
        AppConfig.portalType = "stalker";
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/";
        ActivePortals.mac = "00:1A:79:00:00:07";
        ActivePortals.token = null;
        // Live groups and channels another portal's test may have left loaded.
        ChannelGroup.groups.clear();
        AppData.categoryKeys.clear();
        Channel2.channels.clear();
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
        AppConstants.isTv = false;
    }

    @Test
    public void theGridListsTheArchivedChannelsAndAChannelsListingsCoverItsArchiveDays() throws Exception {
        // The home menu's catch-up entry starts the grid with a plain intent.
        CUPSMwax43 cups = Robolectric.buildActivity(CUPSMwax43.class, new Intent()).setup().get();
        Wait.until(5000, () -> cups.sampleDataChannel.size() == 3);
        assertEquals(3, cups.sampleDataChannel.size());
        assertEquals("Cinema", cups.getCategoryNames().get(3));

        cups.channelGrid.setSelectedPosition(0);
        Wait.tenths(2);
        cups.channelGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listings = shadowOf(cups).getNextStartedActivity();
        assertEquals("151", listings.getStringExtra("chid"));

        EpgListingsActivity epg = Robolectric.buildActivity(EpgListingsActivity.class, listings).setup().get();
        Wait.until(5000, () -> epg.listingsView.getAdapter() != null);
        // The 5 archive days and today, 24 programmes a day.
        assertEquals(6 * 24, epg.listingsView.getAdapter().getCount());
    }

    @Test
    public void theCatchUpPlayerTakesTheSavedAudioLanguageAndItsTimeBarShowsTheControls() throws Exception {
        // The audio language the player options saved (ActionClickListener3 16).
        RuntimeEnvironment.getApplication().getSharedPreferences("AudioTrackPref", 0).edit().putString("selectedTrackLanguage", "de").apply();
        // As the listings open an archived programme of Film Four, two hours ago, on a portal whose archive is HLS.
        long pid = (System.currentTimeMillis() / 3600000 - 2) * 1000 + 151;
        Intent play = new Intent(RuntimeEnvironment.getApplication(), CatchupNewPlayerActivity.class)
                .putExtra("url", "http://127.0.0.1:" + portal.port() + "/play/archive/" + pid + ".m3u8").putExtra("name", "Matinee").putExtra("selProgramDuration", "60");
        CatchupNewPlayerActivity player = Robolectric.buildActivity(CatchupNewPlayerActivity.class, play).setup().get();
        Wait.until(5000, () -> player.audioTracks.size() == 2);
        assertEquals(2, player.audioTracks.size());
        assertEquals(1, player.selectedAudioTrack);
        assertTrue(player.trackSelector.parameters.overrides.containsKey(1));

        player.timeBar.requestFocus();
        assertTrue(player.controlsView.isShowing());
    }

    @Test
    public void theStalkerLiveScreensKeysOpenTheCatchUpChannelsAndTheGuide() throws Exception {
        // The home menu's live entry starts the Stalker live screen with a plain intent.
        XExoPlayerActivity live = Robolectric.buildActivity(XExoPlayerActivity.class, new Intent()).setup().get();
        Wait.until(5000, () -> live.channelListView.getAdapter() != null);
        StalkerLiveTest.fullScreen(live, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        CatchUpTvActivity catchUp = Robolectric.buildActivity(CatchUpTvActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        Wait.until(5000, () -> catchUp.channelGrid.getAdapter() != null);
        // Film Four, Hits TV and Jazz TV keep an archive.
        assertEquals(3, catchUp.channelGrid.getAdapter().getCount());

        live.onKeyDown(KeyEvent.KEYCODE_GUIDE, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_GUIDE));
        TvGuideActivity guide = Robolectric.buildActivity(TvGuideActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        Wait.until(5000, () -> guide.channelList.getAdapter() != null);
        assertEquals(4, guide.channelList.getAdapter().getCount());
    }

    @Test
    public void aTapOnTheLiveScreensShortEpgListsTheChannelsWeek() throws Exception {
        XExoPlayerActivity live = Robolectric.buildActivity(XExoPlayerActivity.class, new Intent()).setup().get();
        Wait.until(5000, () -> ((ListView) live.shortEpgView).getAdapter().getCount() > 0);
        ((ListView) live.shortEpgView).performItemClick(null, 0, 0);
        EPGOfWeekMobileActivity week = Robolectric.buildActivity(EPGOfWeekMobileActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        Wait.until(5000, () -> week.programList.getAdapter() != null);
        // The portal's week: 5 days back (its longest archive), today and 2 days ahead; today is listed.
        assertEquals(8, week.dayList.getAdapter().getCount());
        assertEquals(24, week.programList.getAdapter().getCount());
        assertTrue(((String) week.programList.getAdapter().getItem(12)).startsWith("12:00 - 13:00  "));
    }

    @Test
    public void theSearchFieldOpensTheKeyboardWhoseKeysFindAChannel() throws Exception {
        CUPSMwax43 cups = Robolectric.buildActivity(CUPSMwax43.class, new Intent()).setup().get();
        Wait.until(5000, () -> cups.sampleDataChannel.size() == 3);
        // Up from the grid's top row enables the search field; OK on it opens the keyboard.
        cups.channelGrid.setSelectedPosition(0);
        Wait.tenths(2);
        cups.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        cups.searchEdit.performClick();
        assertTrue(cups.keyboardDialog.isShowing());
        View keyboard = cups.keyboardDialog.findViewById(R.id.accept_layout).getRootView();
        for (String key : new String[] {"j", "a", "z"}) typeKey(keyboard, key);
        assertEquals(1, cups.sampleDataChannel.size());
        assertEquals("Jazz TV", ((Channel2) cups.sampleDataChannel.get(0)).name);
        cups.keyboardDialog.findViewById(R.id.accept_layout).performClick();
        assertTrue(!cups.keyboardDialog.isShowing());
    }

    /** Clicks the keyboard's key with the label. */
    static void typeKey(View view, String label) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) typeKey(((ViewGroup) view).getChildAt(i), label);
        } else if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            view.performClick();
        }
    }
}
