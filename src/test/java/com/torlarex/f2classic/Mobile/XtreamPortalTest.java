package com.torlarex.f2classic.Mobile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

import app.core.AppConfig;
import app.core.AppData;
import app.core.Category;
import app.core.Channel4;
import app.core.MovieItem2;
import app.core.VodData;
import portal.PortalServer;
import com.torlarex.f2classic.Catalogue;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.Wait;

/** The mobile movies screen loads an Xtream account's VOD categories and streams from the portal. */
@RunWith(RobolectricTestRunner.class)
public class XtreamPortalTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    @Test
    public void moviesScreenLoadsCategoriesAndTheirStreams() throws Exception {
        MoviesMobileActivity screen = Robolectric.buildActivity(MoviesMobileActivity.class).setup().get();
        Wait.until(5000, () -> screen.moviesAdapter != null);
        List<String> names = new ArrayList<>();
        for (Object c : VodData.categories) names.add(((Channel4) c).categoryName);
        assertEquals("[Action, Comedy]", names.toString());
        assertEquals(2, Category.findById("11").requestQueue.size());
        assertEquals("Night Raid", ((MovieItem2) MovieItem2.byId.get("502")).name);
        assertEquals("10", ((MovieItem2) MovieItem2.byId.get("502")).categoryId);
        // The first category, "Newly Added", keeps the streams added less than six days ago.
        names.clear();
        for (Object m : screen.items) names.add(((MovieItem2) m).name);
        assertEquals("[Fast Road, Night Raid]", names.toString());
    }

    /** The movies screen on an account with one movie, Vault Nine (871), once its grid shows it. */
    MoviesMobileActivity openMovies() throws Exception {
        portal = Catalogue.restart(portal, "xtream|demo|demo|Active|\ncategory|movie|44|Heists\n"
                + "movie|871|44|Vault Nine|mp4|2016|6.6|Pia Lund|Ari Cole|Crime|99|A bank in the snow.|2\n");
        AppData.allMovies.clear();
        MoviesMobileActivity movies = Robolectric.buildActivity(MoviesMobileActivity.class).setup().get();
        Wait.until(5000, () -> movies.movieGrid.getChildCount() == 1);
        return movies;
    }

    /** The details that a tap on the grid's first movie opens. */
    static MoviesM3uDetailActivity openFirstMovie(MoviesMobileActivity movies) throws Exception {
        movies.movieGrid.performItemClick(movies.movieGrid.getChildAt(0), 0, 0);
        Wait.tenths(10);
        return Robolectric.buildActivity(MoviesM3uDetailActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aMoviePlayedAndKeptOnANamedPlaylistShowsInHistoryAndMyCollection() throws Exception {
        // The picked portal's name, as the portal list stores it (ServersFragment); a new process.
        AppConfig.activePlaylistName = "Attic Box";
        MoviesMobileActivity.favouriteStore = MoviesM3uDetailActivity.favouriteStore = null;
        MoviesMobileActivity movies = openMovies();
        MoviesM3uDetailActivity detail = openFirstMovie(movies);
        detail.findViewById(R.id.playLL).performClick();
        detail.findViewById(R.id.favLL).performClick();

        movies.categoryList.performItemClick(null, 2, 2);
        assertEquals("Vault Nine", ((MovieItem2) movies.items.get(0)).name);
        movies.categoryList.performItemClick(null, 1, 1);
        assertEquals("Vault Nine", ((MovieItem2) movies.items.get(0)).name);
    }

    @Test
    public void playAfterReturningFromThePlayerPlaysTheSameMovieAgain() throws Exception {
        MoviesM3uDetailActivity detail = openFirstMovie(openMovies());
        detail.findViewById(R.id.playLL).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/871.mp4", play.getStringExtra("url"));
        // The player closes and hands back to the details, which then play the movie again.
        shadowOf(detail).receiveResult(play, Activity.RESULT_OK, null);
        detail.findViewById(R.id.playLL).performClick();
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/871.mp4", shadowOf(detail).getNextStartedActivity().getStringExtra("url"));
    }
}
