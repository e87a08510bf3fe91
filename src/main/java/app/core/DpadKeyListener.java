/*
 * Reacts to D-pad and back keys on a list or grid item by changing selection, scroll offset, focus
 * or side panels in the screen that owns the item. The constructor fixes a mode and a target
 * holder. onKey switches on the mode, casts the target to the holder type that mode expects, and
 * reaches through it to an adapter, host or state object and then to an activity's grid and flags.
 * The six-column grid modes share one pattern: right at a row end or on the last item, down near
 * the end, up near the top, and left in the first column. Each adjusts the grid's selection and
 * scroll offset and stores a computed near-end threshold in an activity field. Other modes forward
 * keys at list edges to optional callbacks, move focus to a star button, or wrap selection between
 * the first and last row. Only key-down events (action 0) are acted on; returning true consumes
 * the key, and false lets the view's default handling run as well.
 */
package app.core;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CUPSMwax43;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Handles D-pad keys (19 up, 20 down, 21 left, 22 right, 4 back) for the holder selected by mode.
 * The grids show six items per row.
 */
public final class DpadKeyListener implements View.OnKeyListener {
    /**
     * Chosen once at construction and read on every key. Cases 0 to 20 each pick a behaviour, and
     * any other value, including a negative one, falls to the default branch that uses
     * navigateTvSeriesOneKeys. Modes 10, 15, 16, 18, 19 and 20 and the default delegate to the
     * private navigate methods; the others are handled inline in onKey.
     */
    public final int mode;
    /**
     * The holder this listener acts for. Each branch casts it to the one type its mode expects,
     * such as MenuHolder for mode 0 or LeanbackSeriesHolder for mode 10. Pairing a mode with a
     * holder of another type throws ClassCastException once a key reaches a casting branch. The
     * casts of target sit outside the try blocks, so such a throw leaves onKey.
     */
    public final BaseViewHolder target;

    /**
     * Stores both values without checks; whether mode and holder match is only tested by the casts
     * in onKey.
     */
    public DpadKeyListener(int mode, BaseViewHolder target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Key handling for the six-column grid behind LeanbackSeriesHolder. Right wraps at row ends and
     * stops at the last item. Down and up set the scroll offset near the grid edges. Left from the first
     * column opens the category panel. The cast is outside any try, so a target of another type
     * throws.
     */
    private boolean navigateSeriesKeys(int keyCode, KeyEvent event) {
        LeanbackSeriesHolder holder = (LeanbackSeriesHolder) this.target;
        // position is the holder's own index and is used for the row-end and first-column tests;
        // the near-end tests below read the grid's getSelectedPosition instead.
        int position = holder.getPosition();
        // Right is handled here only at a row end or on the last item. Any other position returns
        // false, so the grid's default focus search moves one column right.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            // A position of -1 skips all right-key work and returns false.
            if (position != -1) {
                try {
                    int next = position + 1;
                    // The bound is the activity's visibleSeries size, not the adapter count used
                    // for the threshold. With 20 series, position 19 gives next 20 and the key is
                    // consumed, so focus cannot leave the last item to the right.
                    if (next == holder.adapter.activity.visibleSeries.size()) {
                        return true;
                    }
                    // next % 6 == 0 holds when position is 5, 11, 17 and so on, the last column.
                    // The selection then jumps to next, the first item of the row below, and the
                    // key is consumed whether or not the move succeeds.
                    if (next % 6 == 0) {
                        try {
                            // The threshold is the size of the partial last row plus one row, or
                            // two rows when the count divides by six, and it is stored in the
                            // activity's spanOffset. With 20 items, 20 % 6 = 2 gives 8; with 24
                            // items, 0 gives 12.
                            holder.adapter.activity.spanOffset = holder.adapter.getItemCount() % 6;
                            if (holder.adapter.activity.spanOffset == 0) {
                                holder.adapter.activity.spanOffset += 12;
                            } else {
                                holder.adapter.activity.spanOffset += 6;
                            }
                            // Items after the selection are compared with that threshold. With 20
                            // items and selection 11, 20 - 12 = 8 is not below 8, so the path
                            // further down runs. With selection 17, only 2 remain, so this
                            // near-end path runs.
                            if (holder.adapter.getItemCount() - (holder.adapter.activity.channelGrid.getSelectedPosition() + 1) < holder.adapter.activity.spanOffset) {
                                holder.adapter.activity.channelGrid.setSelectedPositionSmooth(next);
                                // Near the end, the newly selected item gets scroll offset 0 whatever
                                // isLargeScreen says.
                                holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 0);
                                // The early return skips the isLargeScreen choice; the far path
                                // reaches the same true after its own offset call.
                                return true;
                            }
                            holder.adapter.activity.channelGrid.setSelectedPositionSmooth(next);
                            // Away from the end, isLargeScreen chooses between scroll offset 0 and 255 for the
                            // newly selected item.
                            if (holder.adapter.activity.isLargeScreen) {
                                holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 0);
                            } else {
                                holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 255);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Reached for right presses that are neither at a row end nor on the last item, for
            // position -1, and after a caught exception.
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            // Down recomputes and stores the same threshold from the adapter count before its own
            // near-end test.
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                try {
                    holder.adapter.activity.spanOffset = holder.adapter.getItemCount() % 6;
                    if (holder.adapter.activity.spanOffset == 0) {
                        holder.adapter.activity.spanOffset += 12;
                    } else {
                        holder.adapter.activity.spanOffset += 6;
                    }
                    if (holder.adapter.getItemCount() - (holder.adapter.activity.channelGrid.getSelectedPosition() + 1) < holder.adapter.activity.spanOffset) {
                        // Near the end, the item one row below the selection (selected + 6) gets
                        // scroll offset 0 and the key is consumed, so the default downward move does not
                        // run.
                        holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition() + 6, 0);
                        return true;
                    } else if (holder.adapter.activity.isLargeScreen) {
                        holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 0);
                        return false;
                    } else {
                        holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 255);
                        return false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                // Key-up events and keys other than the four directions fall here and are not
                // consumed.
                return false;
            } else {
                // selected + 1 <= 12 covers indexes 0 to 11, the first two rows. There, or when
                // isLargeScreen is set, the current item gets scroll offset 0. The up key is never consumed.
                if (holder.adapter.activity.channelGrid.getSelectedPosition() + 1 <= 12 || holder.adapter.activity.isLargeScreen) {
                    holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 0);
                    return false;
                }
                holder.adapter.activity.channelGrid.setSelectedPosition(holder.adapter.activity.channelGrid.getSelectedPosition(), 255);
                return false;
            }
        } else {
            // Left acts only in the first column, positions 0, 6, 12 and so on; other columns
            // return false so default focus moves left.
            try {
                if (position % 6 == 0) {
                    // While isAnimating is set, the left key is consumed, so the panel is not
                    // opened again and focus does not move.
                    if (holder.adapter.activity.isAnimating) {
                        return true;
                    }
                    // showCategories runs, yet the method returns false, so the grid's default
                    // left handling still runs after it.
                    holder.adapter.activity.showCategories();
                }
            } catch (Exception e5) {
                // An exception from the panel call is printed and the key is left unconsumed.
                e5.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Uses the same rules as navigateSeriesKeys on MoviesGridActivity. retryCount is the
     * threshold, isSmallLayout takes the place of isLargeScreen, favouriteIds bounds the right key and
     * showDetailPanel handles left.
     */
    private boolean navigateMoviesGridKeys(int keyCode, KeyEvent event) {
        // The activity is reached through holder.host and cast to MoviesGridActivity at every use,
        // and its grid is movieGrid. In the right, down and left branches a failing cast is
        // caught, but the up branch has no try around its casts.
        LeanbackMoviesGridHolder holder = (LeanbackMoviesGridHolder) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // The bound is the favouriteMovies size: with 30 favourites, position 29
                    // consumes right and nothing moves.
                    if (next == ((MoviesGridActivity) holder.host.activity).favouriteMovies.size()) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        try {
                            ((MoviesGridActivity) holder.host.activity).retryCount = holder.host.getItemCount() % 6;
                            if (((MoviesGridActivity) holder.host.activity).retryCount == 0) {
                                ((MoviesGridActivity) holder.host.activity).retryCount += 12;
                            } else {
                                ((MoviesGridActivity) holder.host.activity).retryCount += 6;
                            }
                            // With 15 items and a row end at selection 5, 15 - 6 = 9 is not below
                            // 9, so the isSmallLayout path below runs. At selection 11, 3 remain
                            // and offset 0 is used.
                            if (holder.host.getItemCount() - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) < ((MoviesGridActivity) holder.host.activity).retryCount) {
                                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                                return true;
                            }
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                            // When isSmallLayout is true the new item gets offset 0; otherwise it
                            // gets 255.
                            if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                            } else {
                                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after either offset call or after a caught failure, so every
                        // row-end right press is consumed.
                        return true;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                try {
                    ((MoviesGridActivity) holder.host.activity).retryCount = holder.host.getItemCount() % 6;
                    if (((MoviesGridActivity) holder.host.activity).retryCount == 0) {
                        ((MoviesGridActivity) holder.host.activity).retryCount += 12;
                    } else {
                        ((MoviesGridActivity) holder.host.activity).retryCount += 6;
                    }
                    // With 15 items and selection 7, 15 - 8 = 7 is below 9, so item 13 is selected
                    // with offset 0 and the key is consumed. At selection 1, 13 remain and only
                    // the isSmallLayout offset is set.
                    if (holder.host.getItemCount() - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) < ((MoviesGridActivity) holder.host.activity).retryCount) {
                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 6, 0);
                        return true;
                    } else if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                        return false;
                    } else {
                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                        return false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // Indexes 0 to 11, or isSmallLayout, give offset 0 and the rest get 255. The up
                // key itself always goes on to default handling.
                if (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1 <= 12 || ((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                    return false;
                }
                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // When menuAnimating is set, left is consumed without opening anything.
                    // Otherwise showCategoryMenu runs for the first column, and false lets default
                    // handling follow.
                    if (((MoviesGridActivity) holder.host.activity).menuAnimating) {
                        return true;
                    }
                    ((MoviesGridActivity) holder.host.activity).showCategoryMenu();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            return false;
        }
    }

    /**
     * This variant is bounded by the category's totalCount. When categoryIndex is 0, the near-end test
     * uses the adapter count and a fixed limit of 12. Otherwise it uses totalCount and the
     * computed retryCount.
     */
    private boolean navigateMoviesGridSpanKeys(int keyCode, KeyEvent event) {
        // The holder's host carries data cast to ImageSource. Its totalCount, not the adapter
        // count, bounds the right key, and the host's activity is cast to MoviesGridActivity.
        MovieViewHolder holder = (MovieViewHolder) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // With totalCount 40, position 39 consumes right and nothing moves.
                    if (next == ((ImageSource) holder.host.data).totalCount) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        // categoryIndex is read once, before the inner try, and decides which
                        // count and threshold the row-end move uses.
                        int categoryIndex = ((MoviesGridActivity) holder.host.activity).categoryIndex;
                        try {
                            if (categoryIndex == 0) {
                                // Category 0 compares the adapter's remaining items with a fixed
                                // 12 using <=. With 30 items and selection 17, 30 - 18 = 12, so
                                // offset 0 is used. At selection 11, 18 remain and isSmallLayout
                                // decides.
                                if (holder.host.getItemCount() - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) <= 12) {
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                                } else {
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                                    if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                                    } else {
                                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                                    }
                                }
                            } else {
                                ((MoviesGridActivity) holder.host.activity).retryCount = ((ImageSource) holder.host.data).totalCount % 6;
                                if (((MoviesGridActivity) holder.host.activity).retryCount == 0) {
                                    ((MoviesGridActivity) holder.host.activity).retryCount += 12;
                                } else {
                                    ((MoviesGridActivity) holder.host.activity).retryCount += 6;
                                }
                                // With totalCount 40 and selection 29, 40 - 30 = 10 is not below
                                // 10, so isSmallLayout decides. At selection 35, 4 remain and
                                // offset 0 is used. Neither path returns early here.
                                if (((ImageSource) holder.host.data).totalCount - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) < ((MoviesGridActivity) holder.host.activity).retryCount) {
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                                } else {
                                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPositionSmooth(next);
                                    if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                                    } else {
                                        ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Both categories and both paths end here, so every row-end right press is
                        // consumed, even after a caught failure.
                        return true;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                // Read before the try, as on the right key; it picks the adapter count or
                // totalCount below.
                int categoryIndex2 = ((MoviesGridActivity) holder.host.activity).categoryIndex;
                try {
                    if (categoryIndex2 == 0) {
                        ((MoviesGridActivity) holder.host.activity).retryCount = holder.host.getItemCount() % 6;
                        if (((MoviesGridActivity) holder.host.activity).retryCount == 0) {
                            ((MoviesGridActivity) holder.host.activity).retryCount += 12;
                        } else {
                            ((MoviesGridActivity) holder.host.activity).retryCount += 6;
                        }
                        // With at most 12 items after the selection, the item below gets scroll offset 0
                        // and the key is consumed.
                        if (holder.host.getItemCount() - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) <= 12) {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 6, 0);
                            return true;
                        } else if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                        } else {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                        }
                    } else {
                        ((MoviesGridActivity) holder.host.activity).retryCount = ((ImageSource) holder.host.data).totalCount % 6;
                        if (((MoviesGridActivity) holder.host.activity).retryCount == 0) {
                            ((MoviesGridActivity) holder.host.activity).retryCount += 12;
                        } else {
                            ((MoviesGridActivity) holder.host.activity).retryCount += 6;
                        }
                        // With totalCount 40 and selection 33, 40 - 34 = 6 is below 10, so item 39
                        // is selected with offset 0 and the key is consumed.
                        if (((ImageSource) holder.host.data).totalCount - (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1) < ((MoviesGridActivity) holder.host.activity).retryCount) {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 6, 0);
                            return true;
                        } else if (((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                        } else {
                            ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                        }
                    }
                    // The far paths of both categories reach here after setting only the offset,
                    // leaving the downward move to the grid.
                    return false;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // Up does not depend on categoryIndex. The first two rows, or isSmallLayout, give
                // offset 0 and the rest get 255, and the key is never consumed.
                if (((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition() + 1 <= 12 || ((MoviesGridActivity) holder.host.activity).isSmallLayout) {
                    ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 0);
                    return false;
                }
                ((MoviesGridActivity) holder.host.activity).movieGrid.setSelectedPosition(((MoviesGridActivity) holder.host.activity).movieGrid.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // The first-column left key is guarded by menuAnimating and calls
                    // showCategoryMenu, as in navigateMoviesGridKeys.
                    if (((MoviesGridActivity) holder.host.activity).menuAnimating) {
                        return true;
                    }
                    ((MoviesGridActivity) holder.host.activity).showCategoryMenu();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Uses the same rules as navigateSeriesKeys on MoviesOneActivity. spanOffset is the threshold,
     * isNarrowScreen takes the place of isLargeScreen, movieList bounds the right key and
     * showCategoryList handles left.
     */
    private boolean navigateMoviesOneKeys(int keyCode, KeyEvent event) {
        // The activity is reached through holder.adapter and cast to MoviesOneActivity. Its grid
        // is channelList and its threshold field is spanOffset.
        MovieSectionHolder holder = (MovieSectionHolder) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // The bound is the movieList size: with 13 movies, position 12 consumes right.
                    if (next == ((MoviesOneActivity) holder.adapter.activity).movieList.size()) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        try {
                            ((MoviesOneActivity) holder.adapter.activity).spanOffset = holder.adapter.getItemCount() % 6;
                            if (((MoviesOneActivity) holder.adapter.activity).spanOffset == 0) {
                                ((MoviesOneActivity) holder.adapter.activity).spanOffset += 12;
                            } else {
                                ((MoviesOneActivity) holder.adapter.activity).spanOffset += 6;
                            }
                            // With 13 items and selection 5, 13 - 6 = 7 is not below 7, so
                            // largeScreen decides. At selection 11, 1 remains and offset 0 is
                            // used.
                            if (holder.adapter.getItemCount() - (((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition() + 1) < ((MoviesOneActivity) holder.adapter.activity).spanOffset) {
                                ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPositionSmooth(next);
                                ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 0);
                                return true;
                            }
                            ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPositionSmooth(next);
                            // When largeScreen is true the new item gets offset 0; otherwise it
                            // gets 255.
                            if (((MoviesOneActivity) holder.adapter.activity).largeScreen) {
                                ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 0);
                            } else {
                                ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 255);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                try {
                    ((MoviesOneActivity) holder.adapter.activity).spanOffset = holder.adapter.getItemCount() % 6;
                    if (((MoviesOneActivity) holder.adapter.activity).spanOffset == 0) {
                        ((MoviesOneActivity) holder.adapter.activity).spanOffset += 12;
                    } else {
                        ((MoviesOneActivity) holder.adapter.activity).spanOffset += 6;
                    }
                    // With 13 items and selection 6, 13 - 7 = 6 is below 7, so item 12 is selected
                    // with offset 0 and the key is consumed.
                    if (holder.adapter.getItemCount() - (((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition() + 1) < ((MoviesOneActivity) holder.adapter.activity).spanOffset) {
                        ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition() + 6, 0);
                        return true;
                    } else if (((MoviesOneActivity) holder.adapter.activity).largeScreen) {
                        ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 0);
                        return false;
                    } else {
                        ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 255);
                        return false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // largeScreen plays the part of isLargeScreen in this up test, and the key is
                // never consumed.
                if (((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition() + 1 <= 12 || ((MoviesOneActivity) holder.adapter.activity).largeScreen) {
                    ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 0);
                    return false;
                }
                ((MoviesOneActivity) holder.adapter.activity).channelList.setSelectedPosition(((MoviesOneActivity) holder.adapter.activity).channelList.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // The guard is categoryListShown. While it is set, left in the first column is
                    // consumed and showCategoryList is not called.
                    if (((MoviesOneActivity) holder.adapter.activity).categoryListShown) {
                        return true;
                    }
                    ((MoviesOneActivity) holder.adapter.activity).showCategoryList();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Uses the same rules as navigateSeriesKeys on TvSeriesGridActivity. seasonScrollPos is the
     * threshold, isNarrowScreen takes the place of isLargeScreen, favouriteSeries bounds the right key
     * and isMenuAnimating guards showCategoryList.
     */
    private boolean navigateTvSeriesGridKeys(int keyCode, KeyEvent event) {
        // GridItemHolder reaches TvSeriesGridActivity through host. The grid is channelGridView
        // and the threshold field is seasonScrollPos.
        GridItemHolder holder = (GridItemHolder) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // With 26 favourite series, position 25 consumes right.
                    if (next == ((TvSeriesGridActivity) holder.host.activity).favouriteSeries.size()) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        try {
                            ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos = holder.host.getItemCount() % 6;
                            if (((TvSeriesGridActivity) holder.host.activity).seasonScrollPos == 0) {
                                ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos += 12;
                            } else {
                                ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos += 6;
                            }
                            // With 26 items and selection 17, 26 - 18 = 8 is not below 8, so
                            // isNarrowScreen decides. At selection 23, 2 remain and offset 0 is
                            // used.
                            if (holder.host.getItemCount() - (((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition() + 1) < ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos) {
                                ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPositionSmooth(next);
                                ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 0);
                                return true;
                            }
                            ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPositionSmooth(next);
                            // When isNarrowScreen is true the new item gets offset 0; otherwise it
                            // gets 255.
                            if (((TvSeriesGridActivity) holder.host.activity).isNarrowScreen) {
                                ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 0);
                            } else {
                                ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 255);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                try {
                    ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos = holder.host.getItemCount() % 6;
                    if (((TvSeriesGridActivity) holder.host.activity).seasonScrollPos == 0) {
                        ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos += 12;
                    } else {
                        ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos += 6;
                    }
                    // With 26 items and selection 18, 26 - 19 = 7 is below 8, so item 24 is
                    // selected with offset 0 and the key is consumed.
                    if (holder.host.getItemCount() - (((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition() + 1) < ((TvSeriesGridActivity) holder.host.activity).seasonScrollPos) {
                        ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition() + 6, 0);
                        return true;
                    } else if (((TvSeriesGridActivity) holder.host.activity).isNarrowScreen) {
                        ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 0);
                        return false;
                    } else {
                        ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 255);
                        return false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // isNarrowScreen takes the place of isLargeScreen in the up test, and the key is
                // never consumed.
                if (((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition() + 1 <= 12 || ((TvSeriesGridActivity) holder.host.activity).isNarrowScreen) {
                    ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 0);
                    return false;
                }
                ((TvSeriesGridActivity) holder.host.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.host.activity).channelGridView.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // When isMenuAnimating is set, left is consumed. Otherwise showCategoryList
                    // runs for the first column and false is returned.
                    if (((TvSeriesGridActivity) holder.host.activity).isMenuAnimating) {
                        return true;
                    }
                    ((TvSeriesGridActivity) holder.host.activity).showCategoryList();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Applies the rules of navigateMoviesGridSpanKeys to TvSeriesGridActivity, reached through
     * holder.listener. The count of the listener's data, cast to SeriesSource, bounds the right
     * key. At viewLevel 0 the near-end test uses the adapter count and a fixed 12; at other levels
     * it uses count and the computed seasonScrollPos. isNarrowScreen picks offset 0 or 255, and
     * isMenuAnimating guards showCategoryList on left. The six-column row-end, first-column and up
     * rules are the same as in the other grid methods.
     */
    private boolean navigateTvSeriesGridSpanKeys(int keyCode, KeyEvent event) {
        PosterViewHolder2 holder = (PosterViewHolder2) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // With count 25, position 24 consumes right and nothing moves.
                    if (next == ((SeriesSource) holder.listener.data).count) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        // viewLevel is read once, before the inner try.
                        int i = ((TvSeriesGridActivity) holder.listener.activity).viewLevel;
                        try {
                            if (i == 0) {
                                // At viewLevel 0 the adapter's remaining items are tested against
                                // 12 with <=. With 20 items and selection 5, 20 - 6 = 14 is above
                                // 12, so isNarrowScreen decides. At selection 11, 8 remain and
                                // offset 0 is used.
                                if (holder.listener.getItemCount() - (((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 1) <= 12) {
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPositionSmooth(next);
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                                } else {
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPositionSmooth(next);
                                    if (((TvSeriesGridActivity) holder.listener.activity).isNarrowScreen) {
                                        ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                                    } else {
                                        ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 255);
                                    }
                                }
                            } else {
                                ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos = ((SeriesSource) holder.listener.data).count % 6;
                                if (((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos == 0) {
                                    ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 12;
                                } else {
                                    ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 6;
                                }
                                // With count 25 and selection 17, 25 - 18 = 7 is not below 7, so
                                // isNarrowScreen decides. At selection 23, 1 remains and offset 0
                                // is used.
                                if (((SeriesSource) holder.listener.data).count - (((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 1) < ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos) {
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPositionSmooth(next);
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                                } else {
                                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPositionSmooth(next);
                                    if (((TvSeriesGridActivity) holder.listener.activity).isNarrowScreen) {
                                        ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                                    } else {
                                        ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 255);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Every row-end right press ends here and is consumed, whichever level and
                        // path ran.
                        return true;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                // Read before the try; it picks the adapter count or count for the down test.
                int i2 = ((TvSeriesGridActivity) holder.listener.activity).viewLevel;
                try {
                    if (i2 == 0) {
                        ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos = holder.listener.getItemCount() % 6;
                        if (((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos == 0) {
                            ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 12;
                        } else {
                            ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 6;
                        }
                        // seasonScrollPos is stored, but this test uses the fixed 12. At most 12
                        // items after the selection makes the item below get scroll offset 0 and consumes
                        // the key.
                        if (holder.listener.getItemCount() - (((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 1) <= 12) {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 6, 0);
                            return true;
                        } else if (((TvSeriesGridActivity) holder.listener.activity).isNarrowScreen) {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                        } else {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 255);
                        }
                    } else {
                        ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos = ((SeriesSource) holder.listener.data).count % 6;
                        if (((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos == 0) {
                            ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 12;
                        } else {
                            ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos += 6;
                        }
                        // With count 25 and selection 18, 25 - 19 = 6 is below 7, so item 24 is
                        // selected with offset 0 and the key is consumed.
                        if (((SeriesSource) holder.listener.data).count - (((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 1) < ((TvSeriesGridActivity) holder.listener.activity).seasonScrollPos) {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 6, 0);
                            return true;
                        } else if (((TvSeriesGridActivity) holder.listener.activity).isNarrowScreen) {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                        } else {
                            ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 255);
                        }
                    }
                    // The far paths at either level set only the offset and leave the downward
                    // move to the grid.
                    return false;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // Up ignores viewLevel. The first two rows, or isNarrowScreen, give offset 0 and
                // the rest get 255, and the key is never consumed.
                if (((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition() + 1 <= 12 || ((TvSeriesGridActivity) holder.listener.activity).isNarrowScreen) {
                    ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 0);
                    return false;
                }
                ((TvSeriesGridActivity) holder.listener.activity).channelGridView.setSelectedPosition(((TvSeriesGridActivity) holder.listener.activity).channelGridView.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // When isMenuAnimating is set, left is consumed. Otherwise showCategoryList
                    // runs for the first column and false is returned.
                    if (((TvSeriesGridActivity) holder.listener.activity).isMenuAnimating) {
                        return true;
                    }
                    ((TvSeriesGridActivity) holder.listener.activity).showCategoryList();
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Uses the same rules as navigateSeriesKeys on TvSeriesOneActivity. failCount is the
     * threshold, isLargeScreen is read as in navigateSeriesKeys, visibleSeries bounds the right key and
     * transitionRunning guards showCategoryPanel.
     */
    private boolean navigateTvSeriesOneKeys(int keyCode, KeyEvent event) {
        // OneItemHolder reaches TvSeriesOneActivity through host. The grid is channelGrid and the
        // threshold field is failCount.
        OneItemHolder holder = (OneItemHolder) this.target;
        int position = holder.getPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
            if (position != -1) {
                try {
                    int next = position + 1;
                    // With 31 visible series, position 30 consumes right.
                    if (next == ((TvSeriesOneActivity) holder.host.activity).visibleSeries.size()) {
                        return true;
                    }
                    if (next % 6 == 0) {
                        try {
                            ((TvSeriesOneActivity) holder.host.activity).failCount = holder.host.getItemCount() % 6;
                            if (((TvSeriesOneActivity) holder.host.activity).failCount == 0) {
                                ((TvSeriesOneActivity) holder.host.activity).failCount += 12;
                            } else {
                                ((TvSeriesOneActivity) holder.host.activity).failCount += 6;
                            }
                            // With 31 items and selection 23, 31 - 24 = 7 is not below 7, so
                            // isLargeScreen decides. At selection 29, 1 remains and offset 0 is
                            // used.
                            if (holder.host.getItemCount() - (((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition() + 1) < ((TvSeriesOneActivity) holder.host.activity).failCount) {
                                ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPositionSmooth(next);
                                ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 0);
                                return true;
                            }
                            ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPositionSmooth(next);
                            // When isLargeScreen is true, the newly selected item gets scroll offset 0.
                            if (((TvSeriesOneActivity) holder.host.activity).isLargeScreen) {
                                ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 0);
                            } else {
                                ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 255);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            return false;
        } else if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT || event.getAction() != 0) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                try {
                    ((TvSeriesOneActivity) holder.host.activity).failCount = holder.host.getItemCount() % 6;
                    if (((TvSeriesOneActivity) holder.host.activity).failCount == 0) {
                        ((TvSeriesOneActivity) holder.host.activity).failCount += 12;
                    } else {
                        ((TvSeriesOneActivity) holder.host.activity).failCount += 6;
                    }
                    // With 31 items and selection 24, 31 - 25 = 6 is below 7, so item 30 is
                    // selected with offset 0 and the key is consumed.
                    if (holder.host.getItemCount() - (((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition() + 1) < ((TvSeriesOneActivity) holder.host.activity).failCount) {
                        ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition() + 6, 0);
                        return true;
                    } else if (((TvSeriesOneActivity) holder.host.activity).isLargeScreen) {
                        ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 0);
                        return false;
                    } else {
                        ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 255);
                        return false;
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return false;
                }
            } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                return false;
            } else {
                // The first two rows, or isLargeScreen, give offset 0 and the rest get 255. The up
                // key is never consumed.
                if (((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition() + 1 <= 12 || ((TvSeriesOneActivity) holder.host.activity).isLargeScreen) {
                    ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 0);
                    return false;
                }
                ((TvSeriesOneActivity) holder.host.activity).channelGrid.setSelectedPosition(((TvSeriesOneActivity) holder.host.activity).channelGrid.getSelectedPosition(), 255);
                return false;
            }
        } else {
            try {
                if (position % 6 == 0) {
                    // When transitionRunning is set, left is consumed. Otherwise showCategoryPanel
                    // runs for the first column and false is returned.
                    if (((TvSeriesOneActivity) holder.host.activity).transitionRunning) {
                        return true;
                    }
                    ((TvSeriesOneActivity) holder.host.activity).showCategoryPanel();
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Each case ends in a return, so no case falls into the next. Modes 0 to 7, 12 and 13 cast
     * target only inside a matched key test. Modes 8, 9, 11, 14 and 17 and the navigate methods
     * cast it before testing the key, so any key reaching them requires the matching holder type.
     */
    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (this.mode) {
            // MenuHolder: down calls moveUp on the adapter's longClickListener and up calls
            // moveDown on its selectionListener, each only when that listener is set. Both return
            // false, so the list still moves focus by default.
            case 0:
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    MenuItemUpHolder menuItemUpHolder = ((MenuHolder) this.target).adapter.longClickListener;
                    if (menuItemUpHolder != null) {
                        menuItemUpHolder.moveUp();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    MenuItemDownHolder menuItemDownHolder = ((MenuHolder) this.target).adapter.selectionListener;
                    if (menuItemDownHolder != null) {
                        menuItemDownHolder.moveDown();
                    }
                }
                return false;
            // SeasonListHolder: left is checked at position 0 and right at the last index of
            // state.channels. Every path in this mode returns false, so the key always continues
            // to default handling.
            case 1:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    SeasonListHolder seasonListHolder = (SeasonListHolder) this.target;
                    int position = seasonListHolder.getPosition();
                    // The combined test passes only position 0 on.
                    if (position == -1 || position != 0) {
                        return false;
                    }
                    PreviousItemHolder previousItemHolder = (PreviousItemHolder) seasonListHolder.state.previous;
                    if (previousItemHolder == null) {
                        return false;
                    }
                    previousItemHolder.getClass();
                    return false;
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
                    return false;
                } else {
                    SeasonListHolder seasonListHolder2 = (SeasonListHolder) this.target;
                    int position2 = seasonListHolder2.getPosition();
                    // Right passes only the last index of state.channels: with 8 channels, only
                    // position 7.
                    if (position2 == -1 || position2 != seasonListHolder2.state.channels.size() - 1) {
                        return false;
                    }
                    NextItemHolder nextItemHolder = (NextItemHolder) seasonListHolder2.state.next;
                    if (nextItemHolder == null) {
                        return false;
                    }
                    nextItemHolder.getClass();
                    return false;
                }
            // Mode 2 applies the mode 1 checks to EpisodeListHolder, with PreviousEpisodeHolder
            // and NextEpisodeHolder, and also returns false on every path.
            case 2:
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    EpisodeListHolder episodeListHolder = (EpisodeListHolder) this.target;
                    int position3 = episodeListHolder.getPosition();
                    if (position3 == -1 || position3 != 0) {
                        return false;
                    }
                    PreviousEpisodeHolder previousEpisodeHolder = (PreviousEpisodeHolder) episodeListHolder.state.previous;
                    if (previousEpisodeHolder == null) {
                        return false;
                    }
                    previousEpisodeHolder.getClass();
                    return false;
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
                    return false;
                } else {
                    EpisodeListHolder episodeListHolder2 = (EpisodeListHolder) this.target;
                    int position4 = episodeListHolder2.getPosition();
                    if (position4 == -1 || position4 != episodeListHolder2.state.channels.size() - 1) {
                        return false;
                    }
                    NextEpisodeHolder nextEpisodeHolder = (NextEpisodeHolder) episodeListHolder2.state.next;
                    if (nextEpisodeHolder == null) {
                        return false;
                    }
                    nextEpisodeHolder.getClass();
                    return false;
                }
            // ShelfHolder: up calls the adapter's select.onSelect, right on the last episode calls
            // next.onNext, and left at position 0 calls action.onAction. A null callback is
            // skipped, and the key is never consumed.
            case 3:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    ShelfSelectHolder shelfSelectHolder = ((ShelfHolder) this.target).adapter.select;
                    if (shelfSelectHolder != null) {
                        shelfSelectHolder.onSelect();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    ShelfHolder shelfHolder3 = (ShelfHolder) this.target;
                    int position5 = shelfHolder3.getPosition();
                    // With 10 episodes, only position 9 triggers onNext.
                    if (position5 != -1 && position5 == shelfHolder3.adapter.episodes.size() - 1) {
                        ShelfNextHolder shelfNextHolder = shelfHolder3.adapter.next;
                        if (shelfNextHolder != null) {
                            shelfNextHolder.onNext();
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    ShelfHolder shelfHolder4 = (ShelfHolder) this.target;
                    int position6 = shelfHolder4.getPosition();
                    if (position6 != -1 && position6 == 0) {
                        ShelfActionHolder shelfActionHolder = shelfHolder4.adapter.action;
                        if (shelfActionHolder != null) {
                            shelfActionHolder.onAction();
                        }
                    }
                }
                return false;
            // MainMenuHolder: up and back forward to callbacks on the holder's state, each only
            // when it is set. Every path in this mode returns false.
            case 4:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    MainMenuUpHolder mainMenuUpHolder = ((MainMenuHolder) this.target).state.up;
                    if (mainMenuUpHolder != null) {
                        // The up callback must be a PlaybackController; a callback of another type
                        // throws ClassCastException here. The call tells its controls that the
                        // main menu was dismissed.
                        PlaybackController playbackController = (PlaybackController) mainMenuUpHolder;
                        Log.d("MainMenu", "onMenuUp: called.. up");
                        playbackController.controls.onMainMenuDismissed();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
                    // Back closes the menu but returns false, so the back key is not consumed and
                    // other handlers still see it.
                    MainMenuBackHolder mainMenuBackHolder = ((MainMenuHolder) this.target).state.back;
                    // The back callback is likewise cast to PlaybackController, and
                    // player.onMenuClosed runs only when the callback is set.
                    if (mainMenuBackHolder != null) {
                        ((PlaybackController) mainMenuBackHolder).player.onMenuClosed();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    MainMenuHolder mainMenuHolder4 = (MainMenuHolder) this.target;
                    int position7 = mainMenuHolder4.getPosition();
                    if (position7 != -1 && position7 == 0) {
                        MainMenuRowHolder mainMenuRowHolder = mainMenuHolder4.state.row;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    MainMenuHolder mainMenuHolder5 = (MainMenuHolder) this.target;
                    if (mainMenuHolder5.getPosition() != -1) {
                        int length = mainMenuHolder5.state.items.length;
                    }
                }
                return false;
            // DetailHolder: up calls the adapter's focusListener.scrollUp and down calls
            // keyListener.scrollDown, each only when set. The key is never consumed.
            case 5:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    DetailUpHolder detailUpHolder = ((DetailHolder) this.target).adapter.focusListener;
                    if (detailUpHolder != null) {
                        detailUpHolder.scrollUp();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    DetailDownHolder detailDownHolder = ((DetailHolder) this.target).adapter.keyListener;
                    if (detailDownHolder != null) {
                        detailDownHolder.scrollDown();
                    }
                }
                return false;
            // Mode 6 repeats mode 5 exactly.
            case 6:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    DetailUpHolder detailUpHolder2 = ((DetailHolder) this.target).adapter.focusListener;
                    if (detailUpHolder2 != null) {
                        detailUpHolder2.scrollUp();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    DetailDownHolder detailDownHolder2 = ((DetailHolder) this.target).adapter.keyListener;
                    if (detailDownHolder2 != null) {
                        detailDownHolder2.scrollDown();
                    }
                }
                return false;
            // CarouselHolder: up calls the adapter's grid.onSelect, right on the last item calls
            // next.onNext, and left at position 0 calls item.onClick. Null callbacks are skipped
            // and the key is never consumed.
            case 7:
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    CarouselGridHolder carouselGridHolder = ((CarouselHolder) this.target).adapter.grid;
                    if (carouselGridHolder != null) {
                        carouselGridHolder.onSelect();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    CarouselHolder carouselHolder3 = (CarouselHolder) this.target;
                    int position8 = carouselHolder3.getPosition();
                    // With 12 items, only position 11 calls onNext.
                    if (position8 != -1 && position8 == carouselHolder3.adapter.items.size() - 1) {
                        CarouselNextHolder carouselNextHolder = carouselHolder3.adapter.next;
                        if (carouselNextHolder != null) {
                            carouselNextHolder.onNext();
                        }
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    CarouselHolder carouselHolder4 = (CarouselHolder) this.target;
                    int position9 = carouselHolder4.getPosition();
                    if (position9 != -1 && position9 == 0) {
                        CarouselItemHolder carouselItemHolder = carouselHolder4.adapter.item;
                        if (carouselItemHolder != null) {
                            carouselItemHolder.onClick();
                        }
                    }
                }
                return false;
            // ActorHolder: left from position 0 moves focus to starButton on the adapter's
            // activity, cast to CMMRwqs87, and consumes the key. If that throws, the error is
            // printed and false is returned; other keys and positions are not consumed.
            case 8: {
                int position10 = ((ActorHolder) this.target).getPosition();
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0 && position10 == 0) {
                    try {
                        ((CMMRwqs87) ((ActorHolder) this.target).adapter.activity).starButton.requestFocus();
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
            case 9: {
                // Uses the same six-column rules as navigateSeriesKeys on state.activity.
                // isWideScreen takes the place of isLargeScreen and showCategoryList handles left. Left is
                // tested before down here, which has no effect because the key codes differ.
                GridKeyHolder menuMoviesHolder = (GridKeyHolder) this.target;
                // The holder reaches the activity through state.activity with no cast. Its grid is
                // channelGrid and its threshold field is spanOffset.
                int position11 = menuMoviesHolder.getPosition();
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    if (position11 != -1) {
                        int next = position11 + 1;
                        try {
                            // The bound is the visibleItems size: with 33 items, position 32
                            // consumes right.
                            if (next == menuMoviesHolder.state.activity.visibleItems.size()) {
                                return true;
                            }
                            if (next % 6 == 0) {
                                try {
                                    // With 33 items, 33 % 6 = 3, so spanOffset is stored as 9.
                                    menuMoviesHolder.state.activity.spanOffset = menuMoviesHolder.state.getItemCount() % 6;
                                    if (menuMoviesHolder.state.activity.spanOffset == 0) {
                                        menuMoviesHolder.state.activity.spanOffset += 12;
                                    } else {
                                        menuMoviesHolder.state.activity.spanOffset += 6;
                                    }
                                    // With 33 items and selection 23, 33 - 24 = 9 is not below 9,
                                    // so isWideScreen decides. At selection 29, 3 remain and
                                    // offset 0 is used.
                                    if (menuMoviesHolder.state.getItemCount() - (menuMoviesHolder.state.activity.channelGrid.getSelectedPosition() + 1) < menuMoviesHolder.state.activity.spanOffset) {
                                        menuMoviesHolder.state.activity.channelGrid.setSelectedPositionSmooth(next);
                                        menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 0);
                                        return true;
                                    }
                                    menuMoviesHolder.state.activity.channelGrid.setSelectedPositionSmooth(next);
                                    if (menuMoviesHolder.state.activity.isWideScreen) {
                                        menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 0);
                                    } else {
                                        menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 255);
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // Every row-end right press ends here and is consumed, even after
                                // a caught failure.
                                return true;
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                    return false;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                    try {
                        // Only the first column acts. When isAnimating is set, left is consumed;
                        // otherwise showCategoryList runs and false is returned.
                        if (position11 % 6 == 0) {
                            if (menuMoviesHolder.state.activity.isAnimating) {
                                return true;
                            }
                            menuMoviesHolder.state.activity.showCategoryList();
                        }
                        return false;
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    try {
                        menuMoviesHolder.state.activity.spanOffset = menuMoviesHolder.state.getItemCount() % 6;
                        if (menuMoviesHolder.state.activity.spanOffset == 0) {
                            menuMoviesHolder.state.activity.spanOffset += 12;
                        } else {
                            menuMoviesHolder.state.activity.spanOffset += 6;
                        }
                        // Near the end, the item below (selected + 6) gets scroll offset 0 and the key is
                        // consumed.
                        if (menuMoviesHolder.state.getItemCount() - (menuMoviesHolder.state.activity.channelGrid.getSelectedPosition() + 1) < menuMoviesHolder.state.activity.spanOffset) {
                            menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition() + 6, 0);
                            return true;
                        } else if (menuMoviesHolder.state.activity.isWideScreen) {
                            menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 0);
                            return false;
                        } else {
                            menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 255);
                            return false;
                        }
                    } catch (Exception e6) {
                        e6.printStackTrace();
                        return false;
                    }
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                    return false;
                } else {
                    // Indexes 0 to 11, or isWideScreen, give the current item scroll offset 0. The up key is
                    // never consumed.
                    if (menuMoviesHolder.state.activity.channelGrid.getSelectedPosition() + 1 <= 12 || menuMoviesHolder.state.activity.isWideScreen) {
                        menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 0);
                        return false;
                    }
                    menuMoviesHolder.state.activity.channelGrid.setSelectedPosition(menuMoviesHolder.state.activity.channelGrid.getSelectedPosition(), 255);
                    return false;
                }
            }
            // Mode 10 uses the LeanbackSeriesHolder grid rules.
            case 10:
                return navigateSeriesKeys(keyCode, event);
            // ChannelViewHolder on a seven-column grid owned by the adapter's host, cast to
            // CUPSMwax43. Right wraps at row ends and stops at the last channel, left in the first
            // column and back open the category list, and down is passed on. This mode sets no
            // scroll offset.
            case 11: {
                ChannelViewHolder channelItemHolder = (ChannelViewHolder) this.target;
                int position12 = channelItemHolder.getPosition();
                if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0) {
                        try {
                            // Positions 0, 7, 14 and so on form the first column. The category
                            // list opens there, yet false is returned, so default left handling
                            // still runs.
                            if (position12 % 7 == 0) {
                                ((CUPSMwax43) channelItemHolder.adapter.host).showCategoryList();
                            }
                            return false;
                        } catch (Exception e7) {
                            e7.printStackTrace();
                            return false;
                        }
                    } else if (keyCode != KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() != 0) {
                        // Back opens the category list and returns true, consuming the key so no
                        // other handler sees it.
                        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != 0) {
                            return false;
                        }
                        ((CUPSMwax43) channelItemHolder.adapter.host).showCategoryList();
                        return true;
                    }
                    // Down is passed on unchanged.
                    return false;
                } else if (position12 != -1) {
                    int next2 = position12 + 1;
                    try {
                        // The bound is the sampleDataChannel size: with 21 channels, position 20
                        // consumes right.
                        if (next2 == ((CUPSMwax43) channelItemHolder.adapter.host).sampleDataChannel.size()) {
                            return true;
                        }
                        // Indexes 6, 13, 20 and so on end a row of seven. Selection wraps to the
                        // next row with no scroll offset change, and the key is consumed.
                        if (next2 % 7 == 0) {
                            ((CUPSMwax43) channelItemHolder.adapter.host).channelGrid.setSelectedPositionSmooth(next2);
                            return true;
                        }
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
                return false;
            }
            // RowHolder: selection wraps vertically through state.holder.list. With 5 rows, down
            // on row 4 selects row 0 and up on row 0 selects row 4, both consuming the key; other
            // rows return false.
            case 12:
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    RowHolder rowHolder = (RowHolder) this.target;
                    int position13 = rowHolder.getPosition();
                    if (position13 == rowHolder.state.rows.length - 1) {
                        // The one-argument setSelectedPosition is used here, with no scroll
                        // offset.
                        rowHolder.state.holder.list.setSelectedPosition(0);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    RowHolder rowHolder2 = (RowHolder) this.target;
                    if (rowHolder2.getPosition() == 0) {
                        rowHolder2.state.holder.list.setSelectedPosition(rowHolder2.state.rows.length - 1);
                        return true;
                    }
                }
                return false;
            case 13:
                // Uses the same wrap as mode 12.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    RowHolder rowNavHolder = (RowHolder) this.target;
                    int position14 = rowNavHolder.getPosition();
                    if (position14 == rowNavHolder.state.rows.length - 1) {
                        rowNavHolder.state.holder.list.setSelectedPosition(0);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    RowHolder rowNavHolder2 = (RowHolder) this.target;
                    if (rowNavHolder2.getPosition() == 0) {
                        rowNavHolder2.state.holder.list.setSelectedPosition(rowNavHolder2.state.rows.length - 1);
                        return true;
                    }
                }
                return false;
            // CastViewHolder3: left from position 0 focuses starButton on the adapter's activity,
            // cast to MoviesGridActivity, and consumes the key. A failure is printed and false is
            // returned.
            case 14: {
                int position15 = ((CastViewHolder3) this.target).getPosition();
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0 && position15 == 0) {
                    try {
                        ((MoviesGridActivity) ((CastViewHolder3) this.target).adapter.activity).starButton.requestFocus();
                        return true;
                    } catch (Exception e9) {
                        e9.printStackTrace();
                    }
                }
                return false;
            }
            // Mode 15 uses the MoviesGridActivity rules bounded by favouriteMovies.
            case 15:
                return navigateMoviesGridKeys(keyCode, event);
            // Mode 16 uses the totalCount and categoryIndex variant on the same activity.
            case 16:
                return navigateMoviesGridSpanKeys(keyCode, event);
            // MovieOneCastHolder applies the same left rule through host.activity, cast to
            // MoviesOneActivity.
            case 17: {
                int position16 = ((MovieOneCastHolder) this.target).getPosition();
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == 0 && position16 == 0) {
                    try {
                        ((MoviesOneActivity) ((MovieOneCastHolder) this.target).host.activity).starButton.requestFocus();
                        return true;
                    } catch (Exception e10) {
                        e10.printStackTrace();
                    }
                }
                return false;
            }
            // Mode 18 uses the MoviesOneActivity rules.
            case 18:
                return navigateMoviesOneKeys(keyCode, event);
            // Mode 19 uses the TvSeriesGridActivity rules bounded by favouriteSeries.
            case 19:
                return navigateTvSeriesGridKeys(keyCode, event);
            // Mode 20 uses the count and viewLevel variant on TvSeriesGridActivity.
            case 20:
                return navigateTvSeriesGridSpanKeys(keyCode, event);
            // Any mode other than 0 to 20, negative values included, uses the TvSeriesOneActivity
            // rules.
            default:
                return navigateTvSeriesOneKeys(keyCode, event);
        }
    }
}
