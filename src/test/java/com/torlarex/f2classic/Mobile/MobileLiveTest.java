package com.torlarex.f2classic.Mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.torlarex.f2classic.Catalogue;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Wait;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.Channel2;
import app.core.DispatchHolder;
import app.core.ProgressiveSource;
import portal.PortalServer;

/** Live TV of an Xtream account on a phone: the mobile channels screen. */
@RunWith(RobolectricTestRunner.class)
public class MobileLiveTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
        AppConstants.portalType = "xtream";
        AppConfig.isPlaylistLoaded = false;
        AppData.channelGroups.clear();
        Channel2.channels.clear();
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    static String playing(ExoMobileChannelsActivity live) {
        if (live.player == null || live.player.source == null) return "";
        return ((ProgressiveSource) live.player.source).mediaItem.uri.toString();
    }

    static ExoMobileChannelsActivity openLive() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent[] started = new Intent[1];
        Wait.until(5000, () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(ExoMobileChannelsActivity.class.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(ExoMobileChannelsActivity.class, started[0]).setup().get();
    }

    @Test
    public void liveEntryOpensTheMobileChannelsAndPlaysTheClickedOne() throws Exception {
        ExoMobileChannelsActivity live = openLive();

        assertEquals("Sports", live.categoryList.getAdapter().getItem(2));
        live.categoryList.performItemClick(null, 2, 0);
        assertEquals("Racing Plus", ((Channel2) live.channelList.getAdapter().getItem(1)).name);
        live.channelList.performItemClick(null, 1, 0);
        Wait.until(2000, () -> playing(live).endsWith("/202"));
        assertEquals(AppConfig.serverUrl + "/demo/demo/202", playing(live));
    }

    @Test
    public void searchIconOpensTheSearchAndTypedTextListsMatchesOfAllGroups() throws Exception {
        ExoMobileChannelsActivity live = openLive();
        live.categoryList.performItemClick(null, 2, 0);
        live.searchIcon.performClick();
        assertEquals(View.VISIBLE, live.searchLayout.getVisibility());
        live.searchEditText.setText("news");
        assertEquals(2, live.channelList.getAdapter().getCount());
        assertEquals("News Two", ((Channel2) live.channelList.getAdapter().getItem(1)).name);
    }

    @Test
    public void theAspectIconStepsThroughTheResizeModes() throws Exception {
        ExoMobileChannelsActivity live = openLive();
        live.channelList.performItemClick(null, 0, 0);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, live.playerView.getResizeMode());
        live.aspectRatioIcon.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, live.playerView.getResizeMode());
        live.aspectRatioIcon.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, live.playerView.getResizeMode());
    }

    @Test
    public void aFavouriteAddedByLongPressShowsInMyCollection() throws Exception {
        portal = Catalogue.restart(portal, "xtream|demo|demo|Active|\ncategory|live|7|Local\ncategory|live|8|Music\n"
                + "channel|571|7|1|City Info|0|Traffic:Roads today\nchannel|681|8|2|Hits TV|0|Charts:Top songs\n"
                + "channel|682|8|3|Jazz Corner|0|Swing:Big bands\n");
        // The picked portal's name, as the portal list stores it (ServersFragment).
        AppConfig.activePlaylistName = "Living Room";
        ExoMobileChannelsActivity live = openLive();
        live.categoryList.performItemClick(null, 2, 0);
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.fav_layout).performClick();

        live.categoryList.performItemClick(null, 0, 0);
        assertEquals(1, live.channelList.getAdapter().getCount());
        assertEquals("Jazz Corner", ((Channel2) live.channelList.getAdapter().getItem(0)).name);
    }

    @Test
    public void aFavouriteKeptOnAnotherPlaylistLeavesThisOnesGroupsWorking() throws Exception {
        AppConfig.activePlaylistName = "Den";
        ExoMobileChannelsActivity den = openLive();
        den.categoryList.performItemClick(null, 2, 0);
        den.channelList.getOnItemLongClickListener().onItemLongClick(den.channelList, null, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.fav_layout).performClick();

        AppConfig.activePlaylistName = "Living Room Screen";
        ExoMobileChannelsActivity live = openLive();
        assertEquals("Sports", live.categoryList.getAdapter().getItem(2));
        live.categoryList.performItemClick(null, 0, 0);
        assertEquals(0, live.channelList.getAdapter().getCount());
    }
}
