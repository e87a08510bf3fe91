package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.core.GenericPortal;
import app.core.PortalDatabase;
import app.core.ServersFragment;

@RunWith(RobolectricTestRunner.class)
public class StalkerPortalFormTest {

    /** Waits until the work that the screens started has ended, so that no late result reaches the next test. */
    @After
    public void settle() throws InterruptedException {
        Wait.settled();
    }

    @Test
    public void newUserAddsStalkerPortalOnSettingsForm() {
        PortalDatabase.instance = null;
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Settings position 0 (Connection, first entry) shows the empty Stalker portal form.
        ServersFragment form = (ServersFragment) s.getSupportFragmentManager().findFragmentByTag("ServersFragment");
        form.nameInput.setText("Home portal");
        form.addressInput.setText("http://portal.example.com/c/");
        form.saveButton.performClick();

        assertTrue(PortalDatabase.getInstance(s).getAllAddresses().contains("http://portal.example.com/c/"));
        ListView list = (ListView) form.serverList;
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Home portal", ((GenericPortal) list.getAdapter().getItem(0)).name);
    }
}
