package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppConfig;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class CSMRlox23Test {

    @Test
    public void xtreamSeriesEpisodeClickPlaysItAndKeepsTheSeriesInHistory() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        boolean tv = AppConfig.isTv;
        try {
            // The Xtream account, as the portal screen leaves it.
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = "demo";
            AppConfig.password = "demo";
            AppConfig.activePlaylistName = "xtream1";
            AppConfig.isTv = true;
            CSMRlox23 screen = Robolectric.buildActivity(CSMRlox23.class).setup().get();
            TvSeriesGridActivityTest.await(() -> screen.channelGrid.getChildCount() > 0);
            assertEquals("[My collection, History, Drama, Documentary]", screen.categoryNames.toString());

            screen.channelGrid.getChildAt(0).requestFocus();
            TvSeriesGridActivityTest.await(() -> !screen.isAnimating && !screen.isBusy && screen.selectedSeries != null);
            screen.channelGrid.getChildAt(0).performClick();
            TvSeriesGridActivityTest.await(() -> screen.episodeList.size() > 0);
            assertEquals("The House", screen.selectedSeries.name);
            assertEquals(2, screen.episodeList.size());

            screen.episodesGrid.performItemClick(null, 1, 1);
            ShadowActivity.IntentForResult player = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(99, player.requestCode);
            assertEquals(AppConfig.serverUrl + "/series/demo/demo/7002.mkv", player.intent.getStringExtra("url"));
            assertTrue(screen.history.contains(screen.selectedSeries.id, "xtream1"));

            // Back to the grid, the History category, and its entry removed through the long-press options.
            screen.onBackPressed();
            screen.categoryList.performItemClick(null, 1, 1);
            TvSeriesGridActivityTest.await(() -> screen.channelGrid.getChildCount() == 1);
            screen.channelGrid.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.clear_his_button).performClick();
            assertTrue(screen.history.getHistory("xtream1").isEmpty());
            assertEquals(0, screen.visibleSeries.size());
        } finally {
            AppConfig.isTv = tv;
            portal.stop();
        }
    }
}
