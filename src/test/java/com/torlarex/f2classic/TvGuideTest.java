package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.ChannelEntry;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class TvGuideTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConstants.isTv = false;
        AppConfig.portalType = "stalker";
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.mac);
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    @Test
    public void guideShowsChannelsAndTheirProgrammesAndAnArchivedProgrammePlays() throws Exception {
        TvGuideActivity guide = Robolectric.buildActivity(TvGuideActivity.class).setup().get();
        for (int i = 0; i < 50 && guide.channelList.getAdapter() == null; i++) Wait.tenths(1);
        // The portal's five channels on the guide's first page.
        assertEquals(5, guide.channelList.getAdapter().getCount());
        assertEquals("News One", ((ChannelEntry) guide.channelList.getAdapter().getItem(0)).name);

        // Yesterday, then News One (3 catch-up days): its 24 programmes, one an hour.
        guide.dayList.performItemClick(null, guide.days.size() - 2, 0);
        guide.channelList.performItemClick(null, 0, 0);
        for (int i = 0; i < 50 && guide.programList.getAdapter() == null; i++) Wait.tenths(1);
        assertEquals(24, guide.programList.getAdapter().getCount());
        assertTrue(((String) guide.programList.getAdapter().getItem(12)).startsWith("12:00 - 13:00"));

        guide.programList.performItemClick(null, 12, 0);
        Intent play = null;
        for (int i = 0; i < 50 && (play = shadowOf(guide).getNextStartedActivity()) == null; i++) Wait.tenths(1);
        assertEquals(CatchupNewPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("60", play.getStringExtra("selProgramDuration"));
        assertTrue(play.getStringExtra("url").contains("/play/archive/"));
        assertEquals(200, ((HttpURLConnection) new URL(play.getStringExtra("url")).openConnection()).getResponseCode());
    }
}
