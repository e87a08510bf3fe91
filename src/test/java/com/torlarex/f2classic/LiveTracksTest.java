package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.Channel2;
import app.core.DispatchHolder;
import app.core.TrackOverride;
import portal.PortalServer;

/**
 * The live players' track lists and screen sizes: the Xtream player's options list the audio
 * tracks the stream declares and pick one, and set the screen size; the mobile player's aspect icon.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTracksTest {
    PortalServer portal;

    @Before
    public void startPortal() throws Exception {
        portal = PortalServer.start(0, PortalServer.DEFAULT_CATALOGUE);
        AppConfig.serverUrl = "http://127.0.0.1:" + portal.port();
        AppConfig.username = "demo";
        AppConfig.password = "demo";
        AppConstants.portalType = "xtream";
        AppConfig.isPlaylistLoaded = false;
        AppConfig.isTv = true;
        AppData.channelGroups.clear();
        Channel2.channels.clear();
        // The subtitle colours the user picked (the player's own defaults are hidden).
        RuntimeEnvironment.getApplication().getSharedPreferences("SubtitleColors", 0).edit().putString("forgroundColor", "#FCE4EC")
                .putString("backgroundColor", "#00000000").putString("windowColor", "#00000000").putString("edgeColor", "#FCE4EC").commit();
    }

    @After
    public void stopPortal() {
        AppConfig.isTv = false;
        portal.stop();
    }

    @Test
    public void theOptionsListTheStreamsAudioLanguagesAndSelectTheClickedOne() throws Exception {
        XExoPlayerM3UActivity live = XtreamLiveTest.openLive();
        XtreamLiveTest.idle(4000, () -> live.audioTracks != null && !live.audioTracks.isEmpty());
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        XtreamLiveTest.row(live.confirmDialog.menuList, 7).performClick();
        ShadowLooper.idleMainLooper();

        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup audio = (ViewGroup) options.getChildAt(0);
        assertEquals("en", ((TextView) XtreamLiveTest.row(audio, 0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("de", ((TextView) XtreamLiveTest.row(audio, 1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(2, audio.getChildCount());

        XtreamLiveTest.row(audio, 1).performClick();
        TrackOverride chosen = (TrackOverride) ((Object[]) live.trackSelectorHelper.parameters.overrides.get(1))[1];
        assertEquals("de", chosen.trackGroup.formats[(Integer) chosen.indices.get(0)].language);

        XtreamLiveTest.row((ViewGroup) options.getChildAt(2), 4).performClick();
        assertEquals(4, live.playerView.contentFrame.resizeMode);
    }

    @Test
    public void theMobileAspectIconStepsThroughTheResizeModes() throws Exception {
        AppConfig.isTv = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent[] started = new Intent[1];
        XtreamLiveTest.idle(5000, () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        ExoMobileChannelsActivity live = Robolectric.buildActivity(ExoMobileChannelsActivity.class, started[0]).setup().get();
        live.channelList.performItemClick(null, 0, 0);
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, live.playerView.getResizeMode());
        live.aspectRatioIcon.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, live.playerView.getResizeMode());
        live.aspectRatioIcon.performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, live.playerView.getResizeMode());
    }
}
