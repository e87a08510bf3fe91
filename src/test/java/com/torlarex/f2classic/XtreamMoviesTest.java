package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.CategoryStore;
import app.core.DispatchHolder;
import portal.LicenceServer;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class XtreamMoviesTest {
    LicenceServer licence;
    PortalServer portal;

    @Before
    public void start() throws Exception {
        licence = LicenceServer.start(0);
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + licence.port();
    }

    @After
    public void stop() {
        portal.stop();
        licence.stop();
        AppConfig.isTv = false;
    }

    static void idle(int tenths) throws InterruptedException {
        for (int i = 0; i < tenths; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens the movies entry of the home menu on a TV for the stand-in's demo Xtream account. */
    Intent openMovies() throws Exception {
        AppConfig.isTv = true;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivity.applyResponse(home, "{\"status\":\"active\",\"id\":\"7\"}");
        AppConstants.portalType = "xtream";
        AppConstants.portalAccount = "demo";
        AppConstants.serviceUrl = AppConstants.portalAddress = AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = AppConfig.password = "demo";
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 1, null);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tvMoviesListTheShownGroupsAndPlayAFoundMovieWithItsServerInfo() throws Exception {
        Intent open = openMovies();
        // The user hid the Comedy group.
        new CategoryStore(RuntimeEnvironment.getApplication(), 1).addEntry(AppConfig.activePlaylistName + "Comedy", "movieptable");
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, open).setup().get();
        idle(30);
        assertEquals("[My collection, History, Action]", movies.categoryNames.toString());
        assertEquals(2, movies.channelGrid.getChildCount());

        movies.searchEdit.setEnabled(true);
        movies.searchEdit.setFocusable(true);
        movies.searchEdit.requestFocus();
        movies.searchEdit.setText("raid");
        idle(20);
        View cell = movies.channelGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        idle(10);
        assertEquals("Action, Thriller", movies.genreDetail.getText().toString());

        movies.playButton.performClick();
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(ExoM3uMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/502.mkv", play.getStringExtra("url"));
    }

    @Test
    public void premiumStyleListsTheGroupsAndTheNewlyAddedMovies() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_seriespremiumstyle").commit();
        MoviesOneActivity movies = Robolectric.buildActivity(MoviesOneActivity.class, openMovies()).setup().get();
        idle(40);
        assertEquals("[Newly added, My collection, History, All, Action, Comedy]", movies.categoryDisplayNames.toString());
        // The movies added in the last six days, each on a row of the grid.
        assertEquals(2, movies.channelList.getChildCount());
    }
}
