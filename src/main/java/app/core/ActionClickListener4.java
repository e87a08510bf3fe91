/*
 * Runs one of many screen actions from a single click handler, with actionId choosing the action,
 * owner giving the screen, holder or fragment to act on, and target giving the extra object that
 * action needs. onClick switches on actionId, and each case casts owner and target to the types it
 * expects, so the pair must be built to match the id. Ids 0 to 16 each have a case, and any other
 * id falls to loadSelectedChannel, which plays or fetches the quality selected on the host reached
 * through a row holder. Most cases catch exceptions, so a mismatched cast or missing data usually
 * ends the action with a printed stack trace or silently.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.torlarex.f2classic.ActorDetailActivity;
import com.torlarex.f2classic.Mobile.MoviesM3uDetailActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.PremiumM3u.PM3uActorDetailActivity;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOldStalkerDetailActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.bumptech.glide.Glide;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Picks the case in onClick; it is final, so one listener instance always performs the same
     * action.
     */
    public final int actionId;
    /**
     * Its runtime type depends on actionId: a PlayerResumePrompt for 0, a ThemesCarouselFragment
     * for 10, and a RowItemHolder for 15 and for every id outside 0 to 16.
     */
    public final Object owner;
    /**
     * The Dialog to dismiss for ids 0, 3 and 9, the ImageView for 1, the SharedPreferences.Editor
     * for 10 and the Button for 13; all other ids ignore it.
     */
    public final Object target;

    public ActionClickListener4(int actionId, Object owner, Object target) {
        this.actionId = actionId;
        this.owner = owner;
        this.target = target;
    }

    /**
     * Acts on the entry at host.selectedQualityIndex. A ready custom entry starts a StreamResolver
     * thread, a ready plain entry plays its url at once, and an entry that is not ready hides the
     * quality panel, shows loading and starts a QualityFetchTask. Index -1 means nothing is
     * selected and does nothing, and any exception, such as a bad index or an owner that is not a
     * RowItemHolder, is swallowed.
     */
    private void loadSelectedChannel() {
        try {
            if (((RowItemHolder) owner).adapter.host.selectedQualityIndex != -1) {
                // The ready flag decides between playing now and fetching the quality first.
                if (((QualityItem) ((RowItemHolder) owner).adapter.host.qualityList.get(((RowItemHolder) owner).adapter.host.selectedQualityIndex)).ready) {
                    try {
                        QualityItem qualityItem = (QualityItem) ((RowItemHolder) owner).adapter.host.qualityList.get(((RowItemHolder) owner).adapter.host.selectedQualityIndex);
                        // A custom entry carries a command line, and its last space-separated
                        // token goes to the resolver; for example "run -x abc" gives "abc", and a
                        // command with no spaces passes whole.
                        if (qualityItem.type.equals("custom")) {
                            String[] splitArray = qualityItem.command.split(" ");
                            // The previous resolver is stopped before its reference on the host is
                            // overwritten and lost.
                            if (((RowItemHolder) owner).adapter.host.resolver != null) {
                                ((RowItemHolder) owner).adapter.host.resolver.stop();
                            }
                            ((RowItemHolder) owner).adapter.host.resolver = new StreamResolver(((RowItemHolder) owner).adapter.host, ((RowItemHolder) owner).adapter.host, splitArray[splitArray.length - 1], ((RowItemHolder) owner).adapter.host.currentChannel, qualityItem, 5);
                            // The resolver runs on its own thread, so the click handler returns
                            // without waiting for it.
                            new Thread(((RowItemHolder) owner).adapter.host.resolver).start();
                        } else {
                            ((RowItemHolder) owner).adapter.host.playStream(((RowItemHolder) owner).adapter.host.currentChannel.title, qualityItem.url, ((RowItemHolder) owner).adapter.host.currentChannel.key, ((RowItemHolder) owner).adapter.host.currentChannel.category, ((RowItemHolder) owner).adapter.host.currentChannel.format);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ((RowItemHolder) owner).adapter.host.qualityPanel.setVisibility(View.GONE);
                    ((RowItemHolder) owner).adapter.host.loadingView.setVisibility(View.VISIBLE);
                    ((RowItemHolder) owner).adapter.host.qualityValue = ((QualityItem) ((RowItemHolder) owner).adapter.host.qualityList.get(((RowItemHolder) owner).adapter.host.selectedQualityIndex)).value;
                    ((RowItemHolder) owner).adapter.host.qualityLabel = ((QualityItem) ((RowItemHolder) owner).adapter.host.qualityList.get(((RowItemHolder) owner).adapter.host.selectedQualityIndex)).label;
                    // Value and label are stored on the host before the task starts; the task gets
                    // the host, current channel and connection and runs on the shared thread pool,
                    // not the default serial executor. It differs from the track fetch in case 15
                    // only in its last argument, 0 here and 1 there.
                    new QualityFetchTask(((RowItemHolder) owner).adapter.host, ((RowItemHolder) owner).adapter.host, ((RowItemHolder) owner).adapter.host.currentChannel, ((RowItemHolder) owner).adapter.host.connection, 1, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            // Seeking comes before playback is switched on, so play starts from resumePosition;
            // the resume and restart views are hidden and the pause icon, controls and progress
            // updates are refreshed.
            case 0: {
                try {
                    ((PlayerResumePrompt) owner).controller.player.seekTo(((PlayerResumePrompt) owner).controller.resumePosition);
                    ((PlayerResumePrompt) owner).controller.playbackControl.setPlaying(true);
                    ((PlayerResumePrompt) owner).controller.resumeView.setVisibility(View.GONE);
                    ((PlayerResumePrompt) owner).controller.restartView.setVisibility(View.GONE);
                    ((PlayerResumePrompt) owner).controller.playPauseButton.setImageResource(R.drawable.pauseplay);
                    ((PlayerResumePrompt) owner).controller.refreshControls();
                    ((PlayerResumePrompt) owner).controller.startProgressUpdates();
                    // The dialog is closed last, so if any earlier step throws it stays open.
                    Dialog dialog = (Dialog) target;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Toggles the favourite keyed by the playlist's name plus streamId. The icon shows the new state:
            // plain after removal, red after adding.
            case 1: {
                try {
                    // Example: playlist name "home" and streamId 42 make the key "home42", so the
                    // same stream has separate favourites per playlist.
                    if (MoviesM3uDetailActivity.favouriteStore.getVodFavourites().contains(AppConfig.activePlaylistName + ((MoviesM3uDetailActivity) owner).streamId)) {
                        MoviesM3uDetailActivity.favouriteStore.removeVodFavourite(AppConfig.activePlaylistName + ((MoviesM3uDetailActivity) owner).streamId);
                        Glide.with((MoviesM3uDetailActivity) owner).load(R.drawable.favourite).into((ImageView) target);
                    } else {
                        MoviesM3uDetailActivity.favouriteStore.addVodFavourite(AppConfig.activePlaylistName + ((MoviesM3uDetailActivity) owner).streamId);
                        Glide.with((MoviesM3uDetailActivity) owner).load(R.drawable.favorite_red).into((ImageView) target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                // this action has no effect
                return;
            }
            // The isShowing check avoids dismissing a dialog that is already closed.
            case 3: {
                Dialog dialog = (Dialog) target;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            }
            // Opens the actor screen for the cast member at this holder's position in the grid's
            // creditItems, putting it in the static SelectedCastMember.current rather than the
            // intent. Nothing happens without a current category, with position -1, or with a null
            // or empty list.
            case 4: {
                try {
                    if (((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).currentCategory != null) {
                        int position = ((CastViewHolder3) owner).d();
                        if (position != -1 && ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).creditItems != null && !((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).creditItems.isEmpty()) {
                            CastMember movie = (CastMember) ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).creditItems.get(position);
                            SelectedCastMember.current = movie;
                            // The intent carries the category id, name and backdrop url; request
                            // code 876 is shared with cases 7 and 16.
                            Intent intent = new Intent((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity, ActorDetailActivity.class);
                            intent.putExtra("catId", ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).currentCategory.id);
                            intent.putExtra("catName", ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).currentCategory.name);
                            intent.putExtra("background", ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).backdropUrl);
                            ((MoviesGridActivity) ((CastViewHolder3) owner).adapter.activity).startActivityForResult(intent, 876);
                        }
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            // Cases 5 and 6 use the clicked holder only to reach its activity; both holder kinds
            // open the activity's selected item through the same static call.
            case 5: {
                MoviesGridActivity.openSelectedItem((MoviesGridActivity) ((LeanbackMoviesGridHolder) owner).adapter.activity);
                return;
            }
            case 6: {
                MoviesGridActivity.openSelectedItem((MoviesGridActivity) ((MovieViewHolder) owner).adapter.activity);
                return;
            }
            // Works like case 4 for MoviesOneActivity: the member comes from cachedIds, the target
            // is PM3uActorDetailActivity, and currentCategory itself is sent as catName along with
            // posterUrl.
            case 7: {
                try {
                    int position = ((MovieOneCastHolder) owner).d();
                    if (((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity).currentCategory != null) {
                        CastMember actor = (CastMember) ((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity).cachedIds.get(position);
                        SelectedCastMember.current = actor;
                        Intent intent = new Intent((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity, PM3uActorDetailActivity.class);
                        intent.putExtra("catName", ((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity).currentCategory);
                        intent.putExtra("background", ((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity).posterUrl);
                        ((MoviesOneActivity) ((MovieOneCastHolder) owner).adapter.activity).startActivityForResult(intent, 876);
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            // Clicks are ignored while configFlag or categoryListShown is set; otherwise the
            // detail view opens and resume info (passing false), favourite icon and TMDB details
            // are refreshed.
            case 8: {
                MoviesOneActivity activity = (MoviesOneActivity) ((MovieSectionHolder) owner).adapter.activity;
                try {
                    if (!activity.configFlag && !activity.categoryListShown) {
                        activity.showDetailView();
                        activity.updateResumeInfo(false);
                        activity.updateFavouriteIcon();
                        activity.prepareTmdbDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Follows the same resume steps as case 0 on the M3U player activity: seek, play, hide
            // the resume layout, set the pause background, restart progress updates, then close
            // the dialog.
            case 9: {
                try {
                    ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).player.seekTo(((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).resumePosition);
                    ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).player.setPlaying(true);
                    ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).resumeLayout.setVisibility(View.GONE);
                    ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    ((M3uExoMoviePlayerActivity) ((PlayerStateHandler) owner).activity).startProgressUpdates();
                    Dialog dialog = (Dialog) target;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // The theme is applied only when the current style is one of three named styles,
            // compared ignoring case; for any other style only the toast appears.
            case 10: {
                try {
                    if (((ThemesCarouselFragment) owner).currentStyle.equalsIgnoreCase("classicstyle") || ((ThemesCarouselFragment) owner).currentStyle.equalsIgnoreCase("premiumstyle") || ((ThemesCarouselFragment) owner).currentStyle.equalsIgnoreCase("tv_modernstyle")) {
                        String themeName = null;
                        // Carousel positions 0 to 10 map to "classic0" to "classic10", so position
                        // 3 saves "classic3"; any other position leaves themeName null and the
                        // stored theme unchanged.
                        if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 0) {
                            themeName = "classic0";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 1) {
                            themeName = "classic1";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 2) {
                            themeName = "classic2";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 3) {
                            themeName = "classic3";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 4) {
                            themeName = "classic4";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 5) {
                            themeName = "classic5";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 6) {
                            themeName = "classic6";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 7) {
                            themeName = "classic7";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 8) {
                            themeName = "classic8";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 9) {
                            themeName = "classic9";
                        } else if (((ThemesCarouselFragment) owner).themeCarousel.getSelectedItemPosition() == 10) {
                            themeName = "classic10";
                        }
                        if (themeName != null) {
                            ((SharedPreferences.Editor) target).putString("selected_theme", themeName).apply();
                        }
                        // The style is set to classicstyle even when it was premiumstyle or
                        // tv_modernstyle. This editor is committed synchronously, while the theme
                        // edit through target uses apply.
                        SharedPreferences.Editor editor = ((ThemesCarouselFragment) owner).d().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                        editor.putString("tvstyleis", "classicstyle");
                        editor.commit();
                        // applyStyle runs after the commit, so it sees the new style already
                        // stored.
                        ThemesCarouselFragment.applyStyle((ThemesCarouselFragment) owner);
                    }
                    // The toast shows whether or not the style matched.
                    Toast.makeText(((ThemesCarouselFragment) owner).d(), R.string.theme_changed_toast, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // Cases 11 and 12 reach the same TvSeriesGridActivity through different holders,
            // adapter here and listener there, and reset paging before loading info; a click is
            // skipped while a result is awaited or the menu is animating.
            case 11: {
                TvSeriesGridActivity activity = (TvSeriesGridActivity) ((GridItemHolder) owner).adapter.activity;
                try {
                    if (!activity.isAwaitingResult && !activity.isMenuAnimating) {
                        activity.resetPaging();
                        activity.loadInfoIfReady();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                TvSeriesGridActivity activity = (TvSeriesGridActivity) ((PosterViewHolder2) owner).listener.activity;
                try {
                    if (!activity.isAwaitingResult && !activity.isMenuAnimating) {
                        activity.resetPaging();
                        activity.loadInfoIfReady();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Toggles a series favourite, with the button's current text deciding the direction:
            // text equal to add_fav adds the series and switches the text to remove_fav, any other
            // text removes it and switches the text back to add_fav.
            case 13: {
                try {
                    // Without both a series and its info there is nothing to store, so the click
                    // is ignored.
                    if (((TvSeriesOldStalkerDetailActivity) owner).series == null || ((TvSeriesOldStalkerDetailActivity) owner).seriesInfo == null) {
                        return;
                    }
                    // A series with restricted equal to 1 only shows the not-allowed toast.
                    if (((TvSeriesOldStalkerDetailActivity) owner).seriesInfo.restricted == 1) {
                        Toast.makeText((TvSeriesOldStalkerDetailActivity) owner, ((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.not_allowed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Log.d("TvSeriesOldStalker", "onClick: " + (((TvSeriesOldStalkerDetailActivity) owner).seriesInfo.name));
                    Button button = (Button) this.target;
                    // The text is compared with the localized resource string, so it must match
                    // exactly for the add branch to run.
                    if (button.getText().toString().equals(((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.add_fav))) {
                        // With no favourites database the toast, text and store all stay
                        // unchanged, so the button keeps its state.
                        if (((TvSeriesOldStalkerDetailActivity) owner).favouritesDb != null) {
                            Toast.makeText((TvSeriesOldStalkerDetailActivity) owner, ((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.added_to_favourites), Toast.LENGTH_LONG).show();
                            button.setText(((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.remove_fav));
                            ((TvSeriesOldStalkerDetailActivity) owner).favouritesDb.addSeriesFavourite(((TvSeriesOldStalkerDetailActivity) owner).series, AppConstants.favouritePrefix);
                        }
                        return;
                    }
                    try {
                        if (((TvSeriesOldStalkerDetailActivity) owner).favouritesDb != null) {
                            Toast.makeText((TvSeriesOldStalkerDetailActivity) owner, ((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.removed_from_favourites), Toast.LENGTH_LONG).show();
                            button.setText(((TvSeriesOldStalkerDetailActivity) owner).getResources().getString(R.string.add_fav));
                            ((TvSeriesOldStalkerDetailActivity) owner).favouritesDb.removeSeriesFavourite(((TvSeriesOldStalkerDetailActivity) owner).series, AppConstants.favouritePrefix);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 16: {
                try {
                    // A cast member of the mobile movie detail opens the actor's screen, as the
                    // cast rows of the TV movie screens do (case 7).
                    MoviesM3uDetailActivity activity = (MoviesM3uDetailActivity) ((CastViewHolder) owner).adapter.activity;
                    // The member is taken directly from castItems at the holder's position; any
                    // failure, such as an index out of range, is caught and printed.
                    SelectedCastMember.current = (CastMember) activity.castItems.get(((CastViewHolder) owner).d());
                    Intent intent = new Intent(activity, PM3uActorDetailActivity.class);
                    // Unlike cases 4 and 7, no category extras are sent, only the background
                    // imageUrl.
                    intent.putExtra("background", activity.imageUrl);
                    activity.startActivityForResult(intent, 876);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Shows series details and refreshes only when alreadyInit and transitionRunning are
            // both false; clicks made while either flag is set are ignored.
            case 14: {
                TvSeriesOneActivity activity = (TvSeriesOneActivity) ((OneItemHolder) owner).adapter.host;
                try {
                    if (!activity.alreadyInit && !activity.transitionRunning) {
                        activity.showSeriesDetails();
                        activity.refreshSeries();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Mirrors the not-ready branch of loadSelectedChannel for audio or subtitle style
            // tracks: the selected track's value, label and extra are stored on the host, then a
            // QualityFetchTask starts whose last argument is 1 instead of 0. Index -1 does
            // nothing, and exceptions are swallowed.
            case 15: {
                try {
                    if (((RowItemHolder) owner).adapter.host.selectedTrackIndex != -1) {
                        ((RowItemHolder) owner).adapter.host.trackValue = ((QualityItem) ((RowItemHolder) owner).adapter.host.trackList.get(((RowItemHolder) owner).adapter.host.selectedTrackIndex)).value;
                        ((RowItemHolder) owner).adapter.host.trackLabel = ((QualityItem) ((RowItemHolder) owner).adapter.host.trackList.get(((RowItemHolder) owner).adapter.host.selectedTrackIndex)).label;
                        ((RowItemHolder) owner).adapter.host.trackExtra = ((QualityItem) ((RowItemHolder) owner).adapter.host.trackList.get(((RowItemHolder) owner).adapter.host.selectedTrackIndex)).extra;
                        new QualityFetchTask(((RowItemHolder) owner).adapter.host, ((RowItemHolder) owner).adapter.host, ((RowItemHolder) owner).adapter.host.currentChannel, ((RowItemHolder) owner).adapter.host.connection, 1, 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            // Every id outside 0 to 16 plays or fetches the selected quality.
            default: {
                loadSelectedChannel();
                return;
            }
        }
    }
}
