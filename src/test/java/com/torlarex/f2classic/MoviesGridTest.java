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
    public void stop() throws InterruptedException {
        Wait.settled();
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

    /** The info key on a focused movie opens its detail screen, as the grid's key handler starts it. */
    XtreamMoviesDetailActivity openOwnDetail() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        movies.movieGrid.getChildAt(1).requestFocus();
        movies.onKeyDown(165, new android.view.KeyEvent(0, 165));
        Intent open = shadowOf(movies).getNextStartedActivity();
        return Robolectric.buildActivity(XtreamMoviesDetailActivity.class, open).setup().get();
    }

    @Test
    public void theInfoKeyShowsTheFocusedMovieWhosePlayPlaysAndKeepsItAsFavourite() throws Exception {
        XtreamMoviesDetailActivity detail = openOwnDetail();
        assertEquals("Grey Dawn", detail.movieNameText.getText().toString());
        assertEquals("A ferry goes missing.", detail.descriptionText.getText().toString());
        assertEquals("Thriller", detail.genreText.getText().toString());

        detail.favouriteIcon.performClick();
        assertEquals("[703]", new FavouritesManager(detail, 0).getIds(AppConfig.activePlaylistName).toString());
        detail.playIcon.performClick();
        Wait.tenths(20);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(ExoNewMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/703.mkv", play.getStringExtra("url"));
    }

    @Test
    public void aLongPressOnPlayPlaysTheMovieInTheMoviesPlayerWhichAsksItsLink() throws Exception {
        XtreamMoviesDetailActivity detail = openOwnDetail();
        detail.playIcon.performLongClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        ExoMoviesPlayerActivity player = Robolectric.buildActivity(ExoMoviesPlayerActivity.class, play).setup().get();
        Wait.until(3000, () -> player.player != null && player.player.source != null);
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/703.mkv",
                ((app.core.StreamItem) ((com.google.android.exoplayer2.source.hls.HlsMediaSource) player.player.source).mediaItem).uri.toString());
    }

    @Test
    public void theMoviesPlayerOffersToResumeALeftMovieAndStartOverClosesTheOffer() throws Exception {
        XtreamMoviesDetailActivity detail = openOwnDetail();
        detail.playIcon.performLongClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        // Left 30 minutes into the 100 minutes of the movie.
        ActivityController<ExoMoviesPlayerActivity> left = Robolectric.buildActivity(ExoMoviesPlayerActivity.class, play).setup();
        Wait.until(3000, () -> left.get().player != null);
        left.get().player.duration = 6000000;
        left.get().player.position = 1800000;
        left.pause().stop();

        // Played again from its link, it offers to resume; Start over plays from the start and closes the offer.
        Intent direct = new Intent(play).putExtra("url", left.get().streamUrl);
        direct.removeExtra("cmd");
        ActivityController<ExoMoviesPlayerActivity> again = Robolectric.buildActivity(ExoMoviesPlayerActivity.class, direct).create();
        again.get().player.duration = 6000000;
        again.start().resume();
        Wait.tenths(5);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.dialog_start).performClick();
        assertTrue(!offer.isShowing());
        assertTrue(again.get().player.isPlaying());
        assertTrue(again.get().recentDb.getNames().isEmpty());
    }

    @Test
    public void aMovieInPartsOpensTheScreenOfItsParts() throws Exception {
        Wait.settled();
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
    /** A catalogue of our own: a thriller group with two new movies and an adult group. */
    static final String OWN_CATALOGUE = "mac|00:1A:79:00:00:07||\n"
            + "category|movie|30|Thrillers\ncategory|movie|31|Adult 18+\n"
            + "movie|701|30|Cold Harbour|mp4|2017|6.2|Ida Berg|Ola Nord, Kari Sol|Thriller|95|A port town keeps a secret.|1\n"
            + "movie|703|30|Grey Dawn|mkv|2015|5.5|Jon Ek|Siv Dal|Thriller|88|A ferry goes missing.|2\n"
            + "movie|702|31|Late Show|mkv|2016|5.0|Per Li|Ane Bu|Drama|80|After midnight.|20\n"
            + "movie|704|30|Long Night|mp4|2013|6.0|Kai Moe|Una Rye|Thriller|70|In three parts.|20|3\n";

    /** The movies screen as the home menu's gated code starts it, on the own catalogue's portal. */
    MoviesGridActivity startOwnMovies(String text) throws Exception {
        Wait.settled();
        portal.stop();
        java.nio.file.Path catalogue = java.nio.file.Files.createTempFile("catalogue", ".txt");
        java.nio.file.Files.write(catalogue, text.getBytes());
        portal = PortalServer.start(0, catalogue.toString());
        // As the Stalker portal form stores the picked portal.
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/c/";
        ActivePortals.mac = "00:1A:79:00:00:07";
        AppConfig.activePlaylistName = AppConstants.PROFILE_KEY = "My Box";
        AppConstants.portalType = "stalker";
        return reopenMovies();
    }

    static MoviesGridActivity reopenMovies() throws Exception {
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MoviesGridActivity.class);
        MoviesGridActivity movies = Robolectric.buildActivity(MoviesGridActivity.class, open).setup().get();
        Wait.until(3000, () -> movies.categoryNames.size() > 5 && movies.movieGrid.getAdapter() != null && movies.movieGrid.getAdapter().getItemCount() > 0);
        return movies;
    }

    @Test
    public void anAdultGroupAsksForTheParentalPinBeforeListingItsMovies() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        assertEquals("Adult 18+", movies.categoryNames.get(5));
        movies.categoryList.setSelection(5);
        Wait.tenths(10);
        android.app.Dialog pin = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(pin.isShowing());
        assertTrue(CategoryRegistry.getMovieCategory("Adult 18+").items.isEmpty());
        ((android.widget.EditText) pin.findViewById(R.id.f2_squareField)).setText(AppConfig.parentalPin);
        Wait.until(2000, () -> !CategoryRegistry.getMovieCategory("Adult 18+").items.isEmpty());
        assertEquals("Late Show;", names(CategoryRegistry.getMovieCategory("Adult 18+").items));
    }

    @Test
    public void aLongPressOnAHistoryPosterClearsItOrTheWholeHistory() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        for (int i = 0; i < 2; i++) {
            movies.movieGrid.getChildAt(i).requestFocus();
            movies.movieGrid.getChildAt(i).performClick();
            movies.playButton.performClick();
            Wait.tenths(15);
        }
        FavouritesManager history = new FavouritesManager(movies, 1);
        assertEquals("[701, 703]", history.getIds("My Box").toString());
        movies = reopenMovies();
        movies.categoryList.setSelection(2);
        Wait.tenths(10);
        assertEquals(2, movies.movieGrid.getAdapter().getItemCount());
        View cell = movies.movieGrid.getChildAt(0);
        cell.requestFocus();
        Movie first = movies.currentMovie;
        cell.performLongClick();
        android.app.Dialog options = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        options.findViewById(R.id.clear_his_button).performClick();
        assertEquals(1, history.getIds("My Box").size());
        assertTrue(!history.getIds("My Box").contains(first.streamId));
        assertEquals(1, movies.movieGrid.getAdapter().getItemCount());
        Wait.tenths(5);
        movies.movieGrid.getChildAt(0).requestFocus();
        movies.movieGrid.getChildAt(0).performLongClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.clear_all_his_button).performClick();
        assertEquals("[]", history.getIds("My Box").toString());
        assertEquals(View.VISIBLE, movies.noHistoryLayout.getVisibility());
    }
    @Test
    public void aMovieInPartsListsItsPartsAndThePickedPartsLinkGoesToThePlayer() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        movies.categoryList.setSelection(4);
        Wait.until(2000, () -> movies.movieGrid.getChildCount() == 3);
        cellOf(movies, "Long Night").performClick();
        Vivaiop64New parts = Robolectric.buildActivity(Vivaiop64New.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        assertEquals(3, parts.partList.getAdapter().getCount());
        parts.partList.performItemClick(null, 1, 1);
        Wait.until(2000, () -> parts.partUrl != null);
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/704_2.mp4", parts.partUrl);
    }

    /** Focuses the grid's cell of the movie named name, as the D-pad does. */
    static View cellOf(MoviesGridActivity movies, String name) {
        View cell = null;
        for (int i = 0; cell == null || !movies.currentMovie.name.equals(name); i++) {
            cell = movies.movieGrid.getChildAt(i);
            cell.requestFocus();
        }
        return cell;
    }

    /** Clicks row position of the parts screen's list, as the user picks it. */
    static void pickRow(MoviesNewVivaDetailActivity screen, int position) {
        screen.itemListView.performItemClick(screen.itemAdapter.getView(position, null, screen.itemListView), position, position);
    }

    @Test
    public void outsidePureStalkerModeAMovieInPartsListsItsPartsAndThePickedOnePlays() throws Exception {
        // As the general utilities page stores the pure Stalker mode switched off.
        RuntimeEnvironment.getApplication().getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("ADVANCE_PURE_STALKER_MODE", false).apply();
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        movies.categoryList.setSelection(4);
        Wait.until(2000, () -> movies.movieGrid.getChildCount() == 3);
        cellOf(movies, "Long Night").performClick();
        MoviesNewVivaDetailActivity parts = Robolectric.buildActivity(MoviesNewVivaDetailActivity.class, shadowOf(movies).getNextStartedActivity()).setup().get();
        Wait.until(2000, () -> parts.itemNames.size() == 3);
        assertEquals("[Long Night 1, Long Night 2, Long Night 3]", parts.itemNames.toString());
        pickRow(parts, 2);
        Intent play = shadowOf(parts).getNextStartedActivity();
        assertEquals(ExoNewMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/704_3.mp4", play.getStringExtra("url"));
    }

    @Test
    public void aMovieWithSeasonsListsThemAndThePickedSeasonsPickedEpisodePlays() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE + "series|705|30|Cold Coast|2020|7.5|Eli Sand|Mo Ray|Thriller|Two winters.\n"
                + "episode|7101|705|1|1|Arrival|mp4|45|They come.\nepisode|7102|705|2|1|Frost|mkv|44|Ice.\nepisode|7103|705|2|2|Thaw|mkv|43|Spring.\n");
        movies.categoryList.setSelection(4);
        Wait.until(3000, () -> movies.movieGrid.getChildCount() == 4);
        cellOf(movies, "Cold Coast").performClick();
        Intent open = shadowOf(movies).getNextStartedActivity();
        assertEquals(MoviesSkyDetailActivity.class.getName(), open.getComponent().getClassName());
        MoviesSkyDetailActivity seasons = Robolectric.buildActivity(MoviesSkyDetailActivity.class, open).setup().get();
        Wait.until(2000, () -> seasons.itemNames.size() == 2);
        assertEquals("[Season 1, Season 2]", seasons.itemNames.toString());
        pickRow(seasons, 1);
        Wait.until(2000, () -> seasons.itemNames.contains("Episode No 2"));
        assertEquals("[Episode No 1, Episode No 2]", seasons.itemNames.toString());
        pickRow(seasons, 1);
        Intent play = shadowOf(seasons).getNextStartedActivity();
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/episode/7103.mkv", play.getStringExtra("url"));
    }

    @Test
    public void aClickedMovieShowsItsCastAndItsTrailerButtonPlaysItsTrailer() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        AppConfig.tmdbUrl = "http://127.0.0.1:" + portal.port() + "/3/";
        View cell = movies.movieGrid.getChildAt(0);
        cell.requestFocus();
        cell.performClick();
        Wait.until(3000, () -> movies.castGrid.getAdapter() != null);
        assertEquals(2, movies.castGrid.getAdapter().getItemCount());
        movies.trailerButton.performClick();
        assertEquals("https://www.youtube.com/watch?v=trailer701", shadowOf(movies).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheHardwareDecoderSwitchOnAMoviePlaysInTheVlcPlayerThatListsItsGroup() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        // As the general utilities page stores its "Hardware decoder" switch turned on.
        movies.getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("HW_DECODER_PLAYER", true).commit();
        movies.categoryList.setSelection(4);
        Wait.until(2000, () -> movies.movieGrid.getChildCount() == 3);
        cellOf(movies, "Cold Harbour").performClick();
        movies.playButton.performClick();
        Wait.tenths(15);
        Intent play = shadowOf(movies).getNextStartedActivity();
        assertEquals(VlcNewMoviesPlayerActivity.class.getName(), play.getComponent().getClassName());
        VlcNewMoviesPlayerActivity player = Robolectric.buildActivity(VlcNewMoviesPlayerActivity.class, play).setup().get();
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/701.mp4", played(player.player));
        // Its banner shows in the controls (TaskRunnable 13).
        assertEquals("Cold Harbour", player.movieName);
        Wait.until(2000, () -> player.titleText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.titleText.getVisibility());
        // The player lists the movies of the group; the picked one's link is asked of the portal,
        // and its start waits for the licence (TaskRunnable 14), refused here.
        Wait.until(3000, () -> player.movieList.getAdapter() != null && player.movieList.getAdapter().getCount() == 3);
        int grey = 0;
        while (!((Movie) player.movies.get(grey)).name.equals("Grey Dawn")) grey++;
        player.movieList.performItemClick(null, grey, grey);
        Wait.until(2000, () -> player.pickedUrl != null);
        Wait.tenths(2);
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/703.mkv", player.pickedUrl);
        assertEquals("http://127.0.0.1:" + portal.port() + "/play/movie/701.mp4", played(player.player));
    }

    @Test
    public void theStarOnAMovieFocusedInMyCollectionRemovesItFromTheFavourites() throws Exception {
        MoviesGridActivity movies = startOwnMovies(OWN_CATALOGUE);
        movies.categoryList.setSelection(4);
        Wait.until(2000, () -> movies.movieGrid.getChildCount() == 3);
        cellOf(movies, "Grey Dawn");
        movies.starButton.performClick();
        movies.categoryList.setSelection(1);
        Wait.until(2000, () -> movies.movieGrid.getChildCount() == 1);
        cellOf(movies, "Grey Dawn");
        movies.starButton.performClick();
        assertEquals(movies.getString(R.string.removed_from_favourites), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("[]", new FavouritesManager(movies, 0).getIds("My Box").toString());
    }

    static String played(app.core.MediaPlayerWrapper player) {
        return ((app.core.StreamItem) ((com.google.android.exoplayer2.source.hls.HlsMediaSource) player.source).mediaItem).uri.toString();
    }
}
