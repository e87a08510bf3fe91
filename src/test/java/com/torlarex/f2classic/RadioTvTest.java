package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.DispatchHolder;
import app.core.StreamItem;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class RadioTvTest {
    @Test
    public void radioOnTvListsTheStationsAndAClickPlaysOne() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            String host = "http://127.0.0.1:" + portal.port();
            AppConfig.radioListUrl = host + "/streams/radio_u1_streams.json";
            AppConfig.radioStreamUrl = host + "/radio/";
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            AppConstants.isTv = true;
            new DispatchHolder(0, home).onItemClick(home.homeMenu, 3, null);
            Intent open = shadowOf(home).getNextStartedActivity();
            RadioPlayerActivity radio = Robolectric.buildActivity(RadioPlayerActivity.class, open).setup().get();
            Wait.until(5000, () -> radio.stationList.getAdapter().getCount() > 0);
            assertEquals(3, radio.stationList.getAdapter().getCount());

            radio.stationList.performItemClick(null, 1, 1);
            String played = ((StreamItem) ((HlsMediaSource) radio.player.source).mediaItem).uri.toString();
            assertEquals(host + "/radio/classic.mp3", played);
        } finally {
            AppConstants.isTv = false;
            portal.stop();
        }
    }
}
