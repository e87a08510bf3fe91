package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import app.core.PlaybackController;
import portal.LicenceServer;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {
    LicenceServer licence;

    @Before
    public void startLicencePanel() throws Exception {
        licence = LicenceServer.start(0);
        AppConfig.panelUrl = "http://127.0.0.1:" + licence.port();
        HomeActivity.isServiceActive = false;
    }

    @After
    public void stopLicencePanel() throws InterruptedException {
        Wait.settled();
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
        // The bottom menu's Live TV, Movies and Series on the home screen: the same gate.
        for (int position = 1; position <= 3; position++) home.playbackController.selectItem(position);
        assertNull(shadowOf(home).getNextStartedActivity());

        // Another screen's bottom menu goes through the home screen, which keeps Movies closed.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        new PlaybackController(other, null, null, null).selectItem(2);
        Intent back = shadowOf(other).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        ShadowToast.reset();
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(inactive, ShadowToast.getTextOfLatestToast());
    }
}
