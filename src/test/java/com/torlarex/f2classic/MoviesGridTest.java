package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.CategoryRegistry;
import app.core.FavouritesManager;
import app.core.Movie;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MoviesGridTest {
    PortalServer portal;

    @Before
    public void start() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        // The portal the user connected: the stand-in, with a registered MAC.
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/c/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.token = null;
        AppConfig.activePlaylistName = AppConstants.PROFILE_KEY = "";
    }

    @After
    public void stop() {
        portal.stop();
    }

    static String names(java.util.Vector movies) {
        StringBuilder sb = new StringBuilder();
        for (Object m : movies) sb.append(((Movie) m).name).append(';');
        return sb.toString();
    }

    /** Opens the movies section of a Stalker portal with the intent the home menu's gated Movies entry builds. */
    static MoviesGridActivity openMovies() throws Exception {
        AppConstants.portalType = "stalker";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MoviesGridActivity.class);
        MoviesGridActivity movies = Robolectric.buildActivity(MoviesGridActivity.class, open).setup().get();
        Wait.tenths(30);
        return movies;
    }

    @Test
    public void moviesEntryListsCategoriesFindsAMovieAndPlaysTheLinkOfTheClickedOne() throws Exception {
        MoviesGridActivity movies = openMovies();
        assertEquals("[Newly added, My collection, History, All, Action, Comedy]", movies.categoryNames.toString());
        // Newly added: the movies added less than six days ago.
        assertEquals(2, movies.movieGrid.getAdapter().getItemCount());
        assertEquals("Fast Road;Night Raid;", names(CategoryRegistry.getMovieCategory("All").items));

        movies.categoryList.setSelection(5);
        Wait.tenths(20);
        assertEquals(2, movies.movieGrid.getAdapter().getItemCount());
        assertEquals("Funny Farm;Office Party;", names(CategoryRegistry.getMovieCategory("Comedy").items));
        assertEquals("0/2", movies.countText.getText().toString());
        // A search asks the portal for the matching movies of all categories.
        movies.searchEdit.setEnabled(true);
        movies.searchEdit.setFocusable(true);
        movies.searchEdit.requestFocus();
        movies.searchEdit.setText("raid");
        Wait.tenths(20);
        assertEquals(1, movies.movieGrid.getAdapter().getItemCount());
        View cell = movies.movieGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        assertEquals("Night Raid", movies.detailName.getText().toString());

        movies.playButton.performClick();
        Wait.tenths(20);
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(ExoNewMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/502.mkv", play.getStringExtra("url"));
    }

    @Test
    public void aStarredAndPlayedMovieIsInMyCollectionAndHistoryAndResumesAfterARestart() throws Exception {
        MoviesGridActivity movies = openMovies();
        View cell = movies.movieGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        movies.starButton.performClick();
        movies.playButton.performClick();
        Wait.tenths(20);
        // The player is left 30 minutes into the 100 minutes of the movie.
        ActivityController<ExoNewMoviesPlayerActivity> player = Robolectric.buildActivity(ExoNewMoviesPlayerActivity.class, shadowOf(movies).getNextStartedActivity()).setup();
        player.get().player.duration = 6000000;
        player.get().player.position = 1800000;
        player.pause().stop();

        MoviesGridActivity again = openMovies();
        again.categoryList.setSelection(1);
        Wait.tenths(10);
        assertEquals("Fast Road", ((Movie) again.favouriteMovies.get(0)).name);
        assertEquals(1, again.movieGrid.getAdapter().getItemCount());
        again.categoryList.setSelection(2);
        Wait.tenths(10);
        assertEquals("Fast Road", ((Movie) again.favouriteMovies.get(0)).name);
        assertEquals(1, again.movieGrid.getAdapter().getItemCount());
        // Back in Newly added, the played movie offers to resume where it was left.
        again.categoryList.setSelection(0);
        Wait.tenths(20);
        again.movieGrid.getChildAt(0).requestFocus();
        again.movieGrid.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, again.resumeButton.getVisibility());
        assertTrue(again.resumePercentText.getText().toString().startsWith("30% "));
    }

    @Test
    public void theDetailScreenPlaysAndKeepsAsFavouriteTheMovieTheGridSelected() throws Exception {
        MoviesGridActivity movies = openMovies();
        movies.movieGrid.getChildAt(1).requestFocus();
        Intent open = new Intent(movies, XtreamMoviesDetailActivity.class).putExtra("mIndex", 1).putExtra("catIndex", 0);
        XtreamMoviesDetailActivity detail = Robolectric.buildActivity(XtreamMoviesDetailActivity.class, open).setup().get();
        assertEquals("Night Raid", detail.movieNameText.getText().toString());

        detail.favouriteIcon.performClick();
        assertEquals("[502]", new FavouritesManager(detail, 0).getIds(AppConfig.activePlaylistName).toString());
        detail.playIcon.performClick();
        Wait.tenths(20);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/502.mkv", play.getStringExtra("url"));
    }

    @Test
    public void aMovieInPartsOpensTheScreenOfItsParts() throws Exception {
        portal.stop();
        java.nio.file.Path catalogue = java.nio.file.Files.createTempFile("catalogue", ".txt");
        java.nio.file.Files.write(catalogue, (new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "movie|506|10|Long Saga|mp4|2022|7.0|Al Vee|Bo Dee|Action|60|In three parts.|4|3\n").getBytes());
        portal = PortalServer.start(0, catalogue.toString());
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/c/";
        MoviesGridActivity movies = openMovies();
        movies.categoryList.setSelection(4);
        Wait.tenths(20);
        View cell = movies.movieGrid.getChildAt(2);
        cell.requestFocus();
        cell.performClick();
        assertEquals(Vivaiop64New.class.getName(), shadowOf(movies).getNextStartedActivity().getComponent().getClassName());
    }
}
