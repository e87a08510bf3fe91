package com.torlarex.f2classic.HaiderLiveTimeShift;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.ActivePortals;
import app.core.AppUtils;
import app.core.StreamItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.Wait;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTimeshiftStalkerTest {
    @Test
    public void timeshiftPlaysThePortalsArchiveOfTheProgrammeOnAir() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            ActivePortals.portalUrl = "http://127.0.0.1:" + portal.port() + "/stalker_portal/";
            ActivePortals.mac = "00:1A:79:00:00:01";
            ActivePortals.token = AppUtils.getToken(ActivePortals.portalUrl, ActivePortals.mac);
            // As the Stalker live player's action dialog sends it for a channel with 3 catch-up days.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTimeshiftStalkerActivity.class)
                    .putExtra("chid", 101).putExtra("chArchive", "1").putExtra("chArchiveDuration", 72).putExtra("chNum", "1");
            LiveTimeshiftStalkerActivity timeshift = Robolectric.buildActivity(LiveTimeshiftStalkerActivity.class, intent).setup().get();
            Wait.until(5000, () -> timeshift.player != null && timeshift.player.source != null);
            String url = ((StreamItem) ((HlsMediaSource) timeshift.player.source).mediaItem).uri.toString();
            // The programme on air: its id is the hour since 1970 times 1000 plus the channel's id.
            long pid = System.currentTimeMillis() / 3600000 * 1000 + 101;
            assertEquals("http://127.0.0.1:" + portal.port() + "/play/archive/" + pid + ".ts", url);
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // Ready: the player's state handler hides the loading view.
            assertEquals(android.view.View.GONE, timeshift.statusView.getVisibility());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
