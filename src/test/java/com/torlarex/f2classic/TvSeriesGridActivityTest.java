package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void withTheHardwareDecoderOnAnEpisodePlaysOnTheVlcPlayerWhichPlaysAnotherEpisodePicked() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = openThrillers(portal);
            // The General utilities switch, set on as its row stores it.
            grid.getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("HW_DECODER_PLAYER", true).apply();
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performClick();
            Wait.until(6000, () -> grid.episodesGridView.getCount() == 3 && !grid.loadedSeries.isEmpty());
            grid.episodesGridView.performItemClick(null, 0, 0);
            Wait.until(6000, () -> shadowOf(grid).peekNextStartedActivityForResult() != null);
            android.content.Intent intent = shadowOf(grid).getNextStartedActivityForResult().intent;
            assertEquals(VlcTvSeriesPlayerActivity.class.getName(), intent.getComponent().getClassName());
            VlcTvSeriesPlayerActivity vlc = Robolectric.buildActivity(VlcTvSeriesPlayerActivity.class, intent).setup().get();
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/9101.mkv", vlcPlaying(vlc));
            assertEquals(3, vlc.episodeList.getCount());

            // The controls hide after five seconds; the info key shows them, and the third episode is picked.
            Wait.tenths(55);
            assertEquals(View.GONE, vlc.controlsLayout.getVisibility());
            vlc.onKeyDown(165, new KeyEvent(KeyEvent.ACTION_DOWN, 165));
            assertEquals(View.VISIBLE, vlc.controlsLayout.getVisibility());
            vlc.episodeList.performItemClick(null, 2, 2);
            Wait.until(6000, () -> shadowOf(vlc).peekNextStartedActivityForResult() != null);
            android.content.Intent next = shadowOf(vlc).getNextStartedActivityForResult().intent;
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/9103.mkv", next.getStringExtra("url"));
            assertEquals(2, next.getIntExtra("epPos", 0));
            assertTrue(vlc.isFinishing());
            assertEquals(next.getStringExtra("url"), vlcPlaying(Robolectric.buildActivity(VlcTvSeriesPlayerActivity.class, next).setup().get()));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    static String vlcPlaying(VlcTvSeriesPlayerActivity vlc) {
        return ((app.core.StreamItem) ((com.google.android.exoplayer2.source.hls.HlsMediaSource) vlc.player.source).mediaItem).uri.toString();
    }

    /** A portal of three series groups (one adult), four series and nine episodes over two seasons. */
    public static PortalServer seriesPortal() throws Exception {
        Path catalogue = Files.createTempFile("series", ".txt");
        Files.write(catalogue, String.join("\n",
                "xtream|tess|tess|Active|2051222400",
                "mac|00:1A:79:00:00:07||",
                "category|series|31|Thrillers",
                "category|series|32|Nature",
                "category|series|33|Adult XXX",
                "series|901|31|Cedar Creek|2020|7.7|Iva Holm|Rod Vance|Thriller|A quiet town hides a secret.",
                "series|902|31|Drift Line|2021|6.9|Oto Kern|Mae Ruiz|Thriller|Smugglers on the coast.",
                "series|903|32|Wild Peaks|2018|8.3|Eli Sand|Bo Yuen|Nature|Mountains and their animals.",
                "series|904|33|Late Room|2017|5.0|Al Dee|Zo Wu|Adult|Adults only.",
                "episode|9101|901|1|1|Arrival|mkv|44|They come to town.",
                "episode|9102|901|1|2|Secrets|mkv|45|Doors stay shut.",
                "episode|9103|901|1|3|Rain|mkv|43|The river rises.",
                "episode|9104|901|2|1|Return|mp4|47|A year later.",
                "episode|9105|901|2|2|Reckoning|mp4|49|Truth comes out.",
                "episode|9106|902|1|1|Cargo|mp4|40|A boat at night.",
                "episode|9107|903|1|1|Snow|mp4|52|Winter on the peaks.",
                "episode|9108|903|1|2|Thaw|mp4|51|Spring comes.",
                "episode|9109|904|1|1|Door|mp4|30|Closed.").getBytes());
        return PortalServer.start(0, catalogue.toString());
    }

    /** The series grid of the Stalker portal, its Thrillers group shown. */
    static TvSeriesGridActivity openThrillers(PortalServer portal) throws Exception {
        TvSeriesGridActivity grid = openGrid(portal);
        grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 4, 4);
        Wait.until(6000, () -> grid.channelGridView.getChildCount() == 2);
        return grid;
    }

    /** The series grid of the Stalker portal (MAC 00:1A:79:00:00:07), its groups listed. */
    static TvSeriesGridActivity openGrid(PortalServer portal) throws Exception {
        ActivePortals.portal = new GenericPortal();
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/c/";
        ActivePortals.mac = "00:1A:79:00:00:07";
        ActivePortals.token = null;
        AppConfig.activePlaylistName = "stalker7";
        TvSeriesGridActivity grid = Robolectric.buildActivity(TvSeriesGridActivity.class).setup().get();
        Wait.until(6000, () -> grid.searchStarted);
        return grid;
    }

    /** A portal of 20 series in Harbour Tales and one in Adult Nights: 21 in all, two pages each. */
    static PortalServer pagedPortal() throws Exception {
        StringBuilder text = new StringBuilder("mac|00:1A:79:00:00:07||\ncategory|series|41|Harbour Tales\ncategory|series|42|Adult Nights\n");
        for (int i = 1; i <= 21; i++) {
            text.append("series|" + (500 + i) + "|" + (i == 21 ? 42 : 41) + "|Tale " + i + "|2019|6.1|Ann Lo|Bo Ek|Drama|Part " + i + ".\n");
        }
        text.append("episode|5901|521|1|1|Night|mp4|30|Late.\n");
        return Catalogue.start(text.toString());
    }

    /** Down the grid to its last poster, page by page, until no more comes. */
    static void downToTheEnd(TvSeriesGridActivity grid) throws Exception {
        for (int loaded = 0; loaded < grid.channelGridView.getAdapter().getItemCount(); ) {
            loaded = grid.channelGridView.getAdapter().getItemCount();
            int last = loaded - 1;
            grid.channelGridView.setSelectedPosition(last);
            Wait.tenths(3);
            // The poster above the last, then the last one, as the down key moves the focus.
            grid.channelGridView.findViewHolderForAdapterPosition(last - 1).itemView.requestFocus();
            grid.channelGridView.findViewHolderForAdapterPosition(last).itemView.requestFocus();
            Wait.until(3000, () -> grid.channelGridView.getAdapter().getItemCount() > last + 1);
        }
    }

    @Test
    public void theAdultGroupAsksForThePinAndItsSeriesAreNotAddedToFavourites() throws Exception {
        PortalServer portal = pagedPortal();
        try {
            TvSeriesGridActivity grid = openGrid(portal);
            assertEquals("Adult Nights", grid.categoryNames.get(5));
            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 5, 5);
            Wait.tenths(10);
            android.app.Dialog pin = ShadowDialog.getLatestDialog();
            assertTrue(pin.isShowing() && pin.findViewById(R.id.f2_squareField) != null);
            ((android.widget.EditText) pin.findViewById(R.id.f2_squareField)).setText("9876".equals(AppConfig.parentalPin) ? "1234" : "9876");
            assertEquals("Incorrect password.", ShadowToast.getTextOfLatestToast());
            Wait.tenths(10);
            assertEquals(0, grid.channelGridView.getChildCount());
            ((android.widget.EditText) pin.findViewById(R.id.f2_squareField)).setText(AppConfig.parentalPin);
            Wait.until(6000, () -> grid.channelGridView.getChildCount() == 1);
            assertEquals(1, grid.channelGridView.getChildCount());

            // The long press's add to favourites is refused, here and on the old Episodes screen.
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_my_coll_button).performClick();
            assertEquals("Not allowed.", ShadowToast.getTextOfLatestToast());
            assertTrue(!grid.favouritesStore.contains("521", "stalker7"));
            grid.getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("ADVANCE_PURE_STALKER_MODE", false).apply();
            grid.channelGridView.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.episodes_button).performClick();
            TvSeriesOldStalkerDetailActivity detail = Robolectric.buildActivity(TvSeriesOldStalkerDetailActivity.class, shadowOf(grid).getNextStartedActivityForResult().intent).setup().get();
            detail.findViewById(R.id.fav_button).performClick();
            assertEquals("Not allowed.", ShadowToast.getTextOfLatestToast());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void movingDownLoadsTheNextPagesAndTheCounterShowsThePortalsTotal() throws Exception {
        PortalServer portal = pagedPortal();
        try {
            TvSeriesGridActivity grid = openGrid(portal);
            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 4, 4);
            Wait.until(6000, () -> grid.channelGridView.getChildCount() > 0);
            downToTheEnd(grid);
            assertEquals(20, grid.channelGridView.getAdapter().getItemCount());
            assertEquals("20/20", grid.countText.getText().toString());

            // A search from the group, then All: every series, page by page.
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.setSelectedPosition(0);
            Wait.tenths(5);
            grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            grid.searchEdit.setText("tale 7");
            Wait.until(6000, () -> grid.channelGridView.getAdapter() != null && grid.channelGridView.getAdapter().getItemCount() == 1);
            assertEquals("0/1", grid.countText.getText().toString());
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            Wait.tenths(6);
            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 3, 3);
            Wait.until(6000, () -> grid.channelGridView.getChildCount() > 1);
            downToTheEnd(grid);
            assertEquals(21, grid.channelGridView.getAdapter().getItemCount());
            assertEquals("21/21", grid.countText.getText().toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void newlyAddedListsTheSeriesOfTheLastDaysWhenChosenAgain() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = openThrillers(portal);
            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 0, 0);
            Wait.until(10000, () -> grid.channelGridView.getChildCount() == 3 && grid.countText.getText().toString().equals("0/3"));
            assertEquals("0/3", grid.countText.getText().toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    /** The Thrillers grid, up from its first series into the search, text typed there. */
    static TvSeriesGridActivity searchFromTheGrid(PortalServer portal, String text) throws Exception {
        TvSeriesGridActivity grid = openThrillers(portal);
        grid.channelGridView.getChildAt(0).requestFocus();
        grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(grid.searchEdit.isEnabled() && grid.searchEdit.hasFocus());
        grid.searchEdit.setText(text);
        return grid;
    }

    @Test
    public void upFromTheGridOpensTheSearchThatFindsASeriesOrSaysNoResult() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = searchFromTheGrid(portal, "drift");
            Wait.until(6000, () -> grid.channelGridView.getChildCount() == 1);
            assertEquals("0/1", grid.countText.getText().toString());
            grid.searchEdit.setText("zzz");
            Wait.until(6000, () -> grid.noSearchFoundText.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, grid.noSearchFoundText.getVisibility());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void afterASearchChoosingAllAgainListsAllTheSeries() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = searchFromTheGrid(portal, "drift");
            Wait.until(6000, () -> grid.channelGridView.getChildCount() == 1);
            // Left from the found series back to the group list, and All chosen there.
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
            Wait.tenths(6);
            grid.categoryListView.getOnItemSelectedListener().onItemSelected(grid.categoryListView, null, 3, 3);
            Wait.until(6000, () -> grid.channelGridView.getChildCount() == 4);
            assertEquals(4, grid.channelGridView.getChildCount());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void anEpisodeOfSeasonTwoIsPlayedAndStoredAsSeasonTwo() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = openThrillers(portal);
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performClick();
            Wait.until(6000, () -> grid.seasonList != null && grid.seasonList.size() == 2 && !grid.loadedSeries.isEmpty());
            grid.seasonsListView.getOnItemSelectedListener().onItemSelected(grid.seasonsListView, null, 1, 1);
            Wait.until(6000, () -> grid.loadedSeries.size() == 2);
            grid.episodesGridView.performItemClick(null, 1, 1);
            ShadowActivity shadow = shadowOf(grid);
            Wait.until(6000, () -> shadow.peekNextStartedActivityForResult() != null);
            android.content.Intent player = shadow.getNextStartedActivityForResult().intent;
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/9105.mp4", player.getStringExtra("url"));
            assertEquals("Cedar Creek22", player.getStringExtra("name"));
            assertEquals("2", grid.storage.getSeason("Cedar Creek"));
            assertEquals("2", grid.storage.getEpisode("Cedar Creek"));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void withTheAdvancedStalkerModeOffTheEpisodesOptionOpensTheOldScreenAndPlaysTheEpisodePicked() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = openThrillers(portal);
            // The General utilities switch, set off as its row stores it.
            grid.getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("ADVANCE_PURE_STALKER_MODE", false).apply();
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.episodes_button).performClick();
            TvSeriesOldStalkerDetailActivity detail = Robolectric.buildActivity(TvSeriesOldStalkerDetailActivity.class, shadowOf(grid).getNextStartedActivityForResult().intent).setup().get();
            Wait.until(6000, () -> detail.episodesListView.getCount() == 3);
            assertEquals(2, detail.seasonsListView.getCount());
            assertEquals(View.VISIBLE, detail.contentLayout.getVisibility());
            detail.seasonsListView.performItemClick(null, 1, 1);
            Wait.until(6000, () -> detail.episodesListView.getCount() == 2);
            detail.episodesListView.performItemClick(null, 1, 1);
            ShadowActivity shadow = shadowOf(detail);
            Wait.until(6000, () -> shadow.peekNextStartedActivityForResult() != null);
            android.content.Intent player = shadow.getNextStartedActivityForResult().intent;
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/9105.mp4", player.getStringExtra("url"));
            assertEquals("Cedar Creek Episode 2: Reckoning", player.getStringExtra("name"));
            ExoTvSeriesPlayerActivity exo = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player).setup().get();
            assertEquals(player.getStringExtra("url"), CSMRlox23Test.playing(exo));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void theEpisodesOptionOpensTheSeriesSeasonsAndPlaysTheEpisodePicked() throws Exception {
        PortalServer portal = seriesPortal();
        try {
            TvSeriesGridActivity grid = openThrillers(portal);
            grid.channelGridView.getChildAt(0).requestFocus();
            grid.channelGridView.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.episodes_button).performClick();
            StalkerTvSeriesDetailActivity detail = Robolectric.buildActivity(StalkerTvSeriesDetailActivity.class, shadowOf(grid).getNextStartedActivityForResult().intent).setup().get();
            Wait.until(6000, () -> detail.episodeListView.getCount() == 3);
            assertEquals(2, detail.seasonsListView.getCount());
            detail.seasonsListView.performItemClick(null, 1, 1);
            Wait.until(6000, () -> detail.episodeListView.getCount() == 2);
            detail.episodeListView.performItemClick(null, 1, 1);
            ShadowActivity shadow = shadowOf(detail);
            Wait.until(6000, () -> shadow.peekNextStartedActivityForResult() != null);
            android.content.Intent player = shadow.getNextStartedActivityForResult().intent;
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/9105.mp4", player.getStringExtra("url"));
            assertEquals("Cedar Creek22", player.getStringExtra("name"));
            ExoTvSeriesPlayerActivity exo = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player).setup().get();
            assertEquals(player.getStringExtra("url"), CSMRlox23Test.playing(exo));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
