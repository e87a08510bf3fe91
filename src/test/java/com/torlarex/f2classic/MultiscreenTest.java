package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppConfig;
import app.core.Channel2;
import app.core.StreamItem;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MultiscreenTest {
    /** Opens the menu of a screen and picks the row with this text. */
    static void pick(m3u_multiscreen screen, int screenId, int row) {
        screen.findViewById(screenId).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.options_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if (menu.getItemAtPosition(i).equals(screen.getString(row))) menu.performItemClick(null, i, i);
        }
    }

    static String playing(app.core.MediaPlayerWrapper player) {
        return ((StreamItem) player.source).uri.toString();
    }

    @Test
    public void eachScreenPlaysTheChannelPickedForIt() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = "demo";
            AppConfig.password = "demo";
            // The live channels the live player has loaded.
            try (InputStream in = new URL(AppConfig.serverUrl + "/player_api.php?username=demo&password=demo&action=get_live_streams").openStream()) {
                JSONArray streams = new JSONArray(new Scanner(in).useDelimiter("\\A").next());
                Channel2.channels.clear();
                for (int i = 0; i < streams.length(); i++) Channel2.parse(streams.getJSONObject(i));
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), m3u_multiscreen.class).putExtra("lastPlay", "");
            m3u_multiscreen screen = Robolectric.buildActivity(m3u_multiscreen.class, intent).setup().get();

            pick(screen, R.id.first_screen, R.string.change_channel);
            screen.channelListView.performItemClick(null, 0, 0);
            ShadowLooper.idleMainLooper();
            pick(screen, R.id.first_screen, R.string.add_screen_ms);
            screen.channelListView.performItemClick(null, 2, 2);
            ShadowLooper.idleMainLooper();

            assertEquals(AppConfig.serverUrl + "/live/demo/demo/101.ts", playing(screen.firstPlayer));
            assertEquals(AppConfig.serverUrl + "/live/demo/demo/201.ts", playing(screen.secondPlayer));
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
