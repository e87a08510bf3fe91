/*
 * Handles D-pad and back keys for TvSeriesOneActivity, and mode chooses one of two behaviours.
 * Mode 0 consumes up and down at the first and last category so focus stays in the list, finishes
 * the activity on back, and on right may slide fullLayout left by an offset that depends on
 * density, passing the direction to an AnimationEndListener. Any other mode moves focus from the
 * search field down into the channel grid and swallows up presses. Returning true consumes the
 * key; every caught exception is printed and reported as not consumed.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.torlarex.f2classic.TvSeriesOneActivity;

public final class TvSeriesKeyListener implements View.OnKeyListener {
    public final TvSeriesOneActivity activity;
    public final int mode;

    public TvSeriesKeyListener(TvSeriesOneActivity tvSeriesOneActivity, int mode) {
        this.mode = mode;
        this.activity = tvSeriesOneActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int currentMode = this.mode;
        TvSeriesOneActivity tvSeriesOneActivity = this.activity;
        switch (currentMode) {
            case 0:
                // This value never changes; it is the answer for right presses that fail the first
                // checks and for up or down at the ends of the list.
                boolean consumed = true;
                // Key codes: 22 = D-pad right, 19 = up, 20 = down, 4 = back
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == 0) {
                    try {
                        // Going further needs no slide running and both empty-state layouts hidden;
                        // otherwise the right press is swallowed.
                        if (!tvSeriesOneActivity.transitionRunning && tvSeriesOneActivity.noFavouritesLayout.getVisibility() != View.VISIBLE && tvSeriesOneActivity.noHistoryLayout.getVisibility() != View.VISIBLE) {
                            ViewGroup grid = tvSeriesOneActivity.channelGrid;
                            // Goes on unless the grid exists, has no children and the search text
                            // is empty; in that case control reaches the final return and the
                            // press is consumed.
                            if (grid == null || grid.getChildCount() != 0 || !tvSeriesOneActivity.searchEdit.getText().toString().isEmpty()) {
                                ViewGroup currentGrid = tvSeriesOneActivity.channelGrid;
                                // The direction is empty only when the grid exists and is empty
                                // while search text is present.
                                String direction = (currentGrid == null || currentGrid.getChildCount() != 0 || tvSeriesOneActivity.searchEdit.getText().toString().isEmpty()) ? "Right" : "";
                                try {
                                    // Declines when visibleSeries is empty once a category is
                                    // ready or in favourites mode, when search has focus, when the
                                    // main menu is not GONE, or when an empty-state layout
                                    // shows.
                                    if (!(!tvSeriesOneActivity.categoryView && !tvSeriesOneActivity.favouritesMode ? consumed : !tvSeriesOneActivity.visibleSeries.isEmpty()) || tvSeriesOneActivity.searchFocused || tvSeriesOneActivity.mainMenuLayout.getVisibility() != View.GONE || tvSeriesOneActivity.noFavouritesLayout.getVisibility() == View.VISIBLE || tvSeriesOneActivity.noHistoryLayout.getVisibility() == View.VISIBLE) {
                                        return false;
                                    }
                                    // Slide offset depends on screen size and density
                                    int offset = -340;
                                    if (!tvSeriesOneActivity.isLargeScreen) {
                                        boolean tvDevice = AppConstants.isTv;
                                        // Worked values: large screens keep -340. Otherwise a
                                        // non-TV at 160 dpi gives -340, a TV at 213 dpi gives
                                        // -330, a TV at 640 dpi gives -990, and everything else,
                                        // such as a TV at 320 dpi, gives -502.
                                        offset = (tvDevice || tvSeriesOneActivity.metrics.densityDpi != 160) ? (!tvDevice || tvSeriesOneActivity.metrics.densityDpi != 213) ? (!tvDevice || tvSeriesOneActivity.metrics.densityDpi != 640) ? -502 : -990 : -330 : -340;
                                    }
                                    tvSeriesOneActivity.fullLayout.animate().translationX((float) offset).setDuration(360).setListener(new AnimationEndListener(tvSeriesOneActivity, direction, 5));
                                    // Returning false after starting the slide leaves the right
                                    // press unconsumed, so normal focus handling still runs.
                                    return false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return false;
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == 0) {
                    try {
                        // A null list or any selection other than the first lets the up press
                        // through; at position 0 it is consumed.
                        if (tvSeriesOneActivity.categoryList == null || tvSeriesOneActivity.categoryList.getSelectedItemPosition() != 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == 0) {
                    try {
                        // Consumed only when the last entry of categoryNames is selected.
                        if (tvSeriesOneActivity.categoryList == null || tvSeriesOneActivity.categoryList.getSelectedItemPosition() + 1 != tvSeriesOneActivity.categoryNames.size()) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                } else {
                    try {
                        // The activity finishes on key-down only, and back is never consumed here.
                        if (keyEvent.getAction() == 0) {
                            tvSeriesOneActivity.finish();
                        }
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return consumed;
            default:
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == 0) {
                    ViewGroup focusGrid = tvSeriesOneActivity.channelGrid;
                    // Focus moves only if the grid has children; the search field is then disabled
                    // and made unfocusable so focus cannot return to it.
                    if (focusGrid != null && focusGrid.getChildCount() > 0) {
                        tvSeriesOneActivity.channelGrid.requestFocus();
                        tvSeriesOneActivity.searchEdit.setEnabled(false);
                        tvSeriesOneActivity.searchEdit.setFocusable(false);
                    }
                    // Down is consumed even when the grid is empty, so focus stays where it is.
                    return true;
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || keyEvent.getAction() != 0) {
                    return false;
                } else {
                    return true;
                }
        }
    }
}
