package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.CategoryRegistry;
import app.core.MediaPlayerWrapper;
import app.core.StreamItem;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class StalkerMultiscreenTest {
    /** Opens the menu of a screen and picks the row with this text. */
    static void pick(channels_list_for_multiscreen screen, int screenId, int row) {
        screen.findViewById(screenId).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.options_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).equals(screen.getString(row))) menu.performItemClick(null, i, i);
        }
    }

    /** Waits for the portal's link, then tells what the player plays. */
    static String playing(MediaPlayerWrapper player) throws InterruptedException {
        Wait.until(5000, () -> player.source != null);
        return ((StreamItem) player.source).uri.toString();
    }

    @Test
    public void eachScreenPlaysThePortalsLinkOfTheChannelPickedForIt() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            String host = "http://127.0.0.1:" + portal.port();
            ActivePortals.portalUrl = host + "/stalker_portal/";
            ActivePortals.mac = "00:1A:79:00:00:01";
            ActivePortals.token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.mac);
            // The channels of the "All" category the live player has loaded.
            CategoryRegistry.setChannels(AppUtils.fetchChannels(ActivePortals.portalUrl, ActivePortals.token, null, null));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), channels_list_for_multiscreen.class).putExtra("lastPlay", "");
            channels_list_for_multiscreen screen = Robolectric.buildActivity(channels_list_for_multiscreen.class, intent).setup().get();

            pick(screen, R.id.first_screen, R.string.change_channel);
            screen.channelListView.performItemClick(null, 0, 0);
            assertEquals(host + "/play/live/101.ts", playing(screen.firstPlayer));
            pick(screen, R.id.first_screen, R.string.add_screen_ms);
            screen.channelListView.performItemClick(null, 2, 2);
            assertEquals(host + "/play/live/201.ts", playing(screen.secondPlayer));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
