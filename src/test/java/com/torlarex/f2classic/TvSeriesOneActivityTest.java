package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import portal.PortalServer;

/** The premium style's series screen of an Xtream account on TV, as PlaybackController.openSeries starts it. */
@RunWith(RobolectricTestRunner.class)
public class TvSeriesOneActivityTest {
    final boolean tv = AppConfig.isTv;
    PortalServer portal;

    @After
    public void restoreTheLayoutKind() throws InterruptedException {
        AppConfig.isTv = tv;
        Wait.settled();
        portal.stop();
    }

    /** The screen on the account's catalogue, its first series focused. */
    TvSeriesOneActivity open() throws Exception {
        Path catalogue = Files.createTempFile("premium", ".txt");
        Files.write(catalogue, String.join("\n",
                "xtream|rhea|rhea|Active|",
                "category|series|41|Mysteries",
                "series|951|41|Salt Harbour|2016|7.2|Ken Ash|Ula Berg|Mystery|Fog over the bay.",
                "episode|9501|951|1|1|Fog|mkv|41|The ferry is late.",
                "episode|9502|951|1|2|Tide|mkv|42|Something washes up.",
                "episode|9503|951|2|1|Lamp|mp4|44|The lighthouse goes dark.",
                "episode|9504|951|2|2|Keeper|mp4|45|An old man talks.",
                "episode|9505|951|2|3|Wreck|mp4|46|The hull is found.",
                "category|series|39|Court Cases",
                "category|series|45|Sea Tales",
                "series|952|39|Bench Ten|2019|6.5|Ivo Marr|Nel Dorn|Drama|A judge and nine cases.").getBytes());
        portal = PortalServer.start(0, catalogue.toString());
        // The account as the Xtream form stores it; a fresh start holds no series categories yet.
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = AppConfig.password = "rhea";
        AppConfig.activePlaylistName = "xtream7";
        AppConfig.isTv = true;
        app.core.Channel4.categories.clear();
        TvSeriesOneActivity screen = Robolectric.buildActivity(TvSeriesOneActivity.class).setup().get();
        Wait.until(6000, () -> screen.channelGrid.getChildCount() > 0);
        screen.channelGrid.getChildAt(0).requestFocus();
        Wait.until(6000, () -> screen.currentSeries != null && !screen.transitionRunning);
        return screen;
    }

    @Test
    public void aSeriesOpenedAgainMarksAndSelectsTheEpisodeLastPlayed() throws Exception {
        TvSeriesOneActivity screen = open();
        screen.channelGrid.getChildAt(0).performClick();
        Wait.until(6000, () -> screen.episodesVector.size() == 2);
        screen.seasonsList.performItemClick(null, 1, 1);
        screen.episodesGrid.performItemClick(null, 2, 2);
        assertEquals(AppConfig.serverUrl + "/series/rhea/rhea/9505.mp4", shadowOf(screen).getNextStartedActivityForResult().intent.getStringExtra("url"));

        screen.onBackPressed();
        screen.channelGrid.getChildAt(0).performClick();
        Wait.until(6000, () -> screen.episodesGrid.getSelectedItemPosition() == 2);
        assertEquals(1, screen.seasonsList.getSelectedItemPosition());
        assertEquals(View.VISIBLE, screen.episodesGrid.getChildAt(2).findViewById(R.id.last_played_episode_layout).getVisibility());
        assertEquals(View.GONE, screen.episodesGrid.getChildAt(0).findViewById(R.id.last_played_episode_layout).getVisibility());
    }

    @Test
    public void openedAgainTheScreenListsTheAccountsGroupsInItsOrderAndAGroupItsSeries() throws Exception {
        TvSeriesOneActivity first = open();
        assertEquals("[Newly added, My collection, History, All, Mysteries, Court Cases, Sea Tales]", first.categoryNames.toString());
        // Left with Back and opened again.
        first.finish();
        TvSeriesOneActivity again = Robolectric.buildActivity(TvSeriesOneActivity.class).setup().get();
        Wait.until(6000, () -> again.channelGrid.getChildCount() > 0);
        assertEquals(first.categoryNames, again.categoryNames);
        again.categoryList.performItemClick(null, 5, 5);
        Wait.until(6000, () -> again.visibleSeries.size() == 1);
        assertEquals("Bench Ten", again.visibleSeries.get(0).name);
    }

    @Test
    public void aLongPressAddsTheSeriesToMyCollectionAndAnotherRemovesIt() throws Exception {
        TvSeriesOneActivity screen = open();
        screen.channelGrid.getChildAt(0).performLongClick();
        assertEquals(screen.getString(R.string.added_to_favourites), ShadowToast.getTextOfLatestToast());

        // My collection, the category list's second row, lists it.
        screen.categoryList.performItemClick(null, 1, 1);
        Wait.until(6000, () -> screen.favouritesMode && screen.channelGrid.getChildCount() > 0);
        assertEquals(1, screen.visibleSeries.size());
        assertEquals("Salt Harbour", screen.visibleSeries.get(0).name);
        screen.channelGrid.getChildAt(0).requestFocus();
        screen.channelGrid.getChildAt(0).performLongClick();
        assertTrue(screen.visibleSeries.isEmpty());
        assertEquals(View.VISIBLE, screen.noFavouritesLayout.getVisibility());
    }
}
