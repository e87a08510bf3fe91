package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.ActivePortals;
import app.core.CategoryRegistry;
import app.core.GenericPortal;
import app.core.Movie;
import portal.PortalServer;

/** The movies grid signs in to the MAC portal the user entered and loads its categories and movies. */
@RunWith(RobolectricTestRunner.class)
public class StalkerPortalTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        ActivePortals.portal = new GenericPortal();
        ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/c/";
        ActivePortals.mac = "00:1A:79:00:00:01";
        ActivePortals.token = null;
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    static String names(java.util.Vector movies) {
        StringBuilder sb = new StringBuilder();
        for (Object m : movies) sb.append(((Movie) m).name).append(';');
        return sb.toString();
    }

    @Test
    public void gridLoadsCategoriesNewlyAddedAndAPickedCategory() throws Exception {
        MoviesGridActivity grid = Robolectric.buildActivity(MoviesGridActivity.class).setup().get();
        idle();
        assertEquals("[Newly added, My collection, History, All, Action, Comedy]", grid.categoryNames.toString());
        // Newly added: the movies added less than six days ago.
        assertEquals("Fast Road;Night Raid;Funny Farm;", names(CategoryRegistry.getMovieCategory("All").items));

        grid.categoryList.performItemClick(null, 5, 5);
        idle();
        assertEquals("Funny Farm;Office Party;", names(CategoryRegistry.getMovieCategory("Comedy").items));
        assertEquals("0/2", grid.countText.getText().toString());
    }
}
