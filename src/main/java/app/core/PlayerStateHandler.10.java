/*
 * Routes player state callbacks to the screen that owns the player, chosen by the playerType code
 * fixed at construction. onPlaybackStateChanged switches on that code and casts the shared
 * activity to the matching screen class. It then either updates that screen's fields inline or
 * hands the state to a per-screen handler method. Inline branches react to numeric states: 3
 * writes a "width x height" label and sometimes a quality badge, 4 closes the screen or advances a
 * series, 1 only logs. The cast is unchecked, so a playerType paired with a different activity
 * class throws ClassCastException on the first matching callback.
 */
package app.core;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.R;

/**
 * One instance serves exactly one screen; every branch reads the same two final fields, so nothing
 * here changes after construction.
 */
public final class PlayerStateHandler implements PlayerListener {

    /**
     * Selector for every switch below; codes 0 to 16 have dedicated branches and any other value
     * falls to the default handler.
     */
    public final int playerType;
    /**
     * Screen whose public fields are read and written; each branch casts it to the class its
     * playerType expects.
     */
    public final Activity activity;

    /**
     * Only types 6, 7 and 8 react, and only by logging; 7 and 8 share the LiveTimeshiftStalker
     * tag, and every other type ignores play/pause changes.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        switch (playerType) {
            case 6:
                Log.d("LiveTimeshiftM3u", "onIsPlayingChanged: " + isPlaying);
                break;
            case 7:
            case 8:
                Log.d("LiveTimeshiftStalker", "onIsPlayingChanged: " + isPlaying);
                break;
        }
    }

    /**
     * Runs on each playback state change; the inline branches return early when required views or
     * the player are null, so callbacks arriving during setup or teardown do nothing.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        switch (playerType) {
            // Catch-up screen: idle logs, end closes the screen, ready labels the resolution and
            // picks a badge sized for tablet or phone.
            case 0:
                // Idle changes no state; it only logs resetTime and the player duration.
                if (state == 1) {
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: State idle called " + a.resetTime + " " + a.exoPlayer.getDuration());

                } else if (state == 4) {
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: State end called...");
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    // Reaching the end state closes the catch-up screen instead of looping or
                    // advancing.
                    a.finish();

                } else if (state == 3) {
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) activity;
                    // The ready flag is reset before the null check, so it is cleared even when
                    // the method returns early below.
                    a.isPlayerReady = 0;
                    Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: ready " + a.isPlayerReady);
                    if (a.exoPlayer == null || a.txtCurrent == null) {
                        return;
                    }
                    try {
                        // A null video size leaves both the label and the badge untouched in this
                        // branch.
                        if (((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize() != null) {
                            // Example: a 1920 by 1080 stream stores "1920 x 1080" in nextDetails
                            // and shows it in txtCurrent.
                            int width = ((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize().width, height = ((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize().height;
                            Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: " + width);
                            Log.d("ExoNewMoviesPlayerAct", "onPlayerStateChanged: " + height);
                            ((CatchupNewPlayerActivity) activity).nextDetails = width + " x " + height;
                            if (((CatchupNewPlayerActivity) activity).txtCurrent != null) {
                                ((CatchupNewPlayerActivity) activity).txtCurrent.setText(((CatchupNewPlayerActivity) activity).nextDetails);
                            }
                            // Badge loading has its own try, so a Glide failure is printed without
                            // undoing the label already set.
                            try {
                                ImageRequestBuilder t;
                                // Width decides the badge: 3840 is above 1920 and gets uhd_icon,
                                // 1280 or 1920 gets hd_icon, 720 falls through to sd_icon.
                                if (((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize().width > 1920) {
                                    Integer DRAWABLE_ID = R.drawable.uhd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                } else if (((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize().width >= 1280) {
                                    Integer DRAWABLE_ID = R.drawable.hd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                } else if (((CatchupNewPlayerActivity) activity).exoPlayer.getVideoSize().width >= 1280) {
                                    ((CatchupNewPlayerActivity) activity).hdLogo.setVisibility(View.GONE);
                                    return;
                                } else {
                                    Integer DRAWABLE_ID = R.drawable.sd_icon;
                                    t = com.bumptech.glide.Glide.with((CatchupNewPlayerActivity) activity).load(DRAWABLE_ID);
                                }
                                // Tablets request a 65 by 36 pixel badge, other devices 100 by 55;
                                // both load into the same hdLogo view.
                                if (((CatchupNewPlayerActivity) activity).tabletSize) {
                                    ((ImageRequestBuilder) t.override(65, 36)).into(((CatchupNewPlayerActivity) activity).hdLogo);
                                } else {
                                    ((ImageRequestBuilder) t.override(100, 55)).into(((CatchupNewPlayerActivity) activity).hdLogo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // M3U movie screen: end closes it; ready writes the resolution label, a quality string
            // and a badge.
            case 1:
                if (state == 4) {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) activity;
                    a.finish();
                } else if (state == 3) {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) activity;
                    // Cleared before the null check, as in the catch-up branch.
                    a.isPlayerReady = 0;
                    if (a.exoPlayer == null || a.txtCurrent == null) {
                        return;
                    }
                    try {
                        // When the player reports no video size, the screen's own static
                        // refreshResolutionText fills the label instead.
                        if (((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize() != null) {
                            int width = ((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize().width, height = ((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize().height;
                            ((ExoM3uMoviesPlayerActivity) activity).nextDetails = width + " x " + height;
                            ((ExoM3uMoviesPlayerActivity) activity).txtCurrent.setText(((ExoM3uMoviesPlayerActivity) activity).nextDetails);
                            // Initial value is replaced in each badge branch; all badges here use
                            // the 100 by 55 size with no tablet variant.
                            Integer DRAWABLE_ID = R.drawable.uhd_icon;
                            try {
                                ImageRequestBuilder t;
                                // highQuality receives "UHD", "HD" or "SD" with the same width
                                // thresholds as the catch-up branch, e.g. 1280 gives "HD".
                                if (((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize().width > 1920) {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "UHD";
                                    DRAWABLE_ID = R.drawable.uhd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((ImageRequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);
                                } else if (((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize().width >= 1280) {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "HD";
                                    DRAWABLE_ID = R.drawable.hd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((ImageRequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);
                                } else if (((ExoM3uMoviesPlayerActivity) activity).exoPlayer.getVideoSize().width >= 1280) {
                                    ((ExoM3uMoviesPlayerActivity) activity).hdLogo.setVisibility(View.GONE);
                                } else {
                                    ((ExoM3uMoviesPlayerActivity) activity).highQuality = "SD";
                                    DRAWABLE_ID = R.drawable.sd_icon;
                                    t = com.bumptech.glide.Glide.with((ExoM3uMoviesPlayerActivity) activity).load(DRAWABLE_ID);
                                    ((ImageRequestBuilder) t.override(100, 55)).into(((ExoM3uMoviesPlayerActivity) activity).hdLogo);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            ExoM3uMoviesPlayerActivity.refreshResolutionText((ExoM3uMoviesPlayerActivity) activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Movies and series screen: idle logs, ready writes the resolution to one or two
            // labels, end clears the resume point and may start the next episode.
            case 2:
                Log.d("ExoMoviesPlayerActivity", "onPlaybackStateChanged: " + state);
                // Idle only logs resetTime and duration.
                if (state == 1) {
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: State idle called " + a.resetTime + " " + a.exoPlayer.getDuration());
                } else if (state == 3) {
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    // Requires both the player and the main resolution label; the overlay label is
                    // optional and checked separately.
                    if (a.exoPlayer == null || a.txtResolution == null) {
                        return;
                    }
                    try {
                        Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.exoPlayer.getVideoSize().width);
                        Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.exoPlayer.getVideoSize().height);
                        // Example: a 1280 by 720 video gives resolutionText "1280 x 720", shown in
                        // txtResolution and, when present, txtResolutionOverlay.
                        a.resolutionText = a.exoPlayer.getVideoSize().width + " x " + a.exoPlayer.getVideoSize().height;
                        a.txtResolution.setText(a.resolutionText);
                        if (a.txtResolutionOverlay != null) {
                            a.txtResolutionOverlay.setText(a.resolutionText);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state == 4) {
                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: State end called...");
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) activity;
                    // Finishing a stream drops its saved resume entry; the contains check leaves
                    // the store untouched when no entry exists for the key.
                    String key = a.currentStreamKey;
                    if (a.resumeStore.getKeys().contains(key)) {
                        a.resumeStore.remove(key);
                    }
                    // Any failure while advancing, including missing intent extras, is caught and
                    // printed so the end callback completes.
                    try {
                        // Only streams typed "series", compared without case, try to advance;
                        // movies stop after the resume entry is removed.
                        if (a.streamType.equalsIgnoreCase("series")) {
                            // Advance to the next episode when the current one finishes.
                            if (a.getIntent().getExtras().containsKey("isM3uSeries")) {
                                // isM3uSeries is refreshed from the intent on every end event, and
                                // only when the extra is present.
                                a.isM3uSeries = a.getIntent().getExtras().getBoolean("isM3uSeries");
                                if (a.isM3uSeries && a.m3uEpisodes != null && !a.m3uEpisodes.isEmpty()) {
                                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                    // The index moves past the finished episode before the bounds
                                    // test, so it stays incremented even when no next episode
                                    // exists.
                                    a.episodeIndex = a.episodeIndex + 1;
                                    Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                    // Example: index 2 with four M3U episodes becomes 3, which is
                                    // below 4, so row 3 is clicked; with three episodes nothing
                                    // plays.
                                    if (a.episodeIndex < a.m3uEpisodes.size()) {
                                        try {
                                            if (a.episodeListView != null) {
                                                // autoPlayNext is set before the click, so the
                                                // list's click handling already sees it true.
                                                a.autoPlayNext = true;
                                                // The next episode starts by simulating a click on
                                                // the list row, reusing the list's normal selection
                                                // path; the position doubles as the item id.
                                                a.episodeListView.performItemClick(a.episodeListView.getChildAt(a.episodeIndex), a.episodeIndex, a.episodeIndex);
                                            }
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // Effectively runs only when the intent has a "series" extra and both
                            // the season and episode lists are non-null and non-empty.
                            if (a.getIntent().getExtras().containsKey("series")
                                    && (!a.seriesSeasonList.isEmpty() && a.seriesSeasonList != null
                                    || !a.seriesEpisodeList.isEmpty())
                                    && a.seriesSeasonList != null
                                    && !a.seriesSeasonList.isEmpty()
                                    && a.seriesEpisodeList != null
                                    && !a.seriesEpisodeList.isEmpty()) {
                                Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                a.episodeIndex = a.episodeIndex + 1;
                                Log.d("ExoMoviesPlayerActivity", "onPlayerStateChanged: " + a.episodeIndex);
                                // Same bounds rule as the M3U path, measured against
                                // seriesEpisodeList.
                                if (a.episodeIndex < a.seriesEpisodeList.size()) {
                                    try {
                                        if (a.episodeListView != null) {
                                            a.autoPlayNext = true;
                                            a.episodeListView.performItemClick(a.episodeListView.getChildAt(a.episodeIndex), a.episodeIndex, a.episodeIndex);
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Types 3 to 8 and 10 to 13 hand the raw state to per-screen handler methods.
            case 3:
                handleLivePlayerState(state);
                break;
            case 4:
                handlePremiumPlayerState(state);
                break;
            case 5:
                handleNormalPlayerState(state);
                break;
            case 6:
                onLiveM3uStateChanged(state);
                break;
            case 7:
                onLiveStalkerStateChanged(state);
                break;
            case 8:
                onVivaStateChanged(state);
                break;
            // Channels screen: the braces scope the local a shared by the state branches and the
            // scheduling after them.
            case 9: {
                if (state == 3) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: READYYYYYYYYYYYYY");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // Ready cancels any pending status clear and returns at the end of this
                    // branch, so no new clear is scheduled.
                    a.uiHandler.removeCallbacks(a.clearStatusRunnable);
                    if (a.player == null || a.channelResolutionView == null) {
                        return;
                    }
                    try {
                        // lastPlayedUrl receives the "width x height" text, which is then shown in
                        // channelResolutionView.
                        a.lastPlayedUrl = a.player.getVideoSize().width + " x " + a.player.getVideoSize().height;
                        a.channelResolutionView.setText(a.lastPlayedUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (state == 2) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: BUFFFFFFFFFFFFFFF");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // Buffering needs a player and a current channel; it cancels the pending clear
                    // so the repost below leaves one five second timer.
                    if (a.player == null || a.currentChannel == null) return;
                    a.uiHandler.removeCallbacks(a.clearStatusRunnable);
                } else if (state == 4) {
                    Log.e("ExoMobileChannelsAct", "onPlayerStateChanged: ENDDDDDDD");
                    ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                    // End does not cancel a pending clear before the repost below.
                    if (a.player == null || a.currentChannel == null) {
                        return;
                    }
                } else {
                    // Any other state, such as idle, returns without scheduling.
                    return;
                }
                ExoMobileChannelsActivity a = (ExoMobileChannelsActivity) activity;
                // Buffering and end reach this line and run clearStatusRunnable on uiHandler after
                // 5000 ms.
                a.uiHandler.postDelayed(a.clearStatusRunnable, 5000L);
                break;
            }
            case 10:
                handleExoPlayerState(state);
                break;
            case 11:
                handleM3uPlayerState(state);
                break;
            case 12:
                handleExoMoviePlayerState(state);
                break;
            case 13:
                onPlayerStateChanged(state);
                break;
            // Radio types only log the state, under separate tags.
            case 14:
                Log.d("RadioMobilePlayerA", "onPlaybackStateChanged: " + state);
                break;
            case 15:
                Log.d("RadioPlayerActivity", "onPlaybackStateChanged: " + state);
                break;
            case 16:
                handleOtherPlayerState(state);
                break;
            // Any playerType outside 0 to 16, including negatives, is passed to handlePlayerState.
            default:
                handlePlayerState(state);
                break;
        }

    }

    /**
     * Ignored player changes have no effect on any screen.
     */
    @Override
    public final void onPlayerChangeIgnored(PlayerState playerState) {
    }
}
