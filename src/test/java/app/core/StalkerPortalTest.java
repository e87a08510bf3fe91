package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalServer;

/** The Stalker calls the live and movie loaders make, against the portal the user entered. */
@RunWith(RobolectricTestRunner.class)
public class StalkerPortalTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/c/";
        ActivePortals.mac = "00:1A:79:00:00:01";
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    static String titles(Vector list) {
        StringBuilder sb = new StringBuilder();
        for (Object o : list) sb.append(o instanceof CategoryEntry ? ((CategoryEntry) o).title : ((Channel3) o).name).append(';');
        return sb.toString();
    }

    @Test
    public void signsInThenLoadsGenresChannelsCategoriesAndMovies() {
        String url = ActivePortals.portalUrl, mac = ActivePortals.mac;
        String token = AppUtils.getToken(url, mac);
        assertEquals(0, AppUtils.authenticate(url, mac, token, null));

        Vector genres = AppUtils.getLiveCategories(url, mac, token);
        assertEquals("All;News;Sports;Kids;", titles(genres));
        Vector sports = AppUtils.getChannels(url, mac, token, (VideoInfo) genres.get(2), 0, 14);
        assertEquals("Sport Arena;Racing Plus;", titles(sports));
        assertEquals("3", ((Channel3) sports.get(0)).number);

        Vector categories = AppUtils.getMovieCategories(url, mac, token);
        assertEquals("All;Action;Comedy;", titles(categories));
        ImageSource comedy = (ImageSource) categories.get(2);
        Vector movies = AppUtils.getMovies(url, mac, token, comedy, 0, 14);
        assertEquals("Funny Farm;Office Party;", titles(movies));
        assertEquals(2, comedy.totalCount);
        assertEquals("Night Raid;", titles(AppUtils.searchMovies(url, mac, token, comedy, 14, "raid")));
    }
}
