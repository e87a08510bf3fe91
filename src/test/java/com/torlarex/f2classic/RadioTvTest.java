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
            Wait.settled();
            portal.stop();
        }
    }

    @Test
    public void aStationPlaysOnOnceThePlayerIsReady() throws Exception {
        java.nio.file.Path catalogue = java.nio.file.Files.createTempFile("catalogue", ".txt");
        java.nio.file.Files.write(catalogue, ("radio|901|Blues Night|blues.mp3|Blues\nradio|902|Folk Hour|folk.mp3|Folk\n"
                + "radio|903|Rock One|rock.mp3|Rock\nradio|904|City Talk|city.mp3|Talk\n").getBytes());
        PortalServer portal = PortalServer.start(0, catalogue.toString());
        try {
            AppConfig.radioListUrl = "http://127.0.0.1:" + portal.port() + "/streams/radio_u1_streams.json";
            AppConfig.radioStreamUrl = "http://127.0.0.1:" + portal.port() + "/radio/";
            RadioPlayerActivity radio = Robolectric.buildActivity(RadioPlayerActivity.class, new Intent()).setup().get();
            Wait.until(5000, () -> radio.stationList.getAdapter().getCount() == 4);
            radio.stationList.performItemClick(null, 3, 3);
            Wait.until(3000, () -> radio.player.getPlaybackState() == 3);
            // Ready: the track lists are made from the track selector (an MP3 stream has none).
            assertEquals(3, radio.player.getPlaybackState());
            assertEquals(0, radio.audioTracks.size());
            assertEquals(false, radio.isFinishing());
        } finally {
            Wait.settled();
            portal.stop();
        }
    }
}
