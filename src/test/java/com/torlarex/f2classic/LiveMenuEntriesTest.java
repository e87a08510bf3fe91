package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppConfig;
import app.core.AppData;
import app.core.Channel2;
import portal.PortalServer;

/** The Xtream live player's action menu opens the multiscreen and the playing channel's EPG listings. */
@RunWith(RobolectricTestRunner.class)
public class LiveMenuEntriesTest {
    PortalServer portal;

    @After
    public void stopPortal() throws InterruptedException {
        AppConfig.isTv = false;
        Wait.settled();
        portal.stop();
    }

    @Test
    public void theMenuOpensTheChannelsListingsAndTheMultiscreen() throws Exception {
        Path catalogue = Files.createTempFile("catalogue", ".txt");
        Files.write(catalogue, ("xtream|tvfan|secret|Active|\ncategory|live|7|Cinema\n"
                + "channel|171|7|1|Film Four|5|Matinee:An old film\nchannel|172|7|2|Film Plus|0|Shorts:Short films\n").getBytes());
        portal = PortalServer.start(0, catalogue.toString());
        // As the Xtream portal form stores the account, on a TV.
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "tvfan";
        AppConfig.password = "secret";
        AppConfig.portalType = "xtream";
        AppConfig.isPlaylistLoaded = false;
        AppConfig.isTv = true;
        // The subtitle colours the user picked (the player's own defaults are hidden).
        RuntimeEnvironment.getApplication().getSharedPreferences("SubtitleColors", 0).edit().putString("forgroundColor", "#FFFFFF")
                .putString("backgroundColor", "#00000000").putString("windowColor", "#00000000").putString("edgeColor", "#FFFFFF").commit();
        AppData.channelGroups.clear();
        Channel2.channels.clear();
        // The home menu's live entry, past the licence check: the home screen loads the account's channels and starts the player.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.openPlaylistLiveTv();
        Intent[] started = new Intent[1];
        Wait.until(5000, () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        XExoPlayerM3UActivity live = Robolectric.buildActivity(XExoPlayerM3UActivity.class, started[0]).setup().get();
        Wait.until(3000, () -> live.channelList.getAdapter() != null);
        // A click on the playing channel: full screen, where right opens the action menu.
        live.channelList.performItemClick(null, 0, 0);

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        XtreamLiveTest.row(live.confirmDialog.menuList, 9).performClick();
        Intent listings = shadowOf(live).getNextStartedActivity();
        assertEquals(EpgListingsActivity.class.getName(), listings.getComponent().getClassName());
        assertEquals("171", listings.getStringExtra("chid"));
        EpgListingsActivity epg = Robolectric.buildActivity(EpgListingsActivity.class, listings).setup().get();
        Wait.until(5000, () -> epg.listingsView.getAdapter() != null);
        // Film Four's 5 catch-up days and the next day, a programme an hour.
        assertEquals(6 * 24, epg.listingsView.getAdapter().getCount());

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        XtreamLiveTest.row(live.confirmDialog.menuList, 8).performClick();
        Intent multiscreen = shadowOf(live).getNextStartedActivity();
        m3u_multiscreen screen = Robolectric.buildActivity(m3u_multiscreen.class, multiscreen).setup().get();
        assertEquals(2, screen.channelListView.getAdapter().getCount());
        assertEquals("Film Four", screen.channelListView.getAdapter().getItem(0));
    }
}
