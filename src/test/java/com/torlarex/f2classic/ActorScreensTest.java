package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ActivePortals;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.CastMember;
import app.core.Category;
import app.core.SelectedCastMember;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ActorScreensTest {
    PortalServer portal;

    @Before
    public void start() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        // The movie details and actor services: the stand-in.
        AppConfig.tmdbUrl = "http://127.0.0.1:" + portal.port() + "/3/";
        AppConstants.actorApiUrl = "http://127.0.0.1:" + portal.port() + "/3/person/";
        AppConfig.activePlaylistName = AppConstants.PROFILE_KEY = "";
        Category.categoriesById.clear();
        AppData.allMovies.clear();
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/c/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.token = null;
    }

    @After
    public void stop() throws InterruptedException {
        Wait.settled();
        portal.stop();
        AppConfig.isTv = false;
    }

    @Test
    public void stalkerActorScreenListsTheActorsMoviesOfThePortalAndPlaysOne() throws Exception {
        MoviesGridActivity movies = MoviesGridTest.openMovies();
        movies.categoryList.setSelection(4);
        Wait.tenths(20);
        movies.movieGrid.getChildAt(0).requestFocus();
        // The cast member tapped on the movie screen, with the extras the cast row puts.
        CastMember tom = new CastMember();
        tom.id = "5010";
        tom.name = "Tom Hart";
        SelectedCastMember.current = tom;
        Intent open = new Intent(movies, ActorDetailActivity.class).putExtra("catId", movies.currentCategory.id)
                .putExtra("catName", movies.currentCategory.name).putExtra("background", movies.backdropUrl);
        ActorDetailActivity actor = Robolectric.buildActivity(ActorDetailActivity.class, open).setup().get();
        Wait.tenths(30);
        assertEquals("Tom Hart", actor.actorName.getText().toString());
        RecyclerView found = actor.findViewById(R.id.actor_movies);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Fast Road", ((TextView) found.getChildAt(0)).getText().toString());

        found.getChildAt(0).performClick();
        Wait.tenths(20);
        Intent play = shadowOf(actor).getNextStartedActivity();
        assertEquals(ExoNewMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/501.mp4", play.getStringExtra("url"));
    }

    @Test
    public void xtreamCastTapOpensTheActorWithTheMoviesOfThePortalAndPlaysOne() throws Exception {
        AppConfig.isTv = true;
        AppConstants.portalType = "xtream";
        AppConstants.serviceUrl = AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = AppConfig.password = "demo";
        // The intent that the home menu's gated Movies entry builds for an Xtream account on a TV.
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, new Intent(RuntimeEnvironment.getApplication(), CMMRwqs87.class)).setup().get();
        Wait.tenths(30);
        movies.searchEdit.setEnabled(true);
        movies.searchEdit.setFocusable(true);
        movies.searchEdit.requestFocus();
        movies.searchEdit.setText("raid");
        Wait.tenths(20);
        movies.channelGrid.getChildAt(0).requestFocus();
        movies.channelGrid.getChildAt(0).performClick();
        Wait.tenths(10);
        movies.castList.getChildAt(0).performClick();

        PM3uActorDetailActivity actor = Robolectric.buildActivity(PM3uActorDetailActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        Wait.tenths(30);
        assertEquals("Sam Reed", actor.actorName.getText().toString());
        assertEquals(1, actor.moviesList.getAdapter().getCount());
        View row = actor.moviesList.getChildAt(0);
        assertEquals("Night Raid", ((TextView) row).getText().toString());
        actor.moviesList.performItemClick(row, 0, 0);
        Intent play = shadowOf(actor).getNextStartedActivity();
        assertEquals(ExoM3uMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/502.mkv", play.getStringExtra("url"));
    }
}
