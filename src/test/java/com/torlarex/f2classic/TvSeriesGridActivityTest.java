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

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.GenericPortal;
import app.core.ys1;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class TvSeriesGridActivityTest {

    @Test
    public void stalkerSeriesFavouriteEpisodeLinkAndNextEpisode() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            // The connected Stalker portal, as the portal screen leaves it.
            ActivePortals.portal = new GenericPortal();
            ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/c/";
            ActivePortals.mac = "00:1A:79:00:00:01";
            ActivePortals.token = null;
            AppConfig.activePlaylistName = "stalker1";
            TvSeriesGridActivity grid = Robolectric.buildActivity(TvSeriesGridActivity.class).setup().get();
            Wait.until(6000, () -> grid.searchStarted);
            assertEquals("Drama", grid.categoryNames.get(4));

            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 4, 4);
            Wait.until(6000, () -> grid.channelGridView.getChildCount() > 0);
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_my_coll_button).performClick();
            assertTrue(grid.favouritesStore.contains("601", "stalker1"));
            grid.channelGridView.getChildAt(0).performClick();
            Wait.until(6000, () -> grid.episodesGridView.getCount() > 0 && !grid.loadedSeries.isEmpty());
            assertEquals(2, grid.seasonList.size());
            assertEquals("[1, 2]", grid.seasonEpisodeNames.toString());

            grid.episodesGridView.performItemClick(null, 0, 0);
            ShadowActivity shadow = shadowOf(grid);
            Wait.until(6000, () -> shadow.peekNextStartedActivityForResult() != null);
            ShadowActivity.IntentForResult player = shadow.getNextStartedActivityForResult();
            assertEquals(1002, player.requestCode);
            assertEquals(ExoTvSeriesPlayerActivity.class.getName(), player.intent.getComponent().getClassName());
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/7001.mkv", player.intent.getStringExtra("url"));
            assertTrue(grid.historyStore.contains("601", "stalker1"));
            assertEquals("1", grid.storage.getSeason("The House"));
            assertEquals("1", grid.storage.getEpisode("The House"));

            // The player plays it and, at its end, asks the portal for the season's next episode.
            ExoTvSeriesPlayerActivity exo = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player.intent).setup().get();
            assertEquals(player.intent.getStringExtra("url"), CSMRlox23Test.playing(exo));
            ((ys1) exo.player.listeners.get(0)).onPlaybackStateChanged(4);
            Wait.until(6000, () -> CSMRlox23Test.playing(exo).endsWith("7002.mkv"));
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/7002.mkv", CSMRlox23Test.playing(exo));
        } finally {
            portal.stop();
        }
    }
}
