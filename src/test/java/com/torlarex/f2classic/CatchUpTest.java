package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.ActivePortals;
import app.core.Channel2;
import app.core.ChannelGroup;
import app.core.DispatchHolder;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class CatchUpTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
        AppConstants.isTv = false;
    }

    @Test
    public void xtreamCatchUpListsChannelsAndAChannelOpensItsListings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppConstants.isTv = true;
        AppConfig.portalType = "xtream";
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 4, null);
        Intent open = shadowOf(home).getNextStartedActivity();
        CUPSMwax43 cups = Robolectric.buildActivity(CUPSMwax43.class, open).setup().get();
        Wait.tenths(30);
        assertEquals(5, cups.sampleDataChannel.size());

        cups.channelGrid.setSelectedPosition(0);
        Wait.tenths(2);
        cups.channelGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent listings = shadowOf(cups).getNextStartedActivity();
        assertEquals(EpgListingsActivity.class.getName(), listings.getComponent().getClassName());
        assertEquals("101", listings.getStringExtra("chid"));
        assertEquals("epgrecording", listings.getStringExtra("fromWhere"));

        EpgListingsActivity epg = Robolectric.buildActivity(EpgListingsActivity.class, listings).setup().get();
        for (int i = 0; i < 50 && epg.listingsView.getAdapter() == null; i++) Wait.tenths(1);
        // 3 catch-up days and the next day, one programme an hour; the first is in the archive.
        assertEquals(96, epg.listingsView.getAdapter().getCount());
        epg.listingsView.performItemClick(null, 0, 0);
        Intent play = shadowOf(epg).getNextStartedActivity();
        CatchupNewPlayerActivity player = Robolectric.buildActivity(CatchupNewPlayerActivity.class, play).setup().get();
        assertTrue(player.streamUrl.startsWith(AppConfig.serverUrl + "/timeshift/demo/demo/60/"));
        assertEquals(200, ((HttpURLConnection) new URL(player.streamUrl).openConnection()).getResponseCode());
    }

    @Test
    public void catchUpScreenListsArchivedChannelsOfAStalkerPortal() throws Exception {
        // A connected Stalker portal (ServersFragment.connectPortal): no session token yet.
        AppConfig.portalType = "stalker";
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.token = null;
        ChannelGroup.groups.clear();
        Channel2.channels.clear();
        // Catch Up opened first: the home menu's catch-up entry starts the grid with a plain intent.
        CUPSMwax43 cups = Robolectric.buildActivity(CUPSMwax43.class, new Intent()).setup().get();
        Wait.until(5000, () -> cups.sampleDataChannel.size() == 3);
        // The portal's archived channels: 101 (3 days), 201 (7 days), 301 (2 days).
        assertEquals(3, cups.sampleDataChannel.size());
        cups.channelGrid.setSelectedPosition(1);
        Wait.tenths(2);
        cups.channelGrid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent listings = shadowOf(cups).getNextStartedActivity();
        assertEquals("201", listings.getStringExtra("chid"));

        EpgListingsActivity epg = Robolectric.buildActivity(EpgListingsActivity.class, listings).setup().get();
        for (int i = 0; i < 50 && epg.listingsView.getAdapter() == null; i++) Wait.tenths(1);
        // The 7 catch-up days and today, 24 programmes a day; noon 6 days ago is in the archive.
        assertEquals(8 * 24, epg.listingsView.getAdapter().getCount());
        epg.listingsView.performItemClick(null, 6 * 24 + 12, 0);
        Intent play = null;
        for (int i = 0; i < 50 && (play = shadowOf(epg).getNextStartedActivity()) == null; i++) Wait.tenths(1);
        assertTrue(play.getStringExtra("url").contains("/play/archive/"));
        assertEquals(200, ((HttpURLConnection) new URL(play.getStringExtra("url")).openConnection()).getResponseCode());
    }

    @Test
    public void catchUpScreenListsArchivedChannelsOfAnXtreamPanel() throws Exception {
        AppConfig.portalType = "xtream";
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
        CatchUpTvActivity catchUp = Robolectric.buildActivity(CatchUpTvActivity.class).setup().get();
        for (int i = 0; i < 50 && catchUp.channelGrid.getAdapter() == null; i++) Wait.tenths(1);
        assertEquals(3, catchUp.channelGrid.getAdapter().getCount());
        catchUp.channelGrid.performItemClick(null, 0, 0);
        Intent listings = shadowOf(catchUp).getNextStartedActivity();
        assertEquals(EpgListingsActivity.class.getName(), listings.getComponent().getClassName());
        assertEquals("101", listings.getStringExtra("chid"));
    }

    @Test
    public void aPanelThatRefusesTheAccountHidesTheLoadingCard() throws Exception {
        AppConfig.portalType = "xtream";
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "typo";
        CatchUpTvActivity catchUp = Robolectric.buildActivity(CatchUpTvActivity.class).setup().get();
        Wait.tenths(20);
        assertEquals(View.GONE, catchUp.findViewById(R.id.card_view_load).getVisibility());
        assertNull(catchUp.channelGrid.getAdapter());
    }
}
