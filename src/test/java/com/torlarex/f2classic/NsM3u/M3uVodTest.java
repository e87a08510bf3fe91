package com.torlarex.f2classic.NsM3u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.poovam.pinedittextfield.SquarePinField;
import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.HomeActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.Wait;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.DispatchHolder;
import app.core.HistoryDatabase;
import app.core.M3uParser;
import app.core.PlaybackController;
import app.core.StreamItem;
import portal.LicenceServer;
import portal.PortalServer;

/** Movies and Series of a playlist (the normal style's screens) and of an Xtream account, from the home menu. */
@RunWith(RobolectricTestRunner.class)
public class M3uVodTest {
    static final String CATALOGUE = "xtream|vodfan|pw19|Active|\n"
            + "category|live|5|Local\ncategory|movie|40|Thrillers\ncategory|movie|41|Cartoons\ncategory|movie|42|Adult Late\ncategory|series|50|Crime\ncategory|series|51|Travel\n"
            + "channel|150|5|1|City TV|0|Evening News:Local stories\n"
            + "movie|911|40|Dark Harbor|mp4|2020|6.9|Ivo Tam|Rae Lin|Thriller|95|A port hides a secret.|4\n"
            + "movie|912|40|Cold Trail|mkv|2017|6.1|Ivo Tam|Rae Lin|Thriller|101|Tracks in the snow.|6\n"
            + "movie|913|41|Paper Moon Fox|mp4|2022|7.4|Una Bell|Kit Ray|Animation|80|A fox sails to the moon.|1\n"
            + "movie|914|42|Velvet Hour|mp4|2015|5.0|Noa Vik|Ada Sol|Drama|70|After midnight.|9\n"
            + "series|921|50|Night Shift|2020|7.9|Ola Fen|Gus Tye|Crime|Detectives after dark.\n"
            + "series|922|51|Far Roads|2021|8.2|Pia Holm|Lou Berg|Travel|Journeys.\n"
            + "series|923|51|Island Hop|2019|6.6|Pia Holm|Lou Berg|Travel|Islands.\n"
            + "episode|9301|921|1|1|Call Out|mkv|44|First call.\n"
            + "episode|9302|921|2|1|Back Again|mp4|45|A year on.\n"
            + "episode|9303|921|2|2|Last Call|mp4|47|The end.\n"
            + "episode|9304|922|1|1|Desert|mp4|50|Sand.\n"
            + "episode|9305|923|1|1|Crete|mp4|40|Sea.\n";
    PortalServer portal;
    LicenceServer licence;

    @Before
    public void start() throws Exception {
        Path catalogue = Files.createTempFile("catalogue", ".txt");
        Files.write(catalogue, CATALOGUE.getBytes("UTF-8"));
        portal = PortalServer.start(0, catalogue.toString());
        licence = LicenceServer.start(0);
        AppConfig.panelUrl = "http://127.0.0.1:" + licence.port();
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConstants.portalType = "m3u";
        AppConstants.serviceUrl = "";
    }

    @After
    public void stop() throws InterruptedException {
        Wait.settled();
        portal.stop();
        licence.stop();
    }

    static String playing(M3uExoMoviePlayerActivity player) {
        return ((StreamItem) ((HlsMediaSource) player.player.source).mediaItem).uri.toString();
    }

    /** The home screen (its licence check refused) with a playlist without an account loaded, as the app loads one. */
    HomeActivity loadPlaylist() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Wait.tenths(20);
        AppConfig.username = AppConfig.password = "null";
        new M3uParser().parse(AppConfig.serverUrl + "/get.php?username=vodfan&password=pw19&type=m3u_plus", new HashMap());
        return home;
    }

    /** The screen that the home menu's entry at position starts for the loaded playlist. */
    <T extends Activity> T openEntry(int position, Class<T> screen) throws Exception {
        HomeActivity home = loadPlaylist();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, position, null);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /** Plays the item at position of the screen's list, in the player it starts; returns the player's link. */
    static String playItem(Activity screen, android.widget.ListView list, int position) {
        list.performItemClick(null, position, 0);
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(M3uExoMoviePlayerActivity.class.getName(), play.getComponent().getClassName());
        return playing(Robolectric.buildActivity(M3uExoMoviePlayerActivity.class, play).setup().get());
    }

    /** History lists what was played; its long press clears it, from the screen and from storage. */
    static void clearHistory(M3uNormalMoviesActivity screen, String played) {
        screen.categoryListView.performItemClick(null, 0, 0);
        assertEquals(played, M3uNormalMoviesActivity.titleOf(screen.movieList.getAdapter().getItem(0)));
        screen.categoryListView.getOnItemLongClickListener().onItemLongClick(screen.categoryListView, null, 0, 0);
        assertEquals(0, screen.movieList.getAdapter().getCount());
        assertEquals("1 / 0", screen.countText.getText().toString());
    }

    @Test
    public void playlistMoviesListTheGroupsAndPlayTheClickedMovie() throws Exception {
        M3uNormalMoviesActivity movies = openEntry(1, M3uNormalMoviesActivity.class);
        assertEquals("[History, Thrillers, Cartoons, Adult Late]", movies.categoryNames.toString());
        assertEquals("Dark Harbor", M3uNormalMoviesActivity.titleOf(movies.movieList.getAdapter().getItem(0)));
        assertEquals("1 / 2", movies.countText.getText().toString());

        // Search within the group, then the whole group again.
        movies.searchEdit.setText("trail");
        assertEquals(1, movies.movieList.getAdapter().getCount());
        movies.searchEdit.setText("");
        assertEquals(AppConfig.serverUrl + "/movie/vodfan/pw19/912.mkv", playItem(movies, movies.movieList, 1));
        clearHistory(movies, "Cold Trail");
        assertTrue(new HistoryDatabase(movies).getEntries().isEmpty());
    }

    @Test
    public void anAdultMovieGroupOpensOnlyWithTheRightPin() throws Exception {
        M3uNormalMoviesActivity movies = openEntry(1, M3uNormalMoviesActivity.class);
        movies.categoryListView.performItemClick(null, 3, 0);
        assertEquals(0, movies.movieList.getAdapter().getCount());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.setText("9999");
        assertEquals(movies.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        Wait.tenths(10);
        pin.setText(AppConfig.parentalPin);
        assertEquals("Velvet Hour", M3uNormalMoviesActivity.titleOf(movies.movieList.getAdapter().getItem(0)));
        assertEquals("(1 / 1)", movies.countText.getText().toString());
    }

    @Test
    public void playlistSeriesOpenTheSeasonsAndPlayThePickedEpisode() throws Exception {
        M3uNormalTvSeriesActivity series = openEntry(2, M3uNormalTvSeriesActivity.class);
        assertEquals("[History, Crime, Travel]", series.categoryNames.toString());
        series.categoryListView.performItemClick(null, 2, 0);
        assertEquals("[Far Roads, Island Hop]", series.movies.toString());

        series.categoryListView.performItemClick(null, 1, 0);
        series.movieList.performItemClick(null, 0, 0);
        assertEquals("[Season 1, Season 2]", series.seasonNames.toString());
        series.seasonList.performItemClick(null, 1, 0);
        assertEquals(2, series.episodeList.getAdapter().getCount());
        assertEquals(AppConfig.serverUrl + "/series/vodfan/pw19/9303.mp4", playItem(series, series.episodeList, 1));
        series.seasonsDialog.dismiss();
        clearHistory(series, "Night Shift S02 E02");
        assertTrue(new HistoryDatabase(series).getAll().isEmpty());
    }

    @Test
    public void xtreamMoviesAndSeriesReachTheGatedRoutes() throws Exception {
        HomeActivity home = loadPlaylist();
        // The Xtream form's account, and the portal the panel gave.
        AppConfig.username = "vodfan";
        AppConfig.password = "pw19";
        AppConstants.portalType = "xtream";
        AppConstants.serviceUrl = AppConfig.serverUrl;
        String inactive = home.getResources().getString(R.string.looks_service_inactive_or_expired);
        for (int position = 1; position <= 2; position++) {
            ShadowToast.reset();
            new DispatchHolder(0, home).onItemClick(home.homeMenu, position, null);
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(inactive, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void normalStyleListsAndPlaysTheXtreamAccountsMoviesAndSeries() throws Exception {
        // A new process with the Xtream form's account, the portal the panel gave and the normal style.
        AppData.movies.clear();
        AppData.series.clear();
        AppConfig.username = "vodfan";
        AppConfig.password = "pw19";
        AppConstants.serviceUrl = AppConfig.serverUrl;
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_normalstyle").commit();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackController controller = new PlaybackController(home, null, null, null);
        controller.openMovies(true);
        M3uNormalMoviesActivity movies = Robolectric.buildActivity(M3uNormalMoviesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Wait.until(3000, () -> movies.categoryNames.size() > 1);
        assertEquals("[History, Thrillers, Cartoons, Adult Late]", movies.categoryNames.toString());
        assertEquals(AppConfig.serverUrl + "/movie/vodfan/pw19/912.mkv", playItem(movies, movies.movieList, 1));

        controller.openSeries(true);
        M3uNormalTvSeriesActivity series = Robolectric.buildActivity(M3uNormalTvSeriesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Wait.until(3000, () -> series.categoryNames.size() > 1);
        assertEquals("[History, Crime, Travel]", series.categoryNames.toString());
        series.movieList.performItemClick(null, 0, 0);
        series.seasonList.performItemClick(null, 1, 0);
        assertEquals(AppConfig.serverUrl + "/series/vodfan/pw19/9303.mp4", playItem(series, series.episodeList, 1));
    }

    @Test
    public void eachVodStyleOpensItsOwnMoviesAndSeriesScreens() throws Exception {
        AppConstants.serviceUrl = AppConfig.serverUrl;
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackController controller = new PlaybackController(home, null, null, null);
        String[][] styles = {{"movie_classicstyle", CMMRwqs87.class.getName(), CSMRlox23.class.getName()},
                {"movie_normalstyle", M3uNormalMoviesActivity.class.getName(), M3uNormalTvSeriesActivity.class.getName()},
                {"movie_seriespremiumstyle", MoviesOneActivity.class.getName(), TvSeriesOneActivity.class.getName()}};
        for (String[] style : styles) {
            RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", style[0]).commit();
            controller.openMovies(true);
            assertEquals(style[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            controller.openSeries(true);
            assertEquals(style[2], shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
