package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;

import java.util.Arrays;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.poovam.pinedittextfield.SquarePinField;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.ActorSelection;
import app.core.AppData;
import app.core.Category;
import app.core.CategoryStore;
import app.core.Channel4;
import app.core.MainController;
import app.core.MovieItem2;
import app.core.PlaybackController;
import app.core.GroupPrefsStore;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class XtreamMoviesTest {
    PortalServer portal;

    @Before
    public void start() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.tmdbUrl = "http://127.0.0.1:" + portal.port() + "/3/";
        // A new process: no playlist key, no categories or movies loaded yet.
        AppConfig.activePlaylistName = "";
        Category.categoriesById.clear();
        Channel4.categories.clear();
        AppData.allMovies.clear();
        MoviesM3uDetailActivity.favouriteStore = null;
    }

    @After
    public void stop() throws InterruptedException {
        Wait.settled();
        portal.stop();
        AppConfig.isTv = false;
    }

    /**
     * The movies screen for the stand-in's demo Xtream account on a TV or a phone: the intent that
     * the home menu's gated Movies entry builds (PlaybackController.openMovies).
     */
    Intent openMovies(boolean tv) throws Exception {
        AppConfig.isTv = tv;
        AppConstants.portalType = "xtream";
        AppConstants.serviceUrl = AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = AppConfig.password = "demo";
        return fromHome(tv);
    }

    /** The intent the home menu's gated Movies entry builds for the account set. */
    Intent fromHome(boolean tv) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new PlaybackController(home, null, null, null).openMovies(tv);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tvMoviesListTheShownGroupsAndPlayAFoundMovieWithItsServerInfo() throws Exception {
        Intent open = openMovies(true);
        // The user hid the Comedy group.
        new CategoryStore(RuntimeEnvironment.getApplication(), 1).addEntry(AppConfig.activePlaylistName + "Comedy", "movieptable");
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, open).setup().get();
        Wait.tenths(30);
        assertEquals("[My collection, History, Action]", movies.categoryNames.toString());
        assertEquals(2, movies.channelGrid.getChildCount());

        movies.searchEdit.setEnabled(true);
        movies.searchEdit.setFocusable(true);
        movies.searchEdit.requestFocus();
        movies.searchEdit.setText("raid");
        Wait.tenths(20);
        View cell = movies.channelGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        Wait.tenths(10);
        assertEquals("Action, Thriller", movies.genreDetail.getText().toString());
        // The details service lists the movie's cast; a tap opens the actor's screen.
        movies.castList.getChildAt(0).performClick();
        assertEquals(PM3uActorDetailActivity.class.getName(), shadowOf(movies).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Sam Reed", ActorSelection.current.name);
        // The trailer button looks the movie's trailer up on YouTube.
        movies.trailerButton.performClick();
        assertEquals("https://www.youtube.com/results?search_query=Night%20Raid%20trailer", shadowOf(movies).getNextStartedActivity().getDataString());

        movies.playButton.performClick();
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(ExoM3uMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/502.mkv", play.getStringExtra("url"));
        ExoM3uMoviesPlayerActivity player = Robolectric.buildActivity(ExoM3uMoviesPlayerActivity.class, play).setup().get();
        Wait.tenths(10);
        assertEquals(3, player.player.getPlaybackState());
    }

    @Test
    public void tvMoviesLongPressKeepsTheFocusedMovieInMyCollection() throws Exception {
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, openMovies(true)).setup().get();
        Wait.tenths(30);
        View cell = movies.channelGrid.getChildAt(0);
        cell.requestFocus();
        cell.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.add_my_coll_button).performClick();
        assertTrue(movies.favouritesRepo.contains(movies.currentItem.streamId, AppConfig.activePlaylistName));
    }

    @Test
    public void premiumStyleListsTheGroupsInTheUsersOrderAndTheNewlyAddedMovies() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_seriespremiumstyle").commit();
        // The user put Comedy before Action.
        RuntimeEnvironment.getApplication().getSharedPreferences("Rearrange_F2_Pref", 0).edit().putBoolean(AppConfig.activePlaylistName + "m3u_movies", true).commit();
        new GroupPrefsStore(RuntimeEnvironment.getApplication(), 1).saveGroup(new Vector<>(Arrays.asList("Comedy", "Action")), AppConfig.activePlaylistName);
        MoviesOneActivity movies = Robolectric.buildActivity(MoviesOneActivity.class, openMovies(true)).setup().get();
        Wait.tenths(40);
        assertEquals("[Newly added, My collection, History, Comedy, Action]", movies.categoryDisplayNames.toString());
        // The movies added in the last six days, each on a row of the grid.
        assertEquals(2, movies.channelList.getChildCount());
    }

    @Test
    public void mobileMoviesOpenTheDetailOfAMovieThatPlaysIsKeptAsFavouriteAndInHistory() throws Exception {
        MoviesMobileActivity movies = Robolectric.buildActivity(MoviesMobileActivity.class, openMovies(false)).setup().get();
        Wait.tenths(30);
        assertEquals(6, movies.categoryList.getAdapter().getCount());
        assertEquals(2, movies.movieGrid.getChildCount());
        movies.movieGrid.performItemClick(movies.movieGrid.getChildAt(1), 1, 1);
        Wait.tenths(10);
        Intent open = shadowOf(movies).getNextStartedActivity();
        assertEquals("A team breaks into a fortress.", open.getStringExtra("moviePlot"));

        MoviesM3uDetailActivity detail = Robolectric.buildActivity(MoviesM3uDetailActivity.class, open).setup().get();
        Wait.tenths(10);
        assertEquals("Sam Reed", ((TextView) detail.castGrid.getChildAt(0).findViewById(R.id.cast_name)).getText().toString());
        detail.findViewById(R.id.playLL).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(AppConfig.serverUrl + "/movie/demo/demo/502.mkv", play.getStringExtra("url"));
        detail.findViewById(R.id.favLL).performClick();
        assertEquals("[502]", new MainController(detail).getVodFavourites().toString());

        // Opened again, the movies screen lists the played movie in History.
        MoviesMobileActivity again = Robolectric.buildActivity(MoviesMobileActivity.class, openMovies(false)).setup().get();
        Wait.tenths(30);
        again.categoryList.performItemClick(null, 2, 2);
        Wait.tenths(5);
        assertEquals(1, again.items.size());
        assertEquals("Night Raid", ((MovieItem2) again.items.get(0)).name);
        // A long press there asks to delete it from History; yes does.
        again.movieGrid.getOnItemLongClickListener().onItemLongClick(again.movieGrid, again.movieGrid.getChildAt(0), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        assertEquals(0, again.items.size());
        assertEquals(0, again.historyDatabase.getEntries().size());
    }

    @Test
    public void anAdultGroupShowsItsMoviesOnlyAfterTheParentalPin() throws Exception {
        withAnAdultGroup();
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, openMovies(true)).setup().get();
        Wait.tenths(30);
        movies.categoryListView.performItemClick(null, 4, 4);
        Wait.tenths(20);
        assertEquals(0, movies.visibleItems.size());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.setText(AppConfig.parentalPin);
        Wait.tenths(5);
        assertEquals("Late Show", movies.visibleItems.get(0).name);
    }

    /** The portal also has an adult group with one movie. */
    void withAnAdultGroup() throws Exception {
        portal = Catalogue.restart(portal, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "category|movie|12|Adults\nmovie|505|12|Late Show|mp4|2020|5.0|Al Vee|Bo Dee|Adult|80|After dark.|1\n");
    }

    @Test
    public void searchesLeaveOutAdultMoviesWhicheverGroupIsOpen() throws Exception {
        withAnAdultGroup();
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, openMovies(true)).setup().get();
        Wait.tenths(30);
        assertEquals("[]", search(movies.searchEdit, "late", movies.visibleItems));
        // In the adult group, opened with the PIN, the other groups' movies are still found.
        movies.categoryListView.performItemClick(null, 4, 4);
        Wait.tenths(20);
        ((SquarePinField) ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField)).setText(AppConfig.parentalPin);
        Wait.tenths(5);
        assertEquals("[Fast Road]", search(movies.searchEdit, "road", movies.visibleItems));

        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_seriespremiumstyle").commit();
        MoviesOneActivity premium = Robolectric.buildActivity(MoviesOneActivity.class, fromHome(true)).setup().get();
        Wait.tenths(40);
        // The search field shows once a group of movies is open.
        premium.categoryList.performItemClick(null, 4, 4);
        Wait.tenths(20);
        assertEquals("[]", search(premium.searchEdit, "late", premium.movieList));
    }

    /** The names of the movies found for text typed into the search field. */
    static String search(android.widget.EditText field, String text, java.util.List found) throws InterruptedException {
        field.setEnabled(true);
        field.setFocusable(true);
        field.requestFocus();
        field.setText(text);
        Wait.tenths(20);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object movie : found) names.add(((MovieItem2) movie).name);
        return names.toString();
    }

    /** The portal form's settings for an account of our own, on a catalogue of our own. */
    void ownAccount(boolean tv) throws Exception {
        ownAccount(tv, "tvuser", "tvpass", "category|movie|40|Westerns\n"
                + "movie|801|40|Dust Trail|webm|2014|7.3|Rae Holt|Lia Storm, Ed Crane|Western|104|Two riders cross the plains.|1\n"
                + "movie|802|40|Red Canyon|mp4|2012|6.1|Rae Holt|Tod Vick|Western|92|A sheriff waits.|2\n");
    }

    /** The same for the account user/pass whose catalogue lines are given. */
    void ownAccount(boolean tv, String user, String pass, String lines) throws Exception {
        portal = Catalogue.restart(portal, "xtream|" + user + "|" + pass + "|Active|\n" + lines);
        AppConfig.tmdbUrl = AppConfig.serverUrl + "/3/";
        AppConfig.isTv = tv;
        AppConstants.portalType = "xtream";
        AppConstants.serviceUrl = AppConfig.serverUrl;
        AppConfig.username = user;
        AppConfig.password = pass;
    }

    @Test
    public void tvMovieClickedInAGroupShowsItsServerInfoAndCastAndPlaysItsContainer() throws Exception {
        ownAccount(true);
        // As the home menu's gated code starts it on a TV.
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, new Intent(RuntimeEnvironment.getApplication(), CMMRwqs87.class)).setup().get();
        Wait.until(3000, () -> movies.channelGrid.getChildCount() == 2);
        View cell = movies.channelGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        Wait.until(3000, () -> movies.castList.getChildCount() > 0);
        // The focus's own info request, 600 ms after it, answers too.
        Wait.tenths(10);
        assertEquals("Dust Trail", movies.currentItem.name);
        assertEquals("Two riders cross the plains.", movies.description);
        assertEquals("Lia Storm", ((TextView) movies.castList.getChildAt(0).findViewById(R.id.cast_name)).getText().toString());
        movies.playButton.performClick();
        assertEquals(AppConfig.serverUrl + "/movie/tvuser/tvpass/801.webm", shadowOf(movies).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void phoneCastTapOpensTheActorsScreen() throws Exception {
        ownAccount(false);
        MoviesMobileActivity movies = Robolectric.buildActivity(MoviesMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoviesMobileActivity.class)).setup().get();
        Wait.until(3000, () -> movies.movieGrid.getChildCount() == 2);
        movies.movieGrid.performItemClick(movies.movieGrid.getChildAt(0), 0, 0);
        Wait.tenths(10);
        MoviesM3uDetailActivity detail = Robolectric.buildActivity(MoviesM3uDetailActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        Wait.until(3000, () -> detail.castGrid.getChildCount() > 1);
        detail.castGrid.getChildAt(1).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PM3uActorDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Ed Crane", ActorSelection.current.name);
    }
    @Test
    public void withTheHardwareDecoderSwitchOnAMoviePlaysInTheVlcPlayerWithTheServersInfo() throws Exception {
        ownAccount(true);
        // As the general utilities page stores its "Hardware decoder" switch turned on.
        RuntimeEnvironment.getApplication().getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("HW_DECODER_PLAYER", true).commit();
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, new Intent(RuntimeEnvironment.getApplication(), CMMRwqs87.class)).setup().get();
        Wait.until(3000, () -> movies.channelGrid.getChildCount() == 2);
        movies.channelGrid.getChildAt(0).requestFocus();
        movies.channelGrid.getChildAt(0).performClick();
        Wait.until(3000, () -> movies.castList.getChildCount() > 0);
        movies.playButton.performClick();
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(VlcM3uMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player asks the server for the movie's info and plays the link built from it.
        VlcM3uMoviesPlayerActivity player = Robolectric.buildActivity(VlcM3uMoviesPlayerActivity.class, play).setup().get();
        Wait.until(3000, () -> player.player != null);
        assertEquals(AppConfig.serverUrl + "/movie/tvuser/tvpass/801.webm", MoviesGridTest.played(player.player));
        assertEquals("Dust Trail", player.headerNameText.getText().toString());
        assertEquals("Two riders cross the plains.", player.plot);
        assertTrue(player.controlsView.isShowing());
        // They hide after five seconds; the seek bar's focus shows them again.
        Wait.tenths(55);
        assertTrue(!player.controlsView.isShowing());
        player.seekBar.requestFocus();
        assertTrue(player.controlsView.isShowing());
    }

    @Test
    public void premiumMoviesOpenedAgainListTheAccountsGroupsInItsOrderAndAGroupItsMovies() throws Exception {
        ownAccount(true, "lena", "lpass", "category|movie|61|Thrillers\ncategory|movie|58|Family Time\ncategory|movie|70|Westerns\n"
                + "movie|811|58|Kite Day|mp4|2020|6.3|Ola Rand|Pia Holm|Family|88|A kite gets away.|30\n");
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_seriespremiumstyle").commit();
        // The user hid the Westerns group.
        new CategoryStore(RuntimeEnvironment.getApplication(), 1).addEntry(AppConfig.activePlaylistName + "Westerns", "movieptable");
        // Opened, left with Back, opened again: each time the account's groups, and a group its movies.
        for (int opening = 0; opening < 2; opening++) {
            MoviesOneActivity movies = Robolectric.buildActivity(MoviesOneActivity.class, fromHome(true)).setup().get();
            Wait.until(4000, () -> movies.categoryList.getChildCount() > 0);
            assertEquals("[Newly added, My collection, History, All, Thrillers, Family Time]", movies.categoryDisplayNames.toString());
            movies.categoryList.performItemClick(null, 5, 5);
            Wait.until(3000, () -> !movies.movieList.isEmpty());
            assertEquals("Kite Day", ((MovieItem2) movies.movieList.get(0)).name);
            movies.finish();
        }
    }

    @Test
    public void premiumSeriesOpenedAfterPremiumMoviesListTheSeriesGroupsAndAGroupItsSeries() throws Exception {
        ownAccount(true, "odin", "opass", "category|movie|62|Heists\ncategory|movie|63|Cartoons\n"
                + "movie|821|62|Glass Vault|mp4|2018|6.9|Rui Sand|Mae Lor|Crime|97|A museum at night.|4\n"
                + "category|series|91|Lab Dramas\ncategory|series|92|Ship Logs\n"
                + "series|931|92|Iron Keel|2021|7.0|Ada Fenn|Cal Roe|Drama|A crew and its captain.\n");
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("movie_styleis", "movie_seriespremiumstyle").commit();
        MoviesOneActivity movies = Robolectric.buildActivity(MoviesOneActivity.class, fromHome(true)).setup().get();
        Wait.until(4000, () -> movies.categoryList.getChildCount() > 0);
        movies.finish();
        // Back on the home menu, the gated Series entry.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new PlaybackController(home, null, null, null).openSeries(true);
        TvSeriesOneActivity series = Robolectric.buildActivity(TvSeriesOneActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Wait.until(6000, () -> series.categoryList.getChildCount() > 0);
        assertEquals("[Newly added, My collection, History, All, Lab Dramas, Ship Logs]", series.categoryNames.toString());
        series.categoryList.performItemClick(null, 5, 5);
        Wait.until(6000, () -> !series.visibleSeries.isEmpty());
        assertEquals("Iron Keel", series.visibleSeries.get(0).name);
    }

    /** An account of our own with three movie groups, as the portal form stores it. */
    void threeGroups() throws Exception {
        ownAccount(true, "kim", "kpass", "category|movie|50|Crime\ncategory|movie|51|History\ncategory|movie|52|Family\n"
                + "movie|901|50|Dark Harbour|mp4|2016|6.6|Ada Krol|Pim Vos|Crime|99|A dock at night.|1\n"
                + "movie|902|50|Silent Witness Run|mkv|2017|7.0|Ada Krol|Lou Berg|Drama|95|One saw it all.|2\n"
                + "movie|904|50|Harbour Lights|mp4|2015|5.8|Ada Krol|Pim Vos|Crime|90|The lights go out.|4\n"
                + "movie|903|52|Grandpa Robot|mp4|2021|6.2|Eli Moor|Tia Lund|Family|85|A robot moves in.|3\n");
    }

    @Test
    public void tvMovingRightIntoTheGridTheDetailFollowsTheFocusedMovie() throws Exception {
        threeGroups();
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, new Intent(RuntimeEnvironment.getApplication(), CMMRwqs87.class)).setup().get();
        Wait.until(3000, () -> movies.channelGrid.getChildCount() == 3);
        Wait.tenths(20);
        // Right moves from the groups into the grid.
        movies.categoryListView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        Wait.tenths(10);
        movies.channelGrid.getChildAt(2).requestFocus();
        Wait.tenths(30);
        assertEquals("Silent Witness Run", movies.nameTopDetail.getText().toString());
        assertEquals("Drama", movies.genreDetail.getText().toString());
        // And on to the next.
        movies.channelGrid.getChildAt(1).requestFocus();
        Wait.tenths(30);
        assertEquals("Harbour Lights", movies.nameTopDetail.getText().toString());
    }

    @Test
    public void premiumStyleTheDetailFollowsTheFocusedMovie() throws Exception {
        ownAccount(true, "lena", "lpass", "category|movie|70|Comedy\ncategory|movie|71|Thrillers\n"
                + "movie|971|70|Paper Moon|mp4|2011|6.0|Ray Dunn|Ida Pole|Comedy|88|Two cousins on the road.|2\n"
                + "movie|972|71|Night Ferry|mkv|2018|6.8|Ola Bright|Sven Tore|Thriller|101|A crossing goes wrong.|40\n"
                + "movie|973|71|Glass Tower|mp4|2020|7.4|Ola Bright|Mia Lenz|Thriller|97|Someone falls.|50\n");
        // As the home menu's gated code starts the premium style's movies on a TV.
        MoviesOneActivity movies = Robolectric.buildActivity(MoviesOneActivity.class, new Intent(RuntimeEnvironment.getApplication(), MoviesOneActivity.class)).setup().get();
        Wait.until(4000, () -> movies.categoryDisplayNames.size() == 6);
        Wait.tenths(20);
        // The Thrillers group, then right into its grid.
        movies.categoryList.performItemClick(null, 5, 5);
        Wait.until(3000, () -> movies.channelList.getChildCount() == 2);
        Wait.tenths(20);
        movies.categoryList.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        Wait.tenths(10);
        assertEquals("[Night Ferry, Glass Tower, Night Ferry]", CSMRlox23Test.titlesFocusedInTurn(movies.channelList, movies.nameTopDetail));
    }

    @Test
    public void tvSearchFindsAMovieOfAGroupNotOpenedYet() throws Exception {
        threeGroups();
        CMMRwqs87 movies = Robolectric.buildActivity(CMMRwqs87.class, new Intent(RuntimeEnvironment.getApplication(), CMMRwqs87.class)).setup().get();
        Wait.until(3000, () -> movies.channelGrid.getChildCount() == 3);
        Wait.tenths(20);
        movies.searchEdit.setEnabled(true);
        movies.searchEdit.setFocusable(true);
        movies.searchEdit.requestFocus();
        movies.searchEdit.setText("robot");
        Wait.tenths(20);
        assertEquals(1, movies.visibleItems.size());
        assertEquals("Grandpa Robot", movies.visibleItems.get(0).name);
        // A movie of the group opened first is found once.
        movies.searchEdit.setText("dark");
        Wait.tenths(20);
        assertEquals(1, movies.visibleItems.size());
    }
}
