/*
 * Routes dialog key presses to one of several behaviours chosen by kind, casting the shared target
 * to the type that behaviour expects. Confirm dialogs close on a left or right D-pad press. An
 * options dialog steps back from its sub view to its main list on Back. Player dialogs pass the
 * info key to their activity. A search dialog dismisses on Back and returns focus to the calling
 * screen, or, for the M3U player, restores the full category channel list. Returning true consumes
 * the key; false lets the dialog handle it as usual.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;
import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;
import com.torlarex.f2classic.XExoPlayerM3UActivity;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final Object target;

    /**
     * The pairing of kind and target is fixed here. Kinds 0 and 2 expect a ConfirmDialog, 1 an
     * OptionsSelectionState, 3 an ExoTvSeriesPlayerActivity, 4 a PlayerController2, 5 a
     * BackPressHandler, and any other value a VlcTvSeriesPlayerActivity. A mismatch throws
     * ClassCastException when a matching key arrives.
     */
    public DialogKeyListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Action 0 is ACTION_DOWN, so only the press, not the release, closes the dialog.
                // The key is left unconsumed, so the dialog's own handling still sees that press.
                if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) || (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0)) {
                    ((ConfirmDialog) obj).dismiss();
                    return false;
                }
                return false;
            case 1:
                // Back from the sub view returns to the main list and consumes
                // the key; otherwise false lets back close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    OptionsSelectionState state = (OptionsSelectionState) obj;
                    
                    // The sub view counts as open in two cases: the sub panel and its header are
                    // both visible, or the sub list is showing while the main panel is visible.
                    // Either case restores the main panel, header and list and hides every
                    // sub-view element.
                    if ((state.subPanel.getVisibility() == View.VISIBLE && state.subHeader.getVisibility() == View.VISIBLE) 
                        || (state.mainPanel.getVisibility() == View.VISIBLE && state.subList.getVisibility() == View.VISIBLE)) {                    
                        state.mainPanel.setVisibility(View.VISIBLE);
                        state.mainHeader.setVisibility(View.VISIBLE);
                        state.subPanel.setVisibility(View.GONE);
                        state.mainList.setVisibility(View.VISIBLE);
						state.subList.setVisibility(View.GONE);
						state.subTitle.setVisibility(View.GONE);
						state.subDescription.setVisibility(View.GONE);
						state.subProgress.setVisibility(View.GONE);
                        state.mainFocusView.setVisibility(View.VISIBLE);
                        // Focus returns to mainFocusView so that D-pad input lands on the main
                        // list again.
                        state.mainFocusView.requestFocus();
						state.subHeader.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            case 2:
                // Right and left are checked separately, but both dismiss on key-down and leave
                // the key unconsumed, with the same effect as kind 0.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    ((ConfirmDialog) obj).dismiss();
                    return false;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    ((ConfirmDialog) obj).dismiss();
                    return false;
                }
                return false;
            case 3:
                String configValue = AppConfig.value;
                // 165 is the info key
                if (keyCode == KeyEvent.KEYCODE_INFO && event.getAction() == 0) {
                    // Only key-down of the info key calls handleInfoKey; the dialog stays open and
                    // the key is not consumed.
                    ExoTvSeriesPlayerActivity exoActivity = (ExoTvSeriesPlayerActivity) obj;
                    exoActivity.handleInfoKey();
                }
                return false;
            case 4:
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    // Back dismisses the player controller. An exception from dismiss is printed
                    // and swallowed, and both paths return false.
                    try {
                        ((PlayerController2) obj).dismiss();
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return false;
            case 5:
                // Only a Back key-down is handled; every other key falls through to return false.
                if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_BACK) {
                    BackPressHandler handler = (BackPressHandler) obj;
                    // For every caller except the M3U player, the dialog is dismissed and showing
                    // is cleared before focus is restored. For the M3U player, the dialog is not
                    // dismissed here and is left to its default Back handling.
                    if (!handler.callerName.equals("XExoPlayerM3UActivity")) {
                        handler.dialog.dismiss();
                        handler.showing = false;
                        String callerName = handler.callerName;
                        // Each caller name selects a cast of handler.context to that activity, so
                        // callerName must match the context's real type. If the caller's grid
                        // exists and has at least one child, focus goes to the grid; if the grid
                        // is null or empty, the search box gets focus. Every branch returns true,
                        // so the Back press goes no further.
                        if (callerName.equals("MoviesGridActivity")) {
                            MoviesGridActivity moviesGridActivity = (MoviesGridActivity) handler.context;
                            if (moviesGridActivity != null) {
                                try {
                                    ViewGroup viewGroup = moviesGridActivity.movieGrid;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        // With text in the search box, selection jumps to position
                                        // 0 before focusing. With an empty box, the previous
                                        // selection is kept.
                                        if (moviesGridActivity.searchEdit.getText().toString().length() != 0) {
                                            moviesGridActivity.movieGrid.setSelectedPosition(0);
                                        }
                                        moviesGridActivity.movieGrid.requestFocus();
                                        return true;
                                    }
                                    moviesGridActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    // A failure while restoring focus is printed, and the key is
                                    // still reported as consumed.
                                    e.printStackTrace();
                                    return true;
                                }
                            }
                            return true;
                        } else if (callerName.equals("TvSeriesGridActivity")) {
                            // Applies the same focus rule as the movies grid, using
                            // channelGridView.
                            TvSeriesGridActivity tvSeriesGridActivity = (TvSeriesGridActivity) handler.context;
                            if (tvSeriesGridActivity != null) {
                                try {
                                    ViewGroup viewGroup = tvSeriesGridActivity.channelGridView;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        if (tvSeriesGridActivity.searchEdit.getText().toString().length() != 0) {
                                            tvSeriesGridActivity.channelGridView.setSelectedPosition(0);
                                        }
                                        tvSeriesGridActivity.channelGridView.requestFocus();
                                        return true;
                                    }
                                    tvSeriesGridActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                }
                            }
                            return true;
                        } else if (callerName.equals("MoviesOneActivity")) {
                            // Applies the same focus rule, using channelList.
                            MoviesOneActivity moviesGridActivity = (MoviesOneActivity) handler.context;
                            if (moviesGridActivity != null) {
                                try {
                                    ViewGroup viewGroup = moviesGridActivity.channelList;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        if (moviesGridActivity.searchEdit.getText().toString().length() != 0) {
                                            moviesGridActivity.channelList.setSelectedPosition(0);
                                        }
                                        moviesGridActivity.channelList.requestFocus();
                                        return true;
                                    }
                                    moviesGridActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                }
                            }
                            return true;
                        } else if (callerName.equals("TvSeriesOneActivity")) {
                            // Applies the same focus rule, using channelGrid.
                            TvSeriesOneActivity moviesGridActivity = (TvSeriesOneActivity) handler.context;
                            if (moviesGridActivity != null) {
                                try {
                                    ViewGroup viewGroup = moviesGridActivity.channelGrid;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        if (moviesGridActivity.searchEdit.getText().toString().length() != 0) {
                                            moviesGridActivity.channelGrid.setSelectedPosition(0);
                                        }
                                        moviesGridActivity.channelGrid.requestFocus();
                                        return true;
                                    }
                                    moviesGridActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                }
                            }
                            return true;
                        } else if (callerName.equals("CMMRwqs87")) {
                            // Applies the same focus rule, using channelGrid.
                            CMMRwqs87 moviesDetailActivity = (CMMRwqs87) handler.context;
                            if (moviesDetailActivity != null) {
                                try {
                                    ViewGroup viewGroup = moviesDetailActivity.channelGrid;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        if (moviesDetailActivity.searchEdit.getText().toString().length() != 0) {
                                            moviesDetailActivity.channelGrid.setSelectedPosition(0);
                                        }
                                        moviesDetailActivity.channelGrid.requestFocus();
                                        return true;
                                    }
                                    moviesDetailActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true;
                                } 
                            }
                            return true;
                        } else if (callerName.equals("CSMRlox23")) {
                            // Applies the same focus rule, using channelGrid.
                            CSMRlox23 seriesSeasonEpisodesActivity = (CSMRlox23) handler.context;
                            if (seriesSeasonEpisodesActivity != null) {
                                try {
                                    ViewGroup viewGroup = seriesSeasonEpisodesActivity.channelGrid;
                                    if (viewGroup != null && viewGroup.getChildCount() > 0) {
                                        if (seriesSeasonEpisodesActivity.searchEdit.getText().toString().length() != 0) {
                                            seriesSeasonEpisodesActivity.channelGrid.setSelectedPosition(0);
                                        }
                                        seriesSeasonEpisodesActivity.channelGrid.requestFocus();
                                        return true;
                                    }
                                    seriesSeasonEpisodesActivity.searchEdit.requestFocus();
                                    return true;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return true; 
                                }
                            }
                            return true;
                        } else {
                            // An unrecognised caller still has its dialog dismissed; only the
                            // focus step is skipped.
                            return true;
                        }
                    }
                    // The M3U path neither dismisses the dialog nor changes showing. It acts only
                    // when the filtered channel list is empty, refilling it with the whole current
                    // category.
                    XExoPlayerM3UActivity playerActivity = (XExoPlayerM3UActivity) handler.context;
                    if (playerActivity != null && playerActivity.channelsInCategory != null) {
                        try {
                            if (playerActivity.channelsInCategory.isEmpty()) {
                                ChannelGroup categoryGroup;
                                // The search state is reset first: the dialog flag is cleared and
                                // the search text emptied.
                                playerActivity.isSearchDialogOpen = false;
                                playerActivity.searchEdit.setText("");
                                // The group for currentCategoryName is fetched, and its channels
                                // are copied into the cleared channelsInCategory, so the list
                                // holds exactly that category. A null group would throw, and the
                                // outer catch would print it.
                                categoryGroup = AppData.getGroup(playerActivity.currentCategoryName);
                                playerActivity.channelsInCategory.clear();
                                playerActivity.channelsInCategory.addAll(categoryGroup.channels);
                                try {
                                    // The counter is 1-based: with 40 channels restored, it reads
                                    // "(1 / 40)", in line with the selection of row 0 below.
                                    playerActivity.currentChannelIndex = 1;
                                    playerActivity.channelCount = playerActivity.channelsInCategory.size();
                                    // The count view may be absent. A failure in this block is
                                    // printed without stopping the list refresh.
                                    if (playerActivity.channelsCountView != null) {
                                        playerActivity.channelsCountView.setText("(" + playerActivity.currentChannelIndex + " / " + playerActivity.channelCount + ")");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The adapter is told the list changed, the list is redrawn, and
                                // the first row is selected.
                                playerActivity.channelAdapter.notifyDataSetChanged();
                                playerActivity.channelList.invalidate();
                                playerActivity.channelList.setSelection(0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reached only on the M3U path or for non-Back keys; false leaves the key to the
                // dialog's own handling.
                return false;
            default:
                String vlcConfigValue = AppConfig.value;
                // 165 is the info key
                if (keyCode == KeyEvent.KEYCODE_INFO && event.getAction() == 0) {
                    // Works like kind 3 for the VLC player: an info key-down calls handleInfoKey,
                    // and the key is left unconsumed.
                    VlcTvSeriesPlayerActivity vlcActivity = (VlcTvSeriesPlayerActivity) obj;
                    vlcActivity.handleInfoKey();
                    return false;
                }
                return false;
        }
    }
}
