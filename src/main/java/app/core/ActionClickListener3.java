/*
 * Routes clicks from list rows, menu entries and dialog buttons through one View.OnClickListener.
 * Each instance stores an action number and two untyped objects, and onClick casts those objects
 * to whatever the chosen case expects before calling into the screens and adapters they lead to.
 * Row cases read the holder's d() value, skip -1, and pass it to an adapter listener or activity.
 * Player-options cases update the shared PlayerOptionsDialog state, persist the choice to
 * SharedPreferences, refresh an adapter and copy the index back to the player activity named in
 * activityName. Resume-dialog cases drop a recent entry, restart playback and close the Dialog
 * held in owner.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.EpgListingsActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.LiveTimeshiftM3uActivity;
import com.torlarex.f2classic.HaiderLiveTimeShift.Stalker.LiveTimeshiftStalkerActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.XExoPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;
import com.torlarex.f2classic.channels_list_for_multiscreen;

import java.util.Vector;

/**
 * Shared click listener; {@link #actionId} selects which handler runs for the
 * given target and owner objects.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Selects the switch case in onClick. Values 0 to 28 have their own handlers, and every other
     * value, including negatives, falls to the default ExoVivaMoviesPlayerActivity resume handler.
     * Nothing checks that the id matches the objects stored with it. A mismatch fails as a
     * ClassCastException on click. Most cases catch and print it. Cases 0, 1, 2, 7 and 8, and the
     * casts placed before the try in cases 11, 12, 13, 15 and 24, let it escape from onClick.
     */
    public final int actionId;
    /**
     * Object the action reads from. Usually this is a row holder whose d() value picks the item.
     * In case 1 it is the toolbar wrapper, and in the resume cases it is a holder exposing the
     * player activity.
     */
    public final Object target;
    /**
     * Second object, read only by cases 0, 1, 14, 25 to 28 and the default branch. It is the
     * DialogDismisser in case 0, the ActionMenuItem in case 1, and the Dialog to close in the
     * resume cases. Every other case ignores it, so those listeners can be built with null here.
     */
    public final Object owner;

    /**
     * Copies the fields into locals and switches on the action. Every case, including the default,
     * ends in return, so no case falls through into the next one.
     */
    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        Object owner = this.owner;
        Object target = this.target;
        switch (action) {
            // Hands the whole click to the dismisser held in owner. Target is never read in this
            // case.
            case 0:
                ((DialogDismisser) owner).execute();
                return;

            // Forwards the click to the window callback as a menu selection with feature id 0,
            // using the ActionMenuItem built by the single-argument constructor. Clicks made while
            // the callback is null, or before mMenuPrepared is set, are dropped without any
            // feedback.
            case 1: {
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) target;
                Window.Callback callback = toolbarWrapper.mWindowCallback;
                if (callback != null && toolbarWrapper.mMenuPrepared) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) owner);
                }
                return;
            }

            // d() is called twice, once for the -1 test and again for the call. The value passed
            // to select is the second result, so both calls must agree for the checked value to be
            // the one used. Cases 7 and 8 follow the same shape.
            case 2: {
                MenuHolder holder = (MenuHolder) target;
                if (holder.d() != -1) {
                    holder.adapter.clickListener.select(holder.d());
                }
                return;
            }

            // The holder's adapter context must be an XExoPlayerM3UActivity. The position is
            // passed to its playRecallChannel. Any other context type throws ClassCastException,
            // which is printed, and nothing plays.
            case 3:
                try {
                    int position = ((SeasonListHolder) target).d();
                    if (position != -1) {
                        ((XExoPlayerM3UActivity) ((SeasonListHolder) target).adapter.context).playRecallChannel(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Same pattern as case 3, but the adapter context is cast to XExoPlayerActivity and
            // the position goes to onEpisodeSelected.
            case 4:
                try {
                    int position = ((EpisodeListHolder) target).d();
                    if (position != -1) {
                        ((XExoPlayerActivity) ((EpisodeListHolder) target).adapter.context).onEpisodeSelected(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Passes a position other than -1 to select on the adapter owned by the holder's host.
            // Any exception, including a null host or adapter, is printed and the click has no
            // effect.
            case 5:
                try {
                    int position = ((ShelfHolder) target).d();
                    if (position != -1) {
                        ((ShelfHolder) target).host.adapter.select(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // The host's controller field is untyped here and is cast to PlaybackController before
            // selectItem receives the position. A controller of another type ends in the catch.
            case 6:
                try {
                    int position = ((MainMenuHolder) target).d();
                    if (position != -1) {
                        ((PlaybackController) ((MainMenuHolder) target).host.controller).selectItem(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Case 7 and case 8 run identical bodies, so the two ids behave the same. Which one a
            // listener gets depends only on the id its creator passes.
            case 7: {
                DetailHolder holder = (DetailHolder) target;
                // A result of -1 is skipped, so onIndex never receives it.
                if (holder.d() != -1) {
                    holder.adapter.clickListener.onIndex(holder.d());
                }
                return;
            }

            // Identical to case 7: a DetailHolder position other than -1 goes to onIndex on the
            // adapter's click listener.
            case 8: {
                DetailHolder holder = (DetailHolder) target;
                // A result of -1 is skipped, so onIndex never receives it.
                if (holder.d() != -1) {
                    holder.adapter.clickListener.onIndex(holder.d());
                }
                return;
            }

            // Passes the carousel holder's position to onSelect on its host adapter, with the same
            // -1 skip and print-on-failure as the other row cases.
            case 9:
                try {
                    int position = ((CarouselHolder) target).d();
                    if (position != -1) {
                        ((CarouselHolder) target).host.adapter.onSelect(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Opens the actor detail screen from a CMMRwqs87 list. The adapter's activity is cast
            // to CMMRwqs87 several times, and the entry at the clicked position of its pendingIds
            // list is cast to ActorItem before anything is launched.
            case 10:
                try {
                    int position = ((ActorHolder) target).d();
                    // Nothing happens unless categoryName is set. The actorList lookup has no -1
                    // check, and any exception in this branch is printed.
                    if (((CMMRwqs87) ((ActorHolder) target).adapter.activity).currentCategory != null) {
                        CMMRwqs87 activity = (CMMRwqs87) ((ActorHolder) target).adapter.activity;
                        ActorItem actor = (ActorItem) ((CMMRwqs87) ((ActorHolder) target).adapter.activity).pendingIds.get(position);
                        // The chosen actor is handed over through the static
                        // ActorSelection.current, not as an Intent extra. It is assigned before
                        // the activity is started, so it is already set by the time the new screen
                        // is created.
                        ActorSelection.current = actor;
                        // Started for result with request code 876, so the answer returns to this
                        // CMMRwqs87 through onActivityResult. The catName and background extras
                        // carry currentCategory and posterUrl.
                        Intent intent = new Intent((CMMRwqs87) ((ActorHolder) target).adapter.activity, PM3uActorDetailActivity.class);
                        intent.putExtra("catName", ((CMMRwqs87) ((ActorHolder) target).adapter.activity).currentCategory);
                        intent.putExtra("background", ((CMMRwqs87) ((ActorHolder) target).adapter.activity).posterUrl);
                        ((CMMRwqs87) ((ActorHolder) target).adapter.activity).startActivityForResult(intent, 876);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // The GridKeyHolder cast sits outside the try, so a wrong target type escapes onClick.
            // The work runs only when configFlag and isDestroyed are both false, so clicks in
            // either state do nothing.
            case 11: {
                CMMRwqs87 activity = ((GridKeyHolder) target).host.activity;
                try {
                    if (!activity.configFlag && !activity.isDestroyed) {
                        // The detail view is shown, then resume progress and the favourite icon
                        // are refreshed, before the server request and loadDetails run. Reordering
                        // these changes what the detail view displays while its data is still
                        // loading.
                        activity.showDetailView();
                        activity.updateResumeProgress(false);
                        activity.updateFavouriteIcon();
                        // The server's info of the clicked movie: plot, cast, tmdb id, container.
                        activity.fetchVodInfo("catselection");
                        activity.loadDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Same gate as case 11 with CSMRlox23's isBusy and isAnimating flags. The series
            // detail is opened first, and only then does loading of its details begin.
            case 12: {
                CSMRlox23 activity = ((LeanbackSeriesHolder) target).host.activity;
                try {
                    if (!activity.isBusy && !activity.isAnimating) {
                        activity.openSeriesDetail();
                        activity.startLoadingDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // The CUPSMwax43 cast is outside the try. Inside it, the channel is taken from the
            // grid's selected position, not from the clicked holder, so the listings shown follow
            // whichever row the grid reports as selected.
            case 13: {
                CUPSMwax43 activity = (CUPSMwax43) ((ChannelViewHolder) target).adapter.activity;
                try {
                    Channel2 channel = (Channel2) activity.sampleDataChannel.get(activity.channelGrid.getSelectedPosition());
                    Intent intent = new Intent(activity, EpgListingsActivity.class);
                    intent.putExtra("chid", channel.id);
                    intent.putExtra("logo", channel.logo);
                    intent.putExtra("chNameIs", channel.name);
                    intent.putExtra("chCategory", activity.selectedCategory);
                    if (activity.channelGrid != null && activity.channelGrid.getSelectedPosition() != -1) {
                        // The channel number sent is one-based. Selected position 4 goes out as
                        // chNumberIs 5, and when there is no selection (-1) the extra is left out.
                        intent.putExtra("chNumberIs", activity.channelGrid.getSelectedPosition() + 1);
                    }
                    intent.putExtra("fromWhere", "epgrecording");
                    // Launched for result with request code 12219 and fromWhere set to the literal
                    // epgrecording, so the caller's onActivityResult must recognise that code.
                    activity.startActivityForResult(intent, 12219);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 14:
                try {
                    // Resume action for the catchup player. It removes the current media's recent
                    // entry, then calls player.d(true), hides the resume layout, sets the pause
                    // background, calls onPlaybackResumed, and last closes the Dialog held in
                    // owner.
                    RecentDatabase recentDb = ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb;
                    String mediaName = ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName;
                    // When recentDb is not open, the delete is skipped but playback still resumes
                    // and the dialog still closes.
                    if (recentDb.isOpen()) {
                        // Doubling each single quote keeps an apostrophe inside the quoted SQL
                        // literal. A name such as it's becomes it''s before being placed between
                        // the quotes.
                        String escapedName = mediaName.replaceAll("'", "''");
                        recentDb.database.execSQL("DELETE FROM recent WHERE NAME='" + escapedName + "'");
                    }
                    ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((CatchupNewPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    // isShowing is checked first, so a dialog that has already been closed is not
                    // dismissed a second time.
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Menu handler for the M3U live player. A null menu owner skips everything. After the
            // position chain, confirmDialog.dismiss runs for positions 1, 3, 4, 5 and 7. Positions
            // 2, 6, 8 and 9 return before it, with 8 and 9 dismissing the dialog themselves.
            case 15: {
                M3uMenuHolder holder = (M3uMenuHolder) target;
                M3uPlayerOwner playerOwner = (M3uPlayerOwner) holder.adapter.menu.owner;
                if (playerOwner != null) {
                    int position = holder.d();
                    XExoPlayerM3UActivity activity = playerOwner.activity;
                    try {
                        // Menu positions: 0 favourite, 1 recall, 2 center key, 3 reload channel, 4
                        // channel list, 5 category list, 6 timeshift, 7 player options, 8
                        // multiscreen, 9 the channel's EPG listings.
                        if (position == 0) {
                            // Favourite toggling leaves the menu open, because the shared dismiss
                            // call lives in the else branch of the position 0 test.
                            XExoPlayerM3UActivity.toggleFavourite(activity);
                        } else {
                            if (position == 1) {
                                // resetOverlay runs before positions 1, 3, 4, 5, 7 and the
                                // timeshift launch. It does not run for 0, 2, 8 or 9.
                                XExoPlayerM3UActivity.resetOverlay(activity);
                                XExoPlayerM3UActivity.showRecallDialog(activity);
                            } else {
                                if (position == 2) {
                                    // Returns at once, so neither resetOverlay nor the dismiss at
                                    // the end runs, and the menu stays as it was.
                                    activity.toggleControls();
                                    return;
                                }
                                if (position == 3) {
                                    XExoPlayerM3UActivity.resetOverlay(activity);
                                    // Overlays are hidden only when infoVisible is set, and always
                                    // before reloadChannel, so the reload starts with them out of
                                    // the way.
                                    if (activity.infoVisible) {
                                        activity.hidePlayerOverlays();
                                    }
                                    activity.reloadChannel();
                                } else if (position == 4) {
                                    XExoPlayerM3UActivity.resetOverlay(activity);
                                    XExoPlayerM3UActivity.showChannelList(activity);
                                } else if (position == 5) {
                                    XExoPlayerM3UActivity.resetOverlay(activity);
                                    XExoPlayerM3UActivity.showCategoryList(activity);
                                } else {
                                    if (position == 6) {
                                        String message;
                                        if (activity.currentChannel != null) {
                                            // Timeshift needs archive equal to "1" and
                                            // archiveDuration parsing to an int above 0. Archive
                                            // "0" skips the parse and shows not_available. Archive
                                            // "1" with duration "0" also shows not_available. A
                                            // non-numeric duration throws NumberFormatException
                                            // into the outer catch, and no toast appears.
                                            if (activity.currentChannel.archive.equals("1") && Integer.parseInt(activity.currentChannel.archiveDuration) > 0) {
                                                XExoPlayerM3UActivity.resetOverlay(activity);
                                                activity.confirmDialog.dismiss();
                                                Intent intent = new Intent(activity, LiveTimeshiftM3uActivity.class);
                                                // chid and chArchiveDuration are parsed and sent as
                                                // ints, while name, archive, category and logo are
                                                // sent as the channel's strings. The receiving
                                                // screen must read each key with the matching type.
                                                intent.putExtra("chid", Integer.parseInt(activity.currentChannel.id));
                                                intent.putExtra("chName", activity.currentChannel.name);
                                                intent.putExtra("chArchive", activity.currentChannel.archive);
                                                intent.putExtra("chArchiveDuration", Integer.parseInt(activity.currentChannel.archiveDuration));
                                                intent.putExtra("chDesc", "playingChannel.des");
                                                intent.putExtra("chCat", activity.currentChannel.category);
                                                intent.putExtra("chlogo", activity.currentChannel.logo);
                                                // chNum is one-based and sent as a string:
                                                // currentChannelIndex 0 becomes "1".
                                                intent.putExtra("chNum", String.valueOf(activity.currentChannelIndex + 1));
                                                activity.startActivity(intent);
                                                return;
                                            }
                                            // Reached when a current channel exists but has no
                                            // usable archive. A null currentChannel gives
                                            // no_data_available instead. Either way the toast is
                                            // shown and the method returns without dismissing the
                                            // menu.
                                            message = activity.getResources().getString(R.string.not_available);
                                        } else {
                                            message = activity.getResources().getString(R.string.no_data_available);
                                        }
                                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Positions 8 and 9 dismiss the menu themselves and return, so
                                    // they never reach the shared dismiss below and the dialog is
                                    // not dismissed twice.
                                    if (position == 8) {
                                        activity.confirmDialog.dismiss();
                                        XExoPlayerM3UActivity.openMultiScreen(activity);
                                        return;
                                    }
                                    if (position == 9) {
                                        activity.confirmDialog.dismiss();
                                        XExoPlayerM3UActivity.openEpgListings(activity);
                                        return;
                                    }
                                    // Any position not handled above, such as -1 or a value above
                                    // 9, returns here, leaving the menu open and nothing changed.
                                    if (position != 7) {
                                        return;
                                    }
                                    XExoPlayerM3UActivity.resetOverlay(activity);
                                    // The options dialog opens only when all six of these
                                    // references are non-null. Otherwise the click just resets the
                                    // overlay and closes the menu.
                                    if (activity.mainMenuController != null && activity.trackSelectorHelper != null && activity.audioTracks != null && activity.subtitleTracks != null && activity.playerView != null && activity.subtitleView != null) {
                                        activity.mainMenuController.showOptionsDialog(activity, activity, activity.trackSelectorHelper, activity.audioTracks, activity.subtitleTracks, activity.playerView, activity.subtitleView, activity.appTracksPrefs, activity.audioTrackIndex, activity.subtitleTrackIndex, activity.defaultQuality);
                                    }
                                }
                            }
                            activity.confirmDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            // Audio-track row in the player options dialog. The first try checks the list and
            // position, records selectedAudioIndex and fetches the TrackItem. Any failure there
            // returns before a track is applied or anything is saved.
            case 16: {
                int position;
                PlayerOptionsDialog state;
                TrackItem item;
                TrackGroupArray trackGroups;
                try {
                    position = ((AudioTrackHolder) target).d();
                    state = ((AudioTrackHolder) target).host.state;
                    // A null or empty audio list, or position -1, returns with no state touched,
                    // not even selectedAudioIndex.
                    if (state.audioTracks == null || state.audioTracks.isEmpty() || position == -1) {
                        return;
                    }
                    state.selectedAudioIndex = position;
                    item = (TrackItem) state.audioTracks.get(position);
                    trackGroups = item.trackGroups;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                int groupIndex = item.groupIndex;
                try {
                    TrackGroup trackGroup;
                    // When an item has no trackGroups, or its group lookup yields null,
                    // selectTrack receives -1, null and -1. Otherwise it receives the item's group
                    // index, groups and renderer index.
                    if (trackGroups == null) {
                        trackGroup = null;
                    } else {
                        trackGroup = trackGroups.get(groupIndex);
                    }
                    if (trackGroup == null) {
                        PlayerOptionsDialog.selectTrack(state, -1, null, -1);
                    } else {
                        PlayerOptionsDialog.selectTrack(state, groupIndex, item.trackGroups, item.rendererIndex);
                        String formatId = trackGroup.r[0].o_3;
                    }
                    // The chosen item stores its own position, and the loop below sets every other
                    // item to -1. After the loop, exactly one audio item holds a value other than
                    // -1.
                    item.selectedPosition = position;
                    Context context = state.context;
                    // The choice is saved in the separate AudioTrackPref file. state.prefs only
                    // supplies the language label written there.
                    SharedPreferences.Editor editor = context.getSharedPreferences("AudioTrackPref", Context.MODE_PRIVATE).edit();
                    String language = item.language;
                    // The language is looked up in state.prefs using itself as the default, so a
                    // language with no entry is saved unchanged: xyz stays xyz.
                    editor.putString("selectedTrackLanguage", state.prefs.getString(language, language));
                    editor.apply();
                    for (int j = 0; j < state.audioTracks.size(); j++) {
                        TrackItem other = (TrackItem) state.audioTracks.get(j);
                        if (j != position) {
                            other.selectedPosition = -1;
                        }
                    }
                    if (state.audioAdapter != null && state.audioTracks != null && !state.audioTracks.isEmpty()) {
                        state.audioAdapter.g(0, state.audioTracks.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Copies the new index to the player activity whose class name equals
                    // activityName. The cast happens only after the name matches, and the null
                    // test works on the cast value. Exceptions are swallowed, so the selection
                    // already applied and saved above stays in place. A name outside these five
                    // copies nothing.
                    if (state.activityName.equals("ExoNewMoviesPlayerActivity")) {
                        if ((ExoNewMoviesPlayerActivity) state.context != null) {
                            ((ExoNewMoviesPlayerActivity) state.context).audioTrackIndex = state.selectedAudioIndex;
                        }
                    } else if (state.activityName.equals("ExoM3uMoviesPlayerActivity")) {
                        if ((ExoM3uMoviesPlayerActivity) state.context != null) {
                            ((ExoM3uMoviesPlayerActivity) state.context).audioTrackIndex = state.selectedAudioIndex;
                        }
                    } else if (state.activityName.equals("ExoTvSeriesPlayerActivity")) {
                        if ((ExoTvSeriesPlayerActivity) state.context != null) {
                            ((ExoTvSeriesPlayerActivity) state.context).audioTrackIndex = state.selectedAudioIndex;
                        }
                    } else if (state.activityName.equals("ExoVivaMoviesPlayerActivity")) {
                        if ((ExoVivaMoviesPlayerActivity) state.context != null) {
                            ((ExoVivaMoviesPlayerActivity) state.context).audioTrackIndex = state.selectedAudioIndex;
                        }
                    } else if (state.activityName.equals("CatchupNewPlayerActivity")) {
                        if ((CatchupNewPlayerActivity) state.context != null) {
                            ((CatchupNewPlayerActivity) state.context).audioTrackIndex = state.selectedAudioIndex;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // Jump-interval row. The holder's d() value is stored as jumpIntervalIndex and saved
            // as Jump_Interval_Position in state.prefs without a -1 test, so whatever d() returns
            // is persisted.
            case 17: {
                PlayerOptionsDialog state;
                try {
                    state = ((JumpHolder) target).host.state;
                    state.jumpIntervalIndex = ((JumpHolder) target).d();
                    SharedPreferences.Editor editor = state.prefs.edit();
                    editor.putInt("Jump_Interval_Position", state.jumpIntervalIndex);
                    editor.apply();
                    // The adapter refresh is skipped when either the adapter or the host's int
                    // array is null. By this point the preference has already been applied.
                    if (state.jumpAdapter != null && (int[]) ((JumpHolder) target).host.values != null) {
                        state.jumpAdapter.g(0, ((int[]) ((JumpHolder) target).host.values).length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Same copy-back by activityName as the audio case, here for
                    // jumpIntervalIndex, with any exception ignored.
                    if (state.activityName.equals("ExoNewMoviesPlayerActivity")) {
                        if ((ExoNewMoviesPlayerActivity) state.context != null) {
                            ((ExoNewMoviesPlayerActivity) state.context).jumpIntervalIndex = state.jumpIntervalIndex;
                        }
                    } else if (state.activityName.equals("ExoM3uMoviesPlayerActivity")) {
                        if ((ExoM3uMoviesPlayerActivity) state.context != null) {
                            ((ExoM3uMoviesPlayerActivity) state.context).jumpIntervalIndex = state.jumpIntervalIndex;
                        }
                    } else if (state.activityName.equals("ExoTvSeriesPlayerActivity")) {
                        if ((ExoTvSeriesPlayerActivity) state.context != null) {
                            ((ExoTvSeriesPlayerActivity) state.context).jumpIntervalIndex = state.jumpIntervalIndex;
                        }
                    } else if (state.activityName.equals("ExoVivaMoviesPlayerActivity")) {
                        if ((ExoVivaMoviesPlayerActivity) state.context != null) {
                            ((ExoVivaMoviesPlayerActivity) state.context).jumpIntervalIndex = state.jumpIntervalIndex;
                        }
                    } else if (state.activityName.equals("CatchupNewPlayerActivity")) {
                        if ((CatchupNewPlayerActivity) state.context != null) {
                            ((CatchupNewPlayerActivity) state.context).jumpIntervalIndex = state.jumpIntervalIndex;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // Speed row. host.values holds speeds as strings, indexed by the holder's position,
            // and the parsed value becomes the player's playback speed.
            case 18: {
                PlayerOptionsDialog state;
                try {
                    state = ((SpeedHolder) target).host.state;
                    // There is no -1 test. An index outside the array throws after
                    // selectedSpeedIndex is set, and the catch returns before the speed changes or
                    // the activity is updated.
                    state.selectedSpeedIndex = ((SpeedHolder) target).d();
                    // Float.parseFloat turns the label into the speed, so "1.5" gives 1.5f. A
                    // label that is not a plain number throws NumberFormatException into the
                    // catch.
                    float speed = Float.parseFloat(((String[]) ((SpeedHolder) target).host.values)[state.selectedSpeedIndex]);
                    PlaybackParameters current = state.mediaWrapper.getPlaybackParameters();
                    // The new parameters reuse the pitch currently in effect, so only the speed
                    // changes.
                    state.mediaWrapper.setPlaybackParameters(new PlaybackParameters(speed, current.pitch));
                    if (state.speedAdapter != null && (String[]) ((SpeedHolder) target).host.values != null) {
                        state.speedAdapter.g(0, ((String[]) ((SpeedHolder) target).host.values).length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Same copy-back by activityName, here for speedIndex.
                    if (state.activityName.equals("ExoNewMoviesPlayerActivity")) {
                        if ((ExoNewMoviesPlayerActivity) state.context != null) {
                            ((ExoNewMoviesPlayerActivity) state.context).speedIndex = state.selectedSpeedIndex;
                        }
                    } else if (state.activityName.equals("ExoM3uMoviesPlayerActivity")) {
                        if ((ExoM3uMoviesPlayerActivity) state.context != null) {
                            ((ExoM3uMoviesPlayerActivity) state.context).speedIndex = state.selectedSpeedIndex;
                        }
                    } else if (state.activityName.equals("ExoTvSeriesPlayerActivity")) {
                        if ((ExoTvSeriesPlayerActivity) state.context != null) {
                            ((ExoTvSeriesPlayerActivity) state.context).speedIndex = state.selectedSpeedIndex;
                        }
                    } else if (state.activityName.equals("ExoVivaMoviesPlayerActivity")) {
                        if ((ExoVivaMoviesPlayerActivity) state.context != null) {
                            ((ExoVivaMoviesPlayerActivity) state.context).speedIndex = state.selectedSpeedIndex;
                        }
                    } else if (state.activityName.equals("CatchupNewPlayerActivity")) {
                        if ((CatchupNewPlayerActivity) state.context != null) {
                            ((CatchupNewPlayerActivity) state.context).speedIndex = state.selectedSpeedIndex;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // Screen-size row. The position picks a resize mode, the option list is rebuilt with
            // the new mark, a label is saved, and the index is copied back to the player activity.
            case 19: {
                PlayerOptionsDialog state;
                try {
                    int position = ((ScreenSizeHolder) target).d();
                    // -1 returns before state is read, so nothing changes and nothing is saved.
                    if (position == -1) {
                        return;
                    }
                    state = ((ScreenSizeHolder) target).host.state;
                    state.selectedScreenSize = position;
                    // Rebuild the option list before marking the chosen entry
                    try {
                        state.screenSizeItems.clear();
                        for (int j = 0; j < state.screenSizeValues.size(); j++) {
                            // Each option is recreated from screenSizeValues, so a mark left by an
                            // earlier click is discarded before the new position is marked. If the
                            // rebuild fails, the old items stay in place.
                            state.screenSizeItems.add(new AspectRatioOption(((Integer) state.screenSizeValues.get(j)).intValue()));
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    ((AspectRatioOption) state.screenSizeItems.get(position)).selectedIndex = position;
                    // Stays empty for positions above 4. Those leave the resize mode unchanged and
                    // save an empty selectedScreenSize.
                    String screenSize = "";
                    // Position and resize mode use the same number. Position 2 sets mode 2 and
                    // saves the label Fixed Height.
                    if (position == 0) {
                        state.playerView.setResizeMode(0);
                        screenSize = "Fit To Screen";
                    } else if (position == 1) {
                        state.playerView.setResizeMode(1);
                        screenSize = "Fixed Width";
                    } else if (position == 2) {
                        state.playerView.setResizeMode(2);
                        screenSize = "Fixed Height";
                    } else if (position == 3) {
                        state.playerView.setResizeMode(3);
                        screenSize = "Fill The Screen";
                    } else if (position == 4) {
                        state.playerView.setResizeMode(4);
                        screenSize = "Zoom The Screen";
                    }
                    // The ScreenSizesPref file stores the label text, not the index, so a reader
                    // must compare against these exact strings.
                    SharedPreferences.Editor editor = state.context.getSharedPreferences("ScreenSizesPref", Context.MODE_PRIVATE).edit();
                    editor.putString("selectedScreenSize", screenSize);
                    editor.apply();
                    if (state.screenSizeAdapter != null && state.screenSizeItems != null && !state.screenSizeItems.isEmpty()) {
                        state.screenSizeAdapter.g(0, state.screenSizeItems.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Same copy-back by activityName, here for screenSizeIndex.
                    if (state.activityName.equals("ExoNewMoviesPlayerActivity")) {
                        if ((ExoNewMoviesPlayerActivity) state.context != null) {
                            ((ExoNewMoviesPlayerActivity) state.context).screenSizeIndex = state.selectedScreenSize;
                        }
                    } else if (state.activityName.equals("ExoM3uMoviesPlayerActivity")) {
                        if ((ExoM3uMoviesPlayerActivity) state.context != null) {
                            ((ExoM3uMoviesPlayerActivity) state.context).screenSizeIndex = state.selectedScreenSize;
                        }
                    } else if (state.activityName.equals("ExoTvSeriesPlayerActivity")) {
                        if ((ExoTvSeriesPlayerActivity) state.context != null) {
                            ((ExoTvSeriesPlayerActivity) state.context).screenSizeIndex = state.selectedScreenSize;
                        }
                    } else if (state.activityName.equals("ExoVivaMoviesPlayerActivity")) {
                        if ((ExoVivaMoviesPlayerActivity) state.context != null) {
                            ((ExoVivaMoviesPlayerActivity) state.context).screenSizeIndex = state.selectedScreenSize;
                        }
                    } else if (state.activityName.equals("CatchupNewPlayerActivity")) {
                        if ((CatchupNewPlayerActivity) state.context != null) {
                            ((CatchupNewPlayerActivity) state.context).screenSizeIndex = state.selectedScreenSize;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // Edge-type row. The holder's position indexes host.options, and that value becomes
            // the caption edge type. The four colours are read back from SubtitleColors so the
            // whole style can be rebuilt with only the edge type changed.
            case 20:
                try {
                    int position = ((FontSizeHolder) target).d();
                    int edgeType = (Integer) ((FontSizeHolder) target).host.options.get(position);
                    PlayerOptionsDialog state = ((FontSizeHolder) target).host.state;
                    SharedPreferences sharedPreferences = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
                    // The keys forgroundColor, backgroundColor, windowColor and edgeColor, with
                    // these defaults, are also read by case 22. Both places must stay in step.
                    String foregroundColor = sharedPreferences.getString("forgroundColor", "#FCE4EC");
                    String backgroundColor = sharedPreferences.getString("backgroundColor", "#00000000");
                    String windowColor = sharedPreferences.getString("windowColor", "#00000000");
                    String edgeColor = sharedPreferences.getString("edgeColor", "#FCE4EC");
                    // Color.parseColor throws IllegalArgumentException for a malformed stored
                    // string. The catch prints it, and the new edge type is then neither shown nor
                    // saved.
                    state.subtitleView.setStyle(new CaptionStyleCompat(Color.parseColor(foregroundColor), Color.parseColor(backgroundColor),
                            Color.parseColor(windowColor), edgeType, Color.parseColor(edgeColor), null));
                    state.subtitleView.invalidate();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // The edge type is saved only after the style has been applied, so a failure
                    // above leaves the stored value as it was.
                    editor.putInt("edgeType", edgeType);
                    editor.apply();
                    if (state.edgeTypeAdapter != null && ((FontSizeHolder) target).host.options != null && !((FontSizeHolder) target).host.options.isEmpty()) {
                        state.edgeTypeAdapter.g(0, ((FontSizeHolder) target).host.options.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Font-size row. Values 0 to 4 set fractional sizes 0.0533, 0.06, 0.07, 0.08 and 0.09;
            // option 2, for example, sets 0.07 and saves fontSize 2. Any other value changes and
            // saves nothing, but the adapter is still refreshed.
            case 21:
                try {
                    int position = ((FontSizeHolder) target).d();
                    int fontSize = (Integer) ((FontSizeHolder) target).host.options.get(position);
                    PlayerOptionsDialog state = ((FontSizeHolder) target).host.state;
                    SharedPreferences sharedPreferences = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE);
                    if (fontSize == 0) {
                        state.subtitleView.setFractionalTextSize(0.0533F);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("fontSize", 0);
                        editor.apply();
                    } else if (fontSize == 1) {
                        state.subtitleView.setFractionalTextSize(0.06F);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("fontSize", 1);
                        editor.apply();
                    } else if (fontSize == 2) {
                        state.subtitleView.setFractionalTextSize(0.07F);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("fontSize", 2);
                        editor.apply();
                    } else if (fontSize == 3) {
                        state.subtitleView.setFractionalTextSize(0.08F);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("fontSize", 3);
                        editor.apply();
                    } else if (fontSize == 4) {
                        state.subtitleView.setFractionalTextSize(0.09F);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt("fontSize", 4);
                        editor.apply();
                    }
                    // Refreshes the same adapter that case 22 stores in state.fontSizeAdapter when
                    // it builds this grid.
                    if (state.fontSizeAdapter != null && ((FontSizeHolder) target).host.options != null && !((FontSizeHolder) target).host.options.isEmpty()) {
                        state.fontSizeAdapter.g(0, ((FontSizeHolder) target).host.options.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Subtitle style menu. Options 0, 1, 2 and 5 open the colour list for foreground,
            // background, window and edge colour. Options 3 and 4 open the integer grid for font
            // size and edge type, and 6 resets the style. -1 returns early, and values above 6 do
            // nothing.
            case 22: {
                int option;
                try {
                    option = ((SubtitleOptionsHolder) target).d();
                    if (option == -1) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    PlayerOptionsDialog state = ((SubtitleOptionsHolder) target).host.state;
                    if (option == 0) {
                        state.overlayLayout.setVisibility(View.GONE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.VISIBLE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.GONE);
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        // Each colour branch hides the other panels, clears the list's adapter,
                        // and sets a new ColorOptionAdapter built with its own tag string, so the
                        // list is rebuilt for this colour kind on every click.
                        state.colorListView.setVisibility(View.VISIBLE);
                        state.colorListView.setAdapter(null);
                        ColorOptionAdapter colorAdapter = new ColorOptionAdapter(state.context, state.colorNames, "isForeGroundColor");
                        state.colorListView.setAdapter(colorAdapter);
                        state.colorListView.setSelection(0);
                        state.colorListView.requestFocus();
                        try {
                            String color = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getString("forgroundColor", "#FCE4EC");
                            // Moves the list to the saved foreground colour, using the same
                            // default as case 20. A failure here loses only the preselection, not
                            // the list.
                            PlayerOptionsDialog.selectColorOption(state, color, state.colorListView);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // The item listener gets this listener, the new adapter and 0. The
                        // background, window and edge branches pass 1, 2 and 3.
                        state.colorListView.setOnItemClickListener(new ColorItemClickListener(this, colorAdapter, 0));
                    } else if (option == 1) {
                        state.overlayLayout.setVisibility(View.GONE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.VISIBLE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.GONE);
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        state.colorListView.setVisibility(View.VISIBLE);
                        state.colorListView.setAdapter(null);
                        ColorOptionAdapter colorAdapter = new ColorOptionAdapter(state.context, state.colorNames, "isBackGroundColor");
                        state.colorListView.setAdapter(colorAdapter);
                        state.colorListView.setSelection(0);
                        state.colorListView.requestFocus();
                        try {
                            String color = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getString("backgroundColor", "#00000000");
                            PlayerOptionsDialog.selectColorOption(state, color, state.colorListView);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        state.colorListView.setOnItemClickListener(new ColorItemClickListener(this, colorAdapter, 1));
                    } else if (option == 2) {
                        state.overlayLayout.setVisibility(View.GONE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.VISIBLE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.GONE);
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        state.colorListView.setVisibility(View.VISIBLE);
                        state.colorListView.setAdapter(null);
                        ColorOptionAdapter colorAdapter = new ColorOptionAdapter(state.context, state.colorNames, "isWindowColor");
                        state.colorListView.setAdapter(colorAdapter);
                        state.colorListView.setSelection(0);
                        state.colorListView.requestFocus();
                        try {
                            String color = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getString("windowColor", "#00000000");
                            PlayerOptionsDialog.selectColorOption(state, color, state.colorListView);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        state.colorListView.setOnItemClickListener(new ColorItemClickListener(this, colorAdapter, 2));
                    } else if (option == 3) {
                        // Font-size branch: it shows the overlay and the integer grid instead of
                        // the colour panel and list.
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        state.colorListView.setVisibility(View.GONE);
                        state.overlayLayout.setVisibility(View.VISIBLE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.GONE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.VISIBLE);
                        // The five fixed entries 0 to 4 line up with the five sizes case 21
                        // handles.
                        Vector<Integer> fontSizes = new Vector<>();
                        fontSizes.add(0);
                        fontSizes.add(1);
                        fontSizes.add(2);
                        fontSizes.add(3);
                        fontSizes.add(4);
                        state.optionsGrid.setAdapter(null);
                        // Kept on state so case 21 can refresh it. The third argument is 1 here
                        // and 0 for the edge-type adapter below.
                        state.fontSizeAdapter = new IntOptionAdapter(state, fontSizes, 1);
                        state.optionsGrid.setAdapter(state.fontSizeAdapter);
                        state.optionsGrid.requestFocus();
                        // The saved fontSize becomes the grid position directly. A stored value
                        // outside 0 to 4 leaves the selection where it was.
                        int savedFontSize = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getInt("fontSize", 0);
                        if (savedFontSize == 0) {
                            state.optionsGrid.setSelectedPosition(0);
                        } else if (savedFontSize == 1) {
                            state.optionsGrid.setSelectedPosition(1);
                        } else if (savedFontSize == 2) {
                            state.optionsGrid.setSelectedPosition(2);
                        } else if (savedFontSize == 3) {
                            state.optionsGrid.setSelectedPosition(3);
                        } else if (savedFontSize == 4) {
                            state.optionsGrid.setSelectedPosition(4);
                        }
                    } else if (option == 4) {
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        state.overlayLayout.setVisibility(View.VISIBLE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.GONE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.VISIBLE);
                        state.colorListView.setVisibility(View.GONE);
                        Vector<Integer> edgeTypes = new Vector<>();
                        edgeTypes.add(0);
                        edgeTypes.add(1);
                        edgeTypes.add(2);
                        edgeTypes.add(3);
                        edgeTypes.add(4);
                        state.optionsGrid.setAdapter(null);
                        // Stored on state.edgeTypeAdapter, which case 20 refreshes after a choice.
                        state.edgeTypeAdapter = new IntOptionAdapter(state, edgeTypes, 0);
                        state.optionsGrid.setAdapter(state.edgeTypeAdapter);
                        state.optionsGrid.requestFocus();
                        // The saved edgeType selects the matching grid position the same way. An
                        // out-of-range value leaves the selection unchanged.
                        int savedEdgeType = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getInt("edgeType", 0);
                        if (savedEdgeType == 0) {
                            state.optionsGrid.setSelectedPosition(0);
                        } else if (savedEdgeType == 1) {
                            state.optionsGrid.setSelectedPosition(1);
                        } else if (savedEdgeType == 2) {
                            state.optionsGrid.setSelectedPosition(2);
                        } else if (savedEdgeType == 3) {
                            state.optionsGrid.setSelectedPosition(3);
                        } else if (savedEdgeType == 4) {
                            state.optionsGrid.setSelectedPosition(4);
                        }
                    } else if (option == 5) {
                        // Edge-colour branch: same layout steps as the other colour branches, with
                        // the isEdgeColor tag and listener index 3.
                        state.overlayLayout.setVisibility(View.GONE);
                        state.hintPanel.setVisibility(View.GONE);
                        state.colorPanel.setVisibility(View.VISIBLE);
                        state.resizeLayout.setVisibility(View.GONE);
                        state.optionsGrid.setVisibility(View.GONE);
                        state.subtitlePanel.setVisibility(View.GONE);
                        state.speedPanel.setVisibility(View.GONE);
                        state.screenPanel.setVisibility(View.GONE);
                        state.audioPanel.setVisibility(View.GONE);
                        state.colorListView.setVisibility(View.VISIBLE);
                        state.colorListView.setAdapter(null);
                        ColorOptionAdapter colorAdapter = new ColorOptionAdapter(state.context, state.colorNames, "isEdgeColor");
                        state.colorListView.setAdapter(colorAdapter);
                        state.colorListView.setSelection(0);
                        state.colorListView.requestFocus();
                        try {
                            String color = state.context.getSharedPreferences("SubtitleColors", Context.MODE_PRIVATE).getString("edgeColor", "#FCE4EC");
                            PlayerOptionsDialog.selectColorOption(state, color, state.colorListView);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        state.colorListView.setOnItemClickListener(new ColorItemClickListener(this, colorAdapter, 3));
                    } else if (option == 6) {
                        // Resetting is left to PlayerOptionsDialog. No panel visibility changes
                        // here.
                        PlayerOptionsDialog.resetSubtitleStyle(state, state.context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // Subtitle-track row. It follows case 16 step for step, but uses the subtitle list,
            // selectedSubtitleIndex, the SubtitleTrackPref file and the selectedSubTitleLanguage
            // key.
            case 23: {
                int position;
                PlayerOptionsDialog state;
                TrackItem item;
                TrackGroupArray trackGroups;
                try {
                    position = ((TrackViewHolder) target).d();
                    state = ((TrackViewHolder) target).adapter.state;
                    // A null or empty subtitle list, or position -1, returns with no state
                    // touched.
                    if (state.subtitleTracks == null || state.subtitleTracks.isEmpty() || position == -1) {
                        return;
                    }
                    state.selectedSubtitleIndex = position;
                    item = (TrackItem) state.subtitleTracks.get(position);
                    trackGroups = item.trackGroups;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // rendererIndex and groupIndex are read outside the try, after the item is known
                // to be non-null, and then reused in the log and in selectTrack.
                int rendererIndex = item.rendererIndex;
                int groupIndex = item.groupIndex;
                try {
                    TrackGroup trackGroup;
                    if (trackGroups == null) {
                        trackGroup = null;
                    } else {
                        trackGroup = trackGroups.get(groupIndex);
                    }
                    if (trackGroup == null) {
                        PlayerOptionsDialog.selectTrack(state, -1, null, -1);
                        Log.d("PlayerOptionsDialog", "onItemClick: if called...");
                    } else {
                        Log.d("PlayerOptionsDialog", "onItemClick: else called..." + groupIndex + " " + trackGroups + " " + rendererIndex);
                        PlayerOptionsDialog.selectTrack(state, groupIndex, trackGroups, rendererIndex);
                        String formatId = trackGroup.r[0].o_3;
                    }
                    item.selectedPosition = position;
                    Context context = state.context;
                    SharedPreferences.Editor editor = context.getSharedPreferences("SubtitleTrackPref", Context.MODE_PRIVATE).edit();
                    String language = item.language;
                    editor.putString("selectedSubTitleLanguage", state.prefs.getString(language, language));
                    editor.apply();
                    for (int j = 0; j < state.subtitleTracks.size(); j++) {
                        TrackItem other = (TrackItem) state.subtitleTracks.get(j);
                        if (j != position) {
                            other.selectedPosition = -1;
                        }
                    }
                    // Position 0 hides the subtitle view and any other position shows it, so
                    // choosing the first entry leaves no subtitles visible.
                    if (position == 0) {
                        state.subtitleView.setVisibility(View.GONE);
                    } else {
                        state.subtitleView.setVisibility(View.VISIBLE);
                    }
                    if (state.subtitleAdapter != null && state.subtitleTracks != null && !state.subtitleTracks.isEmpty()) {
                        state.subtitleAdapter.g(0, state.subtitleTracks.size());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    // Same copy-back by activityName, here for subtitleTrackIndex.
                    if (state.activityName.equals("ExoNewMoviesPlayerActivity")) {
                        if ((ExoNewMoviesPlayerActivity) state.context != null) {
                            ((ExoNewMoviesPlayerActivity) state.context).subtitleTrackIndex = state.selectedSubtitleIndex;
                        }
                    } else if (state.activityName.equals("ExoM3uMoviesPlayerActivity")) {
                        if ((ExoM3uMoviesPlayerActivity) state.context != null) {
                            ((ExoM3uMoviesPlayerActivity) state.context).subtitleTrackIndex = state.selectedSubtitleIndex;
                        }
                    } else if (state.activityName.equals("ExoTvSeriesPlayerActivity")) {
                        if ((ExoTvSeriesPlayerActivity) state.context != null) {
                            ((ExoTvSeriesPlayerActivity) state.context).subtitleTrackIndex = state.selectedSubtitleIndex;
                        }
                    } else if (state.activityName.equals("ExoVivaMoviesPlayerActivity")) {
                        if ((ExoVivaMoviesPlayerActivity) state.context != null) {
                            ((ExoVivaMoviesPlayerActivity) state.context).subtitleTrackIndex = state.selectedSubtitleIndex;
                        }
                    } else if (state.activityName.equals("CatchupNewPlayerActivity")) {
                        if ((CatchupNewPlayerActivity) state.context != null) {
                            ((CatchupNewPlayerActivity) state.context).subtitleTrackIndex = state.selectedSubtitleIndex;
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }

            // Menu handler for XExoPlayerActivity. Its positions are 0 favourite, 1 recall, 2
            // center key, 3 replay current channel, 4 multiscreen list, 5 timeshift and 6 player
            // options. actionDialog.dismiss at the end runs for 1, 3, 4 and 6 only.
            case 24: {
                MenuPresenterHolder holder = (MenuPresenterHolder) target;
                PlayerOwner playerOwner = (PlayerOwner) holder.adapter.menu.owner;
                if (playerOwner != null) {
                    int position = holder.d();
                    XExoPlayerActivity activity = playerOwner.activity;
                    try {
                        // As in case 15, favourite toggling sits outside the else that holds the
                        // dismiss, so the menu stays open.
                        if (position == 0) {
                            XExoPlayerActivity.toggleFavourite(activity);
                        } else {
                            if (position == 1) {
                                XExoPlayerActivity.resetOverlay(activity);
                                XExoPlayerActivity.showRecallDialog(activity);
                            } else {
                                if (position == 2) {
                                    XExoPlayerActivity.onCenterKey(activity);
                                    return;
                                }
                                if (position == 3) {
                                    if (activity.currentChannel != null) {
                                        // recallPending is set before playChannel runs, so that
                                        // call already sees it. With no current channel, the only
                                        // effect is the dismiss.
                                        activity.recallPending = true;
                                        XExoPlayerActivity.resetOverlay(activity);
                                        activity.playChannel(activity.currentChannel);
                                    }
                                } else if (position == 4) {
                                    XExoPlayerActivity.resetOverlay(activity);
                                    Intent intent = new Intent(activity, channels_list_for_multiscreen.class);
                                    intent.putExtra("lastPlay", "");
                                    activity.startActivity(intent);
                                    // The player finishes right after launching the multiscreen
                                    // list with an empty lastPlay. overridePendingTransition(0, 0)
                                    // turns off the transition animation, and the dismiss below
                                    // still runs on the finishing activity.
                                    activity.finish();
                                    activity.overridePendingTransition(0, 0);
                                } else {
                                    if (position == 5) {
                                        String message;
                                        if (activity.currentChannel != null) {
                                            // Unlike case 15, archiveDuration here is numeric and
                                            // is tested after dividing by 24. It is also sent to
                                            // the timeshift screen as is, and the channel id is
                                            // passed without parsing.
                                            if (activity.currentChannel.archive.equals("1") && activity.currentChannel.archiveDuration / 24 > 0) {
                                                XExoPlayerActivity.resetOverlay(activity);
                                                activity.actionDialog.dismiss();
                                                Intent intent = new Intent(activity, LiveTimeshiftStalkerActivity.class);
                                                intent.putExtra("chid", activity.currentChannel.id);
                                                intent.putExtra("chName", activity.currentChannel.name);
                                                intent.putExtra("chArchive", activity.currentChannel.archive);
                                                intent.putExtra("chArchiveDuration", activity.currentChannel.archiveDuration);
                                                intent.putExtra("chDesc", activity.currentChannel.description);
                                                intent.putExtra("chCat", activity.currentChannel.category);
                                                intent.putExtra("chlogo", activity.currentChannel.logo);
                                                intent.putExtra("chNum", String.valueOf(activity.currentChannelIndex + 1));
                                                activity.startActivity(intent);
                                                return;
                                            }
                                            message = activity.getResources().getString(R.string.not_available);
                                        } else {
                                            message = activity.getResources().getString(R.string.no_data_available);
                                        }
                                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Positions other than 0 to 6, including -1, return here with
                                    // the menu left open.
                                    if (position != 6) {
                                        return;
                                    }
                                    XExoPlayerActivity.resetOverlay(activity);
                                    try {
                                        // The same six-reference guard as case 15, wrapped in its
                                        // own try, so a failure while opening the options dialog
                                        // still lets the menu be dismissed.
                                        if (activity.menuController != null && activity.trackSelector != null && activity.audioTrackList != null && activity.subtitleTrackList != null && activity.playerView != null && activity.subtitleView != null) {
                                            activity.menuController.showOptionsDialog(activity, activity, activity.trackSelector, activity.audioTrackList, activity.subtitleTrackList, activity.playerView, activity.subtitleView, activity.languagePrefs, activity.audioIndex, activity.subtitleIndex, activity.defaultQuality);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Shared dismiss for positions 1, 3, 4 and 6, reached after their
                            // branch work finishes.
                            activity.actionDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }

            // Resume action for ExoM3uMoviesPlayerActivity. It runs the same steps as case 14, but
            // the recent entry goes through recentDb.deleteRecent with no open test.
            case 25:
                try {
                    ((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb.deleteRecent(((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName);
                    ((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((ExoM3uMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // ExoMoviesPlayerActivity variant. It uses removeRecent, also hides resumeButtons,
            // sets an image rather than a background on the play/pause button, and calls
            // resetControls before onPlaybackResumed.
            case 26:
                try {
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb.removeRecent(((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName);
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeButtons.setVisibility(View.GONE);
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setImageResource(R.drawable.pauseplay);
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resetControls();
                    ((ExoMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // ExoNewMoviesPlayerActivity variant, with the same five steps and closing dialog
            // check as case 25.
            case 27:
                try {
                    ((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb.deleteRecent(((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName);
                    ((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((ExoNewMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // ExoTvSeriesPlayerActivity variant, with the same steps as case 25.
            case 28:
                try {
                    ((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb.deleteRecent(((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName);
                    ((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((ExoTvSeriesPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Handles every id not matched above, such as 29 or any negative value, as the
            // ExoVivaMoviesPlayerActivity resume action. An unexpected id paired with other
            // objects therefore fails a cast, and the catch prints it.
            default:
                try {
                    ((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).recentDb.deleteRecent(((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).mediaName);
                    ((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).player.d(true);
                    ((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).resumeLayout.setVisibility(View.GONE);
                    ((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((ExoVivaMoviesPlayerActivity) ((PlayerDialogHolder) target).activity).onPlaybackResumed();
                    if (((Dialog) owner).isShowing()) {
                        ((Dialog) owner).dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    /**
     * Builds the case 1 listener. The ActionMenuItem is created here from the toolbar's context
     * and the title held at construction, and that same item is sent on every later click.
     */
    public ActionClickListener3(ToolbarWrapper toolbarWrapper) {
        this.actionId = 1;
        this.target = toolbarWrapper;
        this.owner = new ActionMenuItem(toolbarWrapper.mToolbar.getContext(), toolbarWrapper.mTitle);
    }

    /**
     * General constructor. The caller must pair actionId with a target and owner of the types that
     * case casts to, since nothing here checks them.
     */
    public ActionClickListener3(int actionId, Object target, Object owner) {
        this.actionId = actionId;
        this.target = target;
        this.owner = owner;
    }
}
