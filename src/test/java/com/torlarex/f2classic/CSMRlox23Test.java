package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import app.core.AppConfig;
import app.core.AppData;
import app.core.StreamItem;
import app.core.ys1;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class CSMRlox23Test {
    final boolean tv = AppConfig.isTv;

    @After
    public void restoreTheLayoutKind() {
        AppConfig.isTv = tv;
    }

    static String playing(ExoTvSeriesPlayerActivity exo) {
        return ((StreamItem) ((HlsMediaSource) exo.player.source).mediaItem).uri.toString();
    }

    @Test
    public void xtreamSeriesEpisodeClickPlaysItAndKeepsTheSeriesInHistory() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            CSMRlox23 screen = openXtream(portal, "demo", "xtream1");
            assertEquals("[My collection, History, Drama, Documentary]", screen.categoryNames.toString());

            screen.channelGrid.getChildAt(0).requestFocus();
            Wait.until(6000, () -> !screen.isAnimating && !screen.isBusy && screen.selectedSeries != null);
            screen.channelGrid.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.add_my_coll_button).performClick();
            assertTrue(screen.favourites.contains(screen.selectedSeries.id, "xtream1"));
            screen.channelGrid.getChildAt(0).performClick();
            Wait.until(6000, () -> screen.episodeList.size() > 0);
            assertEquals("The House", screen.selectedSeries.name);
            assertEquals(2, screen.episodeList.size());

            screen.episodesGrid.performItemClick(null, 0, 0);
            ShadowActivity.IntentForResult player = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(99, player.requestCode);
            assertEquals(AppConfig.serverUrl + "/series/demo/demo/7001.mkv", player.intent.getStringExtra("url"));
            assertTrue(screen.history.contains(screen.selectedSeries.id, "xtream1"));

            // The player plays the episode and, at its end, the next one of the season.
            ExoTvSeriesPlayerActivity exo = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player.intent).setup().get();
            assertEquals(player.intent.getStringExtra("url"), playing(exo));
            ((ys1) exo.player.listeners.get(0)).onPlaybackStateChanged(4);
            assertEquals(AppConfig.serverUrl + "/series/demo/demo/7002.mkv", playing(exo));

            // Left 30 minutes into the 100 of the episode, opened again it offers to resume there.
            ActivityController<ExoTvSeriesPlayerActivity> left = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player.intent).setup();
            left.get().player.duration = 6000000;
            left.get().player.position = 1800000;
            left.pause().stop();
            ActivityController<ExoTvSeriesPlayerActivity> again = Robolectric.buildActivity(ExoTvSeriesPlayerActivity.class, player.intent).create();
            again.get().player.duration = 6000000;
            again.start().resume();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(again.get().isResumeDialogShown);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            // Back to the grid, the History category, and its entry removed through the long-press options.
            screen.onBackPressed();
            screen.categoryList.performItemClick(null, 1, 1);
            Wait.until(6000, () -> screen.channelGrid.getChildCount() == 1);
            screen.channelGrid.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.clear_his_button).performClick();
            assertTrue(screen.history.getHistory("xtream1").isEmpty());
            assertEquals(0, screen.visibleSeries.size());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    /** The Xtream series screen on TV for the account (its user name is its password), as the portal screen leaves it. */
    static CSMRlox23 openXtream(PortalServer portal, String account, String playlist) throws Exception {
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = account;
        AppConfig.password = account;
        AppConfig.activePlaylistName = playlist;
        AppConfig.isTv = true;
        CSMRlox23 screen = Robolectric.buildActivity(CSMRlox23.class).setup().get();
        Wait.until(6000, () -> screen.channelGrid.getChildCount() > 0);
        return screen;
    }

    @Test
    public void upFromTheGridEnablesTheSearch() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            CSMRlox23 screen = openXtream(portal, "tess", "xtream9");
            screen.categoryList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            Wait.until(6000, () -> screen.isDetailOpen);
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
            assertTrue(screen.searchEdit.isEnabled() && screen.searchEdit.hasFocus());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void theInfoPanelFollowsTheFocusedSeries() throws Exception {
        PortalServer portal = Catalogue.start(String.join("\n",
                "xtream|nora|nora|Active|",
                "category|series|61|Crime Stories",
                "series|961|61|Harbor Lights|2015|6.4|Ove Lind|Kai Roth|Crime|A port town at night.",
                "series|962|61|Cold Files|2019|7.1|Ada Wren|Tim Vos|Crime|Old cases reopened."));
        try {
            CSMRlox23 screen = openXtream(portal, "nora", "xtream4");
            // The group opens showing its first series; right moves into the grid.
            Wait.until(6000, () -> !screen.nameTopDetail.getText().toString().isEmpty());
            screen.categoryList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            Wait.until(6000, () -> screen.isDetailOpen);
            assertEquals("[Harbor Lights, Cold Files, Harbor Lights]", titlesFocusedInTurn(screen.channelGrid, screen.nameTopDetail));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    /** The panel's title after focusing the grid's second poster, the first, then the second again. */
    static String titlesFocusedInTurn(ViewGroup grid, TextView title) throws InterruptedException {
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i : new int[] {1, 0, 1}) {
            grid.getChildAt(i).requestFocus();
            Wait.tenths(20);
            shown.add(title.getText().toString());
        }
        return shown.toString();
    }

    @Test
    public void everyPosterShowsAndOnlyASeriesAddedLessThanSixDaysAgoHasTheNewBadge() throws Exception {
        PortalServer portal = Catalogue.start(String.join("\n",
                "xtream|ines|ines|Active|",
                "category|series|62|Old Tales",
                "series|971|62|Moss Road|2011|5.9|Ida Berg|Jon Falk|Drama|A farm.",
                "series|972|62|Reed Hall|2012|6.1|Ida Berg|Jon Falk|Drama|A school.",
                "series|973|62|Lark Bay|2013|6.3|Ida Berg|Jon Falk|Drama|A harbour.",
                "series|974|62|Fern Hill|2014|6.5|Ida Berg|Jon Falk|Drama|A village."));
        try {
            // The stand-in dates the series 0, 2, 4 and 6 days back; the grid lists them by title.
            CSMRlox23 screen = openXtream(portal, "ines", "xtream6");
            Wait.until(6000, () -> screen.channelGrid.getChildCount() == 4);
            StringBuilder shown = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                View poster = screen.channelGrid.getChildAt(i);
                shown.append(((android.widget.TextView) poster.findViewById(R.id.posterName)).getText()).append(':')
                        .append(poster.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                        .append(poster.findViewById(R.id.new_icon).getVisibility() == View.VISIBLE ? "+new " : " ");
            }
            assertEquals("Fern Hill:shown Lark Bay:shown+new Moss Road:shown+new Reed Hall:shown+new ", shown.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aSeriesOpenedAgainReturnsToTheEpisodeLastPlayed() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            CSMRlox23 screen = openXtream(portal, "tess", "xtream9");
            screen.channelGrid.getChildAt(0).requestFocus();
            Wait.until(6000, () -> !screen.isAnimating && !screen.isBusy && screen.selectedSeries != null);
            screen.channelGrid.getChildAt(0).performClick();
            Wait.until(6000, () -> screen.episodeList.size() == 3);
            screen.seasonList.performItemClick(null, 1, 1);
            screen.episodesGrid.performItemClick(null, 1, 1);
            assertEquals(AppConfig.serverUrl + "/series/tess/tess/9105.mp4", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("url"));

            screen.onBackPressed();
            screen.channelGrid.getChildAt(0).performClick();
            Wait.until(6000, () -> screen.episodesGrid.getSelectedItemPosition() == 1);
            assertEquals("Cedar Creek", screen.selectedSeries.name);
            assertEquals(1, screen.seasonList.getSelectedItemPosition());
            assertEquals(2, screen.episodeList.size());
            // The row of the episode last played shows as such.
            assertEquals(View.VISIBLE, screen.episodesGrid.getChildAt(1).findViewById(R.id.last_played_episode_layout).getVisibility());
            assertEquals(View.VISIBLE, screen.episodesGrid.getChildAt(0).findViewById(R.id.normal_episodes_layout).getVisibility());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void theAdultGroupOfTheSeriesListShowsItsLock() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            CSMRlox23 screen = openXtream(portal, "tess", "xtream9");
            Wait.until(3000, () -> screen.categoryList.getChildCount() == 5);
            assertEquals("[My collection, History, Thrillers, Nature, Adult XXX]", screen.categoryNames.toString());
            assertEquals(View.GONE, screen.categoryList.getChildAt(3).findViewById(R.id.lock_icon).getVisibility());
            assertEquals(View.VISIBLE, screen.categoryList.getChildAt(4).findViewById(R.id.lock_icon).getVisibility());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void theInfoPanelFadesToTheTextPlaceholders() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            CSMRlox23 screen = openXtream(portal, "tess", "xtream9");
            Wait.until(3000, () -> screen.placeholderGif5.getDrawable() != null);
            assertEquals(View.GONE, screen.descriptionDetail.getVisibility());
            assertEquals(View.VISIBLE, screen.placeholderGif1.getVisibility());
            assertTrue(screen.placeholderGif1.getDrawable() != null);
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void searchFindsASeriesOfAGroupNotOpenedYet() throws Exception {
        PortalServer portal = TvSeriesGridActivityTest.seriesPortal();
        try {
            // A new process: no series loaded yet.
            AppData.allSeries.clear();
            CSMRlox23 screen = openXtream(portal, "tess", "xtream9");
            Wait.tenths(30);
            screen.searchEdit.setEnabled(true);
            screen.searchEdit.setFocusable(true);
            screen.searchEdit.requestFocus();
            screen.searchEdit.setText("peaks");
            Wait.tenths(20);
            assertEquals(1, screen.visibleSeries.size());
            assertEquals("Wild Peaks", ((app.core.SeriesItem) screen.visibleSeries.get(0)).name);
            // The adult group's series is left out.
            screen.searchEdit.setText("late");
            Wait.tenths(20);
            assertEquals(0, screen.visibleSeries.size());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
