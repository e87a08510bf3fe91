package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.DispatchHolder;
import portal.LicenceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    LicenceServer licence;

    @Before
    public void startLicencePanel() throws Exception {
        licence = LicenceServer.start(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + licence.port();
        HomeActivity.isServiceActive = false;
    }

    @After
    public void stopLicencePanel() {
        licence.stop();
    }

    /** Runs the main looper until a toast shows (the panel's answer arrived) or 5 s pass. */
    static void awaitToast() throws InterruptedException {
        Wait.until(5000, () -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void refusedLicenceShowsTheFailedLoginAndKeepsSectionsClosed() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        awaitToast();
        String inactive = home.getString(R.string.looks_service_inactive_or_expired);
        assertEquals(inactive, ShadowToast.getTextOfLatestToast());
        assertFalse(HomeActivity.isServiceActive);

        AppConstants.portalType = "stalker";
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 1, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void pickedPortalOpensTheSectionTheHomeMenuNames() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The panel's answer, made here: an active account.
        HomeActivity.applyResponse(home, "{\"status\":\"active\",\"id\":\"7\"}");
        AppConstants.portalType = "stalker";

        new DispatchHolder(0, home).onItemClick(home.homeMenu, 1, null);
        Intent movies = shadowOf(home).getNextStartedActivity();
        assertEquals(MoviesGridActivity.class.getName(), movies.getComponent().getClassName());

        new DispatchHolder(0, home).onItemClick(home.homeMenu, 7, null);
        Intent series = shadowOf(home).getNextStartedActivity();
        assertEquals(TvSeriesGridActivity.class.getName(), series.getComponent().getClassName());
    }
}
