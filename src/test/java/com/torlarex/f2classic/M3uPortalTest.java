package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppData;
import app.core.Channel2;
import app.core.M3uPlaylistFragment;
import app.core.MovieItem2;
import app.core.PlaylistPortal;
import portal.PortalServer;

/** The M3U playlist page loads an account's get.php playlist and files it by group and kind. */
@RunWith(RobolectricTestRunner.class)
public class M3uPortalTest {

    @Test
    public void connectedPlaylistIsFiledByGroupTitle() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.selectedPosition = 4;
            settings.showSelectedFragment();
            ShadowLooper.idleMainLooper();
            M3uPlaylistFragment page = (M3uPlaylistFragment) settings.getSupportFragmentManager().findFragmentByTag("M3uPlaylistFragment");
            PlaylistPortal playlist = new PlaylistPortal(1, "http://127.0.0.1:" + portal.port(), "Stand-in", "");
            playlist.user = "demo";
            playlist.password = "demo";
            page.loadPlaylist(playlist);
            for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
            assertEquals(settings.getString(R.string.playlist_successfully_added), ShadowToast.getTextOfLatestToast());
        } finally {
            portal.stop();
        }
        StringBuilder sports = new StringBuilder();
        for (Object c : AppData.liveChannels) if ("Sports".equals(((Channel2) c).category)) sports.append(((Channel2) c).name).append(';');
        assertEquals("Sport Arena;Racing Plus;", sports.toString());
        StringBuilder comedy = new StringBuilder();
        for (Object m : AppData.movies.get("Comedy")) comedy.append(((MovieItem2) m).title).append(';');
        assertEquals("Funny Farm;Office Party;", comedy.toString());
        assertEquals(3, AppData.series.get("Drama").size());
    }
}
