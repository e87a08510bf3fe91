package com.torlarex.f2classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowToast;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.poovam.pinedittextfield.SquarePinField;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppData;
import app.core.Channel2;
import app.core.DispatchHolder;
import app.core.StreamItem;
import app.core.TrackOverride;
import portal.PortalServer;

/** Live TV of an Xtream account, from the home menu's live entry to the player. */
@RunWith(RobolectricTestRunner.class)
public class XtreamLiveTest {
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
    public void stopPortal() throws InterruptedException {
        AppConfig.isTv = false;
        Wait.settled();
        portal.stop();
    }

    /** Home → Live TV: the live player shows the portal's channels. */
    static XExoPlayerM3UActivity openLive() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        new DispatchHolder(0, home).onItemClick(home.homeMenu, 0, null);
        Intent[] started = new Intent[1];
        Wait.until(5000, () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(XExoPlayerM3UActivity.class.getName(), started[0].getComponent().getClassName());
        XExoPlayerM3UActivity live = Robolectric.buildActivity(XExoPlayerM3UActivity.class, started[0]).setup().get();
        Wait.until(3000, () -> live.channelList.getAdapter() != null);
        return live;
    }

    /** Row i of a list in a dialog, once the list is laid out. */
    static View row(ViewGroup list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 1200);
        return list.getChildAt(i);
    }

    static String playing(XExoPlayerM3UActivity live) {
        if (live.exoPlayer == null || live.exoPlayer.source == null) return "";
        return ((StreamItem) ((HlsMediaSource) live.exoPlayer.source).mediaItem).uri.toString();
    }

    @Test
    public void liveEntryListsTheGroupsAndPlaysTheClickedChannel() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        assertEquals(live.getString(R.string.my_collection), live.categoryList.getAdapter().getItem(0));
        assertEquals("News", live.categoryList.getAdapter().getItem(1));
        ListView channels = live.channelList;
        assertEquals(2, channels.getAdapter().getCount());

        live.categoryList.performItemClick(null, 2, 0);
        assertEquals("Sport Arena", ((Channel2) channels.getAdapter().getItem(0)).name);
        channels.performItemClick(null, 1, 0);
        Wait.until(2000, () -> live.exoPlayer != null && live.exoPlayer.source != null);
        assertEquals(AppConfig.serverUrl + "/demo/demo/202", playing(live));
        assertEquals("Racing Plus", live.channelFullNameView.getText().toString());
        // The player's state handler shows the stop icon once the stream is ready.
        Wait.until(2000, () -> shadowOf(live.playPauseIcon.getBackground()).getCreatedFromResId() == R.drawable.stop1);
        assertEquals(R.drawable.stop1, shadowOf(live.playPauseIcon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void fullScreenZapsWithUpDownAndPlaysATypedNumber() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        Wait.until(2000, () -> live.exoPlayer != null && live.exoPlayer.source != null);
        assertEquals(AppConfig.serverUrl + "/demo/demo/101", playing(live));

        live.channelList.performItemClick(null, 0, 0);
        assertTrue(live.isFullScreenPlayback);
        assertEquals(View.VISIBLE, live.channelInfoLayout.getVisibility());

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        Wait.until(2000, () -> playing(live).endsWith("/102"));
        assertEquals("News Two", live.channelFullNameView.getText().toString());

        live.onKeyUp(KeyEvent.KEYCODE_1, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1));
        assertEquals("1", live.numberView.getText().toString());
        Wait.until(4000, () -> playing(live).endsWith("/101"));
        assertEquals(AppConfig.serverUrl + "/demo/demo/101", playing(live));
        assertEquals(View.GONE, live.numberView.getVisibility());

        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Wait.until(5000, () -> live.channelInfoLayout.getVisibility() == View.GONE);
        live.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(live.isFullScreenPlayback);
    }

    @Test
    public void searchListsTheMatchingChannelsOfAllGroups() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        // Up on the first group (My Collection) opens the search box and its keyboard.
        live.categoryList.requestFocus();
        live.categoryList.setSelection(0);
        ShadowLooper.idleMainLooper();
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(live.searchDialog.isShowing());
        assertEquals(View.VISIBLE, live.searchEdit.getVisibility());
        live.searchEdit.setText("O");
        ShadowLooper.idleMainLooper();
        ListView channels = live.channelList;
        assertEquals("(1 / 3)", live.channelsCountView.getText().toString());
        assertEquals("Sport Arena", ((Channel2) channels.getAdapter().getItem(2)).name);

        channels.performItemClick(null, 2, 0);
        Wait.until(2000, () -> playing(live).endsWith("/201"));
        assertEquals(AppConfig.serverUrl + "/demo/demo/201", playing(live));
    }

    @Test
    public void longPressAddsAFavouriteThatMyCollectionShowsAfterARestart() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        live.channelList.setSelection(1);
        live.channelList.getOnItemLongClickListener().onItemLongClick(live.channelList, null, 1, 0);
        assertEquals(live.getString(R.string.added_to_favourites), ShadowToast.getTextOfLatestToast());
        live.finish();

        XExoPlayerM3UActivity again = openLive();
        again.categoryList.performItemClick(null, 0, 0);
        assertEquals(1, again.channelList.getAdapter().getCount());
        assertEquals("News Two", ((Channel2) again.channelList.getAdapter().getItem(0)).name);

        again.channelList.setSelection(0);
        again.channelList.getOnItemLongClickListener().onItemLongClick(again.channelList, null, 0, 0);
        assertEquals(again.getString(R.string.removed_from_favourites), ShadowToast.getTextOfLatestToast());
        assertEquals(0, again.channelList.getAdapter().getCount());
    }

    @Test
    public void adultGroupOpensOnlyWithTheRightPin() throws Exception {
        portal = Catalogue.restart(portal, new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(PortalServer.DEFAULT_CATALOGUE)))
                + "category|live|4|Adult XXX\nchannel|401|4|6|Late Show|0|Night:After dark\n");
        XExoPlayerM3UActivity live = openLive();

        live.categoryList.performItemClick(null, 4, 0);
        assertEquals(0, live.channelList.getAdapter().getCount());
        SquarePinField pin = ShadowDialog.getLatestDialog().findViewById(R.id.f2_squareField);
        pin.onTextCompleteListener.handleAction("");
        assertEquals(live.getString(R.string.field_cannot_empty), ShadowToast.getTextOfLatestToast());
        pin.setText("1234");
        assertEquals(live.getString(R.string.incorrect_password), ShadowToast.getTextOfLatestToast());
        assertEquals(0, live.channelList.getAdapter().getCount());

        Wait.until(1000, () -> false);
        pin.setText(AppConfig.parentalPin);
        assertEquals("Late Show", ((Channel2) live.channelList.getAdapter().getItem(0)).name);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theBannerShowsNowAndNextFromTheShortEpg() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        Wait.until(3000, () -> live.channelFullProgramView.getText().length() > 0);
        // News One repeats its three programmes hour by hour (catalogue.txt).
        String[] titles = {"Morning News", "World Report", "Business Hour"};
        long hour = System.currentTimeMillis() / 3600000L;
        assertEquals(titles[(int) (hour % 3)], live.channelFullProgramView.getText().toString());
        assertEquals(titles[(int) ((hour + 1) % 3)], live.channelNextFullProgram.getText().toString());
    }

    @Test
    public void theActionMenuReloadsAndTheOptionsSetTheScreenSize() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        Wait.until(2000, () -> !playing(live).isEmpty());
        Object source = live.exoPlayer.source;
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView menu = live.confirmDialog.menuList;
        assertEquals(10, menu.getAdapter().getItemCount());

        row(menu, 3).performClick();
        Wait.until(2000, () -> live.exoPlayer.source != source);
        assertEquals(AppConfig.serverUrl + "/demo/demo/101", playing(live));

        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        row(live.confirmDialog.menuList, 7).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup sizes = (ViewGroup) ((ViewGroup) options.getChildAt(0)).getChildAt(2);
        row(sizes, 3).performClick();
        assertEquals("Fill The Screen", live.getSharedPreferences("ScreenSizesPref", 0).getString("selectedScreenSize", ""));
    }

    @Test
    public void theRecallListReplaysARecentlyWatchedChannel() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        Wait.until(2000, () -> playing(live).endsWith("/101"));
        live.categoryList.performItemClick(null, 2, 0);
        live.channelList.performItemClick(null, 0, 0);
        Wait.until(2000, () -> playing(live).endsWith("/201"));

        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        row(live.confirmDialog.menuList, 1).performClick();
        assertEquals(2, live.recallChannels.size());
        ViewGroup recall = live.recallDialog.findViewById(R.id.recall_hor_grid_view);
        row(recall, 0).performClick();
        Wait.until(2000, () -> playing(live).endsWith("/101"));
        assertEquals("News One", live.channelFullNameView.getText().toString());
    }

    @Test
    public void leftOnALiveChannelWithCatchUpOpensTheCatchUp() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        live.categoryList.performItemClick(null, 2, 0);
        live.channelList.performItemClick(null, 0, 0);
        Wait.until(2000, () -> playing(live).endsWith("/201"));
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(CUPSMwax43.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
    }

    /** With live VOD switched on, the first channel's ten-minute stream playing full screen. */
    XExoPlayerM3UActivity liveVodFullScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Banner_Time_Pref", 0).edit().putBoolean("LIVE_VOD_PREF", true).commit();
        XExoPlayerM3UActivity live = openLive();
        Wait.until(2000, () -> playing(live).endsWith("/101"));
        live.exoPlayer.duration = 600000;
        live.channelList.performItemClick(null, 0, 0);
        return live;
    }

    @Test
    public void withLiveVodOnRightAndLeftSeekTheStream() throws Exception {
        XExoPlayerM3UActivity live = liveVodFullScreen();
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        Wait.until(3000, () -> live.exoPlayer.getCurrentPosition() > 0);
        assertEquals(10000, live.exoPlayer.getCurrentPosition());
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        Wait.until(3000, () -> live.exoPlayer.getCurrentPosition() < 10000);
        assertEquals(0, live.exoPlayer.getCurrentPosition());
    }

    @Test
    public void withLiveVodAFirstLeftSeeksBackFromThePlayingPosition() throws Exception {
        XExoPlayerM3UActivity live = liveVodFullScreen();
        live.exoPlayer.seekTo(60000);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        Wait.until(3000, () -> live.exoPlayer.getCurrentPosition() != 60000);
        assertEquals(50000, live.exoPlayer.getCurrentPosition());
    }

    @Test
    public void theOptionsListTheStreamsAudioLanguagesAndSelectTheClickedOne() throws Exception {
        XExoPlayerM3UActivity live = openLive();
        Wait.until(4000, () -> live.audioTracks != null && !live.audioTracks.isEmpty());
        live.channelList.performItemClick(null, 0, 0);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        ShadowLooper.idleMainLooper();
        row(live.confirmDialog.menuList, 7).performClick();
        ShadowLooper.idleMainLooper();

        ViewGroup options = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup audio = (ViewGroup) options.getChildAt(0);
        assertEquals("en", ((TextView) row(audio, 0).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("de", ((TextView) row(audio, 1).findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(2, audio.getChildCount());

        row(audio, 1).performClick();
        TrackOverride chosen = (TrackOverride) ((Object[]) live.trackSelectorHelper.parameters.overrides.get(1))[1];
        assertEquals("de", chosen.trackGroup.formats[(Integer) chosen.indices.get(0)].language);

        row((ViewGroup) options.getChildAt(2), 4).performClick();
        assertEquals(4, live.playerView.contentFrame.resizeMode);
    }
}
