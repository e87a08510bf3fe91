package com.torlarex.f2classic.HaiderLiveTimeShift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.core.StreamItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import portal.PortalServer;
import com.torlarex.f2classic.Wait;

@RunWith(RobolectricTestRunner.class)
public class LiveTimeshiftM3uTest {
    @Test
    public void timeshiftPlaysTheProgrammeOnAirFromItsStart() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
            AppConfig.username = "demo";
            AppConfig.password = "demo";
            // As the live player's action dialog sends it for a channel with 3 catch-up days.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTimeshiftM3uActivity.class)
                    .putExtra("chid", 101).putExtra("chArchive", "1").putExtra("chArchiveDuration", 3);
            LiveTimeshiftM3uActivity timeshift = Robolectric.buildActivity(LiveTimeshiftM3uActivity.class, intent).setup().get();
            Wait.until(5000, () -> timeshift.player != null && timeshift.player.source != null);
            String url = ((StreamItem) ((HlsMediaSource) timeshift.player.source).mediaItem).uri.toString();
            // The programme on air started on the hour, an hour long.
            String hour = new java.text.SimpleDateFormat("yyyy-MM-dd:HH-00").format(new java.util.Date());
            assertEquals(AppConfig.serverUrl + "/timeshift/demo/demo/60/" + hour + "/101", url);
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aPanelThatCannotBeReachedLeavesTheScreenOpenWithNothingPlaying() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        portal.stop();
        // The panel's port no longer answers, so the listings request gets no response at all.
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveTimeshiftM3uActivity.class)
                .putExtra("chid", 101).putExtra("chArchive", "1").putExtra("chArchiveDuration", 3);
        LiveTimeshiftM3uActivity timeshift = Robolectric.buildActivity(LiveTimeshiftM3uActivity.class, intent).setup().get();
        Wait.tenths(20);
        assertFalse(timeshift.isFinishing());
        assertNull(timeshift.player);
    }
}
