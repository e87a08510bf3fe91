package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppConfig;
import app.core.M3uPlaylistUploadFragment;
import app.core.ParentalControlFragment;
import app.core.SubtitleLanguageFragment;
import portal.LicenceServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    static SettingActivity open() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Picks entry p of a settings menu through the listener the screen registers and lets the page load. */
    static <T> T pick(SettingActivity s, ListView menu, int p, String tag) {
        menu.setSelection(p);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return (T) s.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static void right(SettingActivity s, ListView menu) {
        menu.requestFocus();
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    }

    @Test
    public void homeSettingsEntryOpensPagesTheKeyListenerFinds() throws Exception {
        LicenceServer licence = LicenceServer.start(0);
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + licence.port();
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.playbackController.selectItem(5);
            Intent intent = shadowOf(home).getNextStartedActivity();
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

            // Connection entry 5: the upload page; Right on the main menu runs its deferred task.
            assertTrue(pick(s, s.connectionMenuList, 5, "M3uPlaylistUploadFragment") instanceof M3uPlaylistUploadFragment);
            right(s, s.mainMenuList);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertTrue(s.connectionMenuList.hasFocus());

            // General: Right on the main menu blocks the shown page's list until focus has moved.
            s.mainMenuList.setSelection(10);
            ShadowLooper.idleMainLooper();
            SubtitleLanguageFragment page = pick(s, s.generalMenuList, 2, "subtitleLanguagesFragment");
            right(s, s.mainMenuList);
            assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, page.languageList.getDescendantFocusability());
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
            assertFalse(page.languageList.getDescendantFocusability() == ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        } finally {
            licence.stop();
        }
    }

    @Test
    public void parentalPinIsStoredAndUsedByThePinChecks() {
        SettingActivity s = open();
        s.mainMenuList.getOnItemSelectedListener().onItemSelected(s.mainMenuList, null, 6, 6);
        ShadowLooper.idleMainLooper();
        ParentalControlFragment page = (ParentalControlFragment) s.getSupportFragmentManager().findFragmentByTag("FragmentParentalControl");
        page.pinInput.setText("4321");
        page.confirmPinInput.setText("4312");
        page.saveButton.performClick();
        assertEquals(s.getString(R.string.pins_do_not_match), ShadowToast.getTextOfLatestToast());

        page.confirmPinInput.setText("4321");
        page.saveButton.performClick();
        assertEquals("4321", s.getSharedPreferences("apppasscodepref", 0).getString("apppasscodeis", ""));
        // The next start reads it back for the PIN checks.
        AppConfig.parentalPin = "0000";
        Robolectric.buildActivity(HomeActivity.class).create();
        assertEquals("4321", AppConfig.parentalPin);
    }

    @Test
    public void clearCacheEmptiesTheCacheAndFiles() throws Exception {
        SettingActivity s = open();
        File cached = new File(s.getCacheDir(), "img");
        File saved = new File(s.getFilesDir(), "list.json");
        assertTrue(cached.createNewFile() && saved.createNewFile());
        s.mainMenuList.getOnItemSelectedListener().onItemSelected(s.mainMenuList, null, 10, 10);
        app.core.DeleteCacheFragment page = pick(s, s.generalMenuList, 10, "fragmentDeleteCache");
        page.clearButton.performClick();
        assertFalse(cached.exists());
        assertFalse(saved.exists());
        assertEquals(s.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }
}
