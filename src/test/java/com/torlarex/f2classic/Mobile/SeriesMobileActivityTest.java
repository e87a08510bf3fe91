package com.torlarex.f2classic.Mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.torlarex.f2classic.Catalogue;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivityTest;
import com.torlarex.f2classic.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import app.core.AppConfig;
import app.core.SeriesItem;
import app.core.StreamItem;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class SeriesMobileActivityTest {

    @Test
    public void seasonSwitchAndEpisodeClickPlayTheEpisodeAndWriteTheHistory() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = "demo";
            AppConfig.password = "demo";
            AppConfig.activePlaylistName = "xtream1";
            SeriesMobileActivity list = Robolectric.buildActivity(SeriesMobileActivity.class).setup().get();
            Wait.until(6000, () -> list.categoryList.getCount() > 4);
            assertEquals("Drama", list.categoryList.getItemAtPosition(4));
            list.categoryList.performItemClick(null, 4, 4);
            Wait.until(6000, () -> list.channelGrid.getCount() > 0);
            list.channelGrid.performItemClick(null, 0, 0);
            Intent detailIntent = shadowOf(list).getNextStartedActivity();

            TvSeriesMobileDetailActivity detail = Robolectric.buildActivity(TvSeriesMobileDetailActivity.class, detailIntent).setup().get();
            ListView seasons = detail.seasonsList;
            Wait.until(6000, () -> seasons.getCount() == 2);
            seasons.performItemClick(seasons.getAdapter().getView(1, null, seasons), 1, 1);
            assertEquals(2, detail.selectedIndex);
            assertEquals(1, detail.episodesList.getCount());

            detail.episodesList.performItemClick(null, 0, 0);
            ShadowActivity.IntentForResult player = shadowOf(detail).getNextStartedActivityForResult();
            assertEquals(M3uExoMoviesMobilePlayer.class.getName(), player.intent.getComponent().getClassName());
            assertTrue(detail.storage.getFavourites().contains("601"));
            M3uExoMoviesMobilePlayer exo = Robolectric.buildActivity(M3uExoMoviesMobilePlayer.class, player.intent).setup().get();
            assertEquals(AppConfig.serverUrl + "/series/demo/demo/7003.mp4", ((StreamItem) ((HlsMediaSource) exo.player.source).mediaItem).uri.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aSearchListsASeriesOnceWhenTheScreenIsOpenedAgain() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = "tess";
            AppConfig.password = "tess";
            AppConfig.activePlaylistName = "xtream9";
            for (int open = 0; open < 2; open++) {
                SeriesMobileActivity list = Robolectric.buildActivity(SeriesMobileActivity.class).setup().get();
                Wait.until(6000, () -> list.categoryList.getCount() > 4);
                list.searchField.setText("cedar");
                Wait.tenths(5);
                assertEquals(1, list.channelGrid.getCount());
            }
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aSeriesAddedByLongPressIsListedInMyCollectionAndRemovedAgain() throws Exception {
        PortalServer portal = Catalogue.restart(PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE), "xtream|wren|wren|Active|\n"
                + "category|series|51|Westerns\nseries|951|51|Dry Gulch|2015|7.0|Ola Finn|Cy Rand|Western|Two towns feud.\n");
        try {
            AppConfig.username = AppConfig.password = "wren";
            // The picked portal's name, as the portal list stores it (ServersFragment).
            AppConfig.activePlaylistName = "Porch Box";
            SeriesMobileActivity list = Robolectric.buildActivity(SeriesMobileActivity.class).setup().get();
            Wait.until(6000, () -> list.categoryList.getCount() > 4);
            list.categoryList.performItemClick(null, 4, 4);
            Wait.until(6000, () -> list.channelGrid.getCount() == 1);
            list.channelGrid.getOnItemLongClickListener().onItemLongClick(list.channelGrid, null, 0, 0);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okay).performClick();

            list.categoryList.performItemClick(null, 1, 1);
            assertEquals(1, list.channelGrid.getCount());
            list.channelGrid.getOnItemLongClickListener().onItemLongClick(list.channelGrid, null, 0, 0);
            assertEquals("Remove", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okay)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_okay).performClick();
            list.categoryList.performItemClick(null, 1, 1);
            assertEquals(0, list.channelGrid.getCount());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void withGetRequestsOnTheSeriesOfTheAccountAreListed() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = AppConfig.password = "tess";
            AppConfig.activePlaylistName = "xtream9";
            // The Network page's "GET requests" switch, on as it stores it.
            RuntimeEnvironment.getApplication().getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("USE_GET", true).commit();
            SeriesMobileActivity list = Robolectric.buildActivity(SeriesMobileActivity.class).setup().get();
            Wait.until(6000, () -> list.categoryList.getCount() > 4);
            list.categoryList.performItemClick(null, 4, 4);
            Wait.until(6000, () -> list.channelGrid.getCount() > 0);
            assertEquals("Cedar Creek", ((SeriesItem) list.channelGrid.getItemAtPosition(0)).name);
        } finally {
            AppConfig.apiPath = "/player_api.php";
            Wait.settled();
            portal.stop();
        }
    }
}
