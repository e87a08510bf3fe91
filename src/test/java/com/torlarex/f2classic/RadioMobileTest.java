package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;
import app.core.ProgressiveMediaSource;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class RadioMobileTest {
    @Test
    public void stationListComesFromThePortalAndATapPlaysTheStation() throws Exception {
        PortalServer portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        try {
            String host = "http://127.0.0.1:" + portal.port();
            AppConfig.radioListUrl = host + "/streams/radio_u1_streams.json";
            AppConfig.radioStreamUrl = host + "/radio/";
            RadioMobilePlayerActivity radio = Robolectric.buildActivity(RadioMobilePlayerActivity.class).setup().get();
            Wait.until(5000, () -> radio.channelList.getAdapter() != null);
            assertEquals(3, radio.channelList.getAdapter().getCount());

            radio.channelList.performItemClick(null, 1, 1);
            assertEquals("Classic FM Stand-in", radio.currentChannelView.getText().toString());
            ProgressiveMediaSource played = (ProgressiveMediaSource) radio.player.source;
            assertEquals(host + "/radio/classic.mp3", played.mediaItem.localConfiguration.uri.toString());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
