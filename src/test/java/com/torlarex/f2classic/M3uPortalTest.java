package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppData;
import app.core.Channel2;
import app.core.M3uFiiDirectFragment;
import app.core.M3uPlaylistFragment;
import app.core.M3uPortal;
import app.core.MovieItem2;
import app.core.PlaylistPortal;
import portal.PortalServer;

/** The M3U pages of the settings load an account's playlist from the portal the user entered. */
@RunWith(RobolectricTestRunner.class)
public class M3uPortalTest {
    PortalServer portal;
    SettingActivity settings;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @After
    public void stopPortal() throws InterruptedException {
        Wait.settled();
        portal.stop();
    }

    /** Shows the servers page at this sub menu position and returns it. */
    Fragment page(int position, String tag) {
        settings.selectedPosition = position;
        settings.showSelectedFragment();
        ShadowLooper.idleMainLooper();
        return settings.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String awaitToast() throws InterruptedException {
        Wait.until(5000, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void connectedPlaylistIsFiledByGroupTitle() throws Exception {
        PlaylistPortal playlist = new PlaylistPortal(1, "http://127.0.0.1:" + portal.port(), "Stand-in", "");
        playlist.user = "demo";
        playlist.password = "demo";
        ((M3uPlaylistFragment) page(4, "M3uPlaylistFragment")).loadPlaylist(playlist);
        assertEquals(settings.getString(R.string.playlist_successfully_added), awaitToast());

        StringBuilder sports = new StringBuilder();
        for (Object c : AppData.liveChannels) if ("Sports".equals(((Channel2) c).category)) sports.append(((Channel2) c).name).append(';');
        assertEquals("Sport Arena;Racing Plus;", sports.toString());
        StringBuilder comedy = new StringBuilder();
        for (Object m : AppData.movies.get("Comedy")) comedy.append(((MovieItem2) m).title).append(';');
        assertEquals("Funny Farm;Office Party;", comedy.toString());
        assertEquals(3, AppData.series.get("Drama").size());
    }

    @Test
    public void directPlaylistWithAWrongPasswordIsRefused() throws Exception {
        M3uPortal playlist = new M3uPortal();
        playlist.url = "http://127.0.0.1:" + portal.port() + "/get.php?username=demo&password=wrong&type=m3u_plus";
        playlist.name = "Stand-in";
        ((M3uFiiDirectFragment) page(6, "M3uFIIDirectFragment")).connectPortal(playlist);
        assertEquals(settings.getString(R.string.incorrect_username_pass), awaitToast());
    }
}
