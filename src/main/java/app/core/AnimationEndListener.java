/*
 * Coordinates an Animator with one of six activity classes while their category list animates.
 * onAnimationStart sets the activity's busy flag and sets whether its search box is enabled.
 * onAnimationEnd hides the gradient image and the category list, restores the grid selection from
 * a saved index, and moves focus to the grid or the search box before clearing that flag. The type
 * field chooses which class the stored Activity is cast to, and direction chooses between the two
 * focus outcomes. Both callbacks read the same type and direction, which are fixed at
 * construction, so they always act on the same flag and search box.
 */
package app.core;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import com.torlarex.f2classic.CMMRwqs87;
import com.torlarex.f2classic.CSMRlox23;
import com.torlarex.f2classic.MoviesGridActivity;
import com.torlarex.f2classic.MoviesOneActivity;
import com.torlarex.f2classic.TvSeriesGridActivity;
import com.torlarex.f2classic.TvSeriesOneActivity;

/**
 * Type values map 0 to CMMRwqs87, 1 to CSMRlox23, 2 to MoviesGridActivity, 3 to MoviesOneActivity,
 * 4 to TvSeriesGridActivity, and any other value to TvSeriesOneActivity. onAnimationStart and
 * onAnimationEnd both use this mapping.
 */
public final class AnimationEndListener implements Animator.AnimatorListener {
    /**
     * Must match the runtime class of activity, because every callback casts to the class this
     * value selects. On a mismatch the cast throws ClassCastException, which onAnimationEnd
     * catches and prints but onAnimationStart lets escape.
     */
    public final int type;
    public final Activity activity;
    /**
     * Only the exact string "Right" counts: it disables the search box at start and focuses the
     * grid at end. Any other value keeps the search box enabled and focuses it at end. A null
     * value makes equals throw NullPointerException.
     */
    public final String direction;

    public AnimationEndListener(Activity activity, String direction, int type) {
        this.type = type;
        this.activity = activity;
        this.direction = direction;
    }

    /**
     * Handles the end of the animation for TvSeriesOneActivity and is reached through the default
     * case of onAnimationEnd. It runs the same steps in the same order as the numbered cases
     * there. Any exception is printed and skips the remaining steps.
     */
    private void resetFocusState() {
        try {
            TvSeriesOneActivity seriesActivity = (TvSeriesOneActivity) this.activity;
            seriesActivity.gradientImage.setVisibility(View.GONE);
            // Items in the last row of the six-column grid
            int remainder = seriesActivity.seriesAdapter.a() % 6;
            // A value that divides evenly by 6 gives a remainder of 6, not 0. Without this, the
            // test below would send every index from 0 to a() - 1 to the first branch, because a()
            // - 1 - index is never negative there.
            if (remainder == 0) remainder = 6;
            // Takes the first branch when the saved index is above a() or at least remainder
            // positions from its end. If a() returns 14, the remainder is 2. Index 12 gives 14 - 1
            // - 12 = 1, which is below 2, so it takes the else branch. Index 11 gives 2 and takes
            // this branch.
            if (seriesActivity.savedSelection > seriesActivity.seriesAdapter.a() ||
                    seriesActivity.seriesAdapter.a() - 1 - seriesActivity.savedSelection >= remainder) {
                // Indices 0 to 5 use the one-argument setSelectedPosition. From 6 up, the
                // two-argument form gets 0 when isLargeScreen is set and 255 otherwise.
                if (seriesActivity.savedSelection <= 5) {
                    seriesActivity.channelGrid.setSelectedPosition(seriesActivity.savedSelection);
                } else if (seriesActivity.isLargeScreen) {
                    seriesActivity.channelGrid.setSelectedPosition(seriesActivity.savedSelection, 0);
                } else {
                    seriesActivity.channelGrid.setSelectedPosition(seriesActivity.savedSelection, 255);
                }
            } else {
                // Indices within the remainder of the end always get the two-argument form with 0,
                // whatever the screen flag. This includes an index equal to a(), which gives -1.
                seriesActivity.channelGrid.setSelectedPosition(seriesActivity.savedSelection, 0);
            }
            // For "Right", searchFocused is set and the grid takes focus, while the search box
            // stays disabled as onAnimationStart left it.
            if (this.direction.equals("Right")) {
                seriesActivity.searchFocused = true;
                seriesActivity.channelGrid.requestFocus();
            } else {
                // The search box is made focusable before requestFocus, because a view that is not
                // focusable does not take focus.
                seriesActivity.searchEdit.setEnabled(true);
                seriesActivity.searchEdit.setFocusable(true);
                seriesActivity.searchEdit.requestFocus();
            }
            // The category list is disabled as well as hidden. transitionRunning, set true in
            // onAnimationStart, is cleared only after every earlier step here has finished without
            // an exception.
            seriesActivity.categoryList.setEnabled(false);
            seriesActivity.categoryList.setVisibility(View.GONE);
            seriesActivity.transitionRunning = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens on cancel: the framework calls onAnimationEnd after onAnimationCancel, and
     * onAnimationEnd does the restore.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    /**
     * Each case follows the same steps as resetFocusState for its own activity class. The cases
     * differ in which value gives the row remainder, which layout flag picks the setSelectedPosition offset, and
     * which control gets focus.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // Holds the chosen adapter's a() modulo 6, raised from 0 to 6, used the same way as the
        // remainder in resetFocusState.
        int n;
        // Each case has its own try block. A wrong activity class or a null field prints a stack
        // trace and abandons the rest of that case without failing the callback.
        switch (type) {
            // CMMRwqs87 uses gridAdapter, savedPosition and channelGrid; for "Right" it also sets
            // isSearchMode.
            case 0:
                try {
                    ((CMMRwqs87)this.activity).gradientImage.setVisibility(View.GONE);
                    n = ((CMMRwqs87) this.activity).gridAdapter.a() % 6;
                    if (n == 0) {
                        n = 6;
                    }
                    CMMRwqs87 rwqs87 = (CMMRwqs87)this.activity;
                    // Outside the last row, first-row indices use setSelectedPosition. Later ones
                    // call setSelectedPosition with 0 when isSmallLayout is set and 255 otherwise.
                    if (rwqs87.savedPosition > rwqs87.gridAdapter.a() || rwqs87.gridAdapter.a() - 1 - rwqs87.savedPosition >= n) {
                        // From index 6 up, outside the remainder, a set isWideScreen gives offset
                        // 0 and an unset one gives 255.
                        if (rwqs87.savedPosition <= 5) {
                            rwqs87.channelGrid.setSelectedPosition(rwqs87.savedPosition);
                        } else {
                            if (rwqs87.isWideScreen) {
                                rwqs87.channelGrid.setSelectedPosition(rwqs87.savedPosition, 0);
                            } else {
                                rwqs87.channelGrid.setSelectedPosition(rwqs87.savedPosition, 255);
                            }
                        }
                    }
                    else {
                        // Near the end of the list the offset is always 0, whatever isWideScreen
                        // holds.
                        rwqs87.channelGrid.setSelectedPosition(rwqs87.savedPosition, 0);
                    }
                    if (this.direction.equals("Right")) {
                        ((CMMRwqs87)this.activity).isSearchMode = true;
                        rwqs87 = (CMMRwqs87)this.activity;
                        rwqs87.channelGrid.requestFocus();
                    }
                    else {
                        rwqs87 = (CMMRwqs87)this.activity;
                        rwqs87.searchEdit.setEnabled(true);
                        rwqs87.searchEdit.setFocusable(true);
                        rwqs87.searchEdit.requestFocus();
                    }
                    // isAnimating, which onAnimationStart set for this type, is cleared only after
                    // the category list has been disabled and hidden.
                    rwqs87 = (CMMRwqs87)this.activity;
                    rwqs87.categoryListView.setEnabled(false);
                    ((CMMRwqs87)this.activity).categoryListView.setVisibility(View.GONE);
                    ((CMMRwqs87)this.activity).isAnimating = false;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // CSMRlox23 uses posterAdapter, selectedIndex, isLargeScreen and channelGrid; for
            // "Right" it also sets isDetailOpen.
            case 1:
                try {
                    ((CSMRlox23)this.activity).gradientImage.setVisibility(View.GONE);
                    n = ((CSMRlox23) this.activity).posterAdapter.a() % 6;
                    if (n == 0) {
                        n = 6;
                    }
                    CSMRlox23 rlox23 = (CSMRlox23)this.activity;
                    // If posterAdapter.a() returns 7, the remainder is 1. selectedIndex 6 gives 7
                    // - 1 - 6 = 0, below 1, so it gets offset 0. selectedIndex 5 gives 1, so it
                    // takes this branch and the one-argument call.
                    if (rlox23.selectedIndex > rlox23.posterAdapter.a() || rlox23.posterAdapter.a() - 1 - rlox23.selectedIndex >= n) {
                        if (rlox23.selectedIndex <= 5) {
                            rlox23.channelGrid.setSelectedPosition(rlox23.selectedIndex);
                        } else {
                            if (rlox23.isLargeScreen) {
                                rlox23.channelGrid.setSelectedPosition(rlox23.selectedIndex, 0);
                            } else {
                                rlox23.channelGrid.setSelectedPosition(rlox23.selectedIndex, 255);
                            }
                        }
                    }
                    else {
                        rlox23.channelGrid.setSelectedPosition(rlox23.selectedIndex, 0);
                    }
                    if (this.direction.equals("Right")) {
                        ((CSMRlox23)this.activity).isDetailOpen = true;
                        rlox23 = (CSMRlox23)this.activity;
                        rlox23.channelGrid.requestFocus();
                    }
                    else {
                        rlox23 = (CSMRlox23)this.activity;
                        rlox23.searchEdit.setEnabled(true);
                        rlox23.searchEdit.setFocusable(true);
                        rlox23.searchEdit.requestFocus();
                    }
                    // isAnimating is cleared last, after the category list is disabled and hidden.
                    rlox23 = (CSMRlox23)this.activity;
                    rlox23.categoryList.setEnabled(false);
                    ((CSMRlox23)this.activity).categoryList.setVisibility(View.GONE);
                    ((CSMRlox23)this.activity).isAnimating = false;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // MoviesGridActivity chooses its adapter from categoryIndex. A value of 0 or anything
            // above 2 reads categoryAdapter, while 1, 2 or a negative value reads
            // favouriteAdapter. Both branches use lastPosition and movieGrid.
            case 2:
                try {
                    ((MoviesGridActivity)this.activity).gradientImage.setVisibility(View.GONE);
                    int n2;
                    MoviesGridActivity moviesGridActivity;
                    if (((MoviesGridActivity)this.activity).categoryIndex == 0 || ((MoviesGridActivity)this.activity).categoryIndex > 2) {
                        n = ((MoviesGridActivity) this.activity).categoryAdapter.a() % 6;
                        n2 = n;
                        if (n == 0) {
                            n2 = 6;
                        }
                        moviesGridActivity = (MoviesGridActivity)this.activity;
                        if (moviesGridActivity.lastPosition > moviesGridActivity.categoryAdapter.a() || moviesGridActivity.categoryAdapter.a() - 1 - moviesGridActivity.lastPosition >= n2) {
                            // Indices up to 5 use the one-argument call. From 6 up, an unset
                            // isSmallLayout gives offset 255, while a set one also uses the
                            // one-argument call rather than the 0 offset of cases 0 and 1.
                            if (moviesGridActivity.lastPosition <= 5) {
                                moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition);
                            }
                            else if (!moviesGridActivity.isSmallLayout) {
                                moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition, 255);
                            }
                            else {
                                moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition);
                            }
                        }
                        else {
                            moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition, 0);
                        }
                    }
                    else {
                        // If favouriteAdapter.a() returns 12, the remainder is raised from 0 to 6.
                        // lastPosition 6 to 12 then get offset 0, and 0 to 5 get the one-argument
                        // call.
                        final int n3 = ((MoviesGridActivity) this.activity).favouriteAdapter.a() % 6;
                        n2 = n3;
                        if (n3 == 0) {
                            n2 = 6;
                        }
                        moviesGridActivity = (MoviesGridActivity)this.activity;
                        // This is the same test as above with the branches in reverse order:
                        // last-row selections go to setSelectedPosition with 0 first.
                        if (moviesGridActivity.lastPosition <= moviesGridActivity.favouriteAdapter.a() && moviesGridActivity.favouriteAdapter.a() - 1 - moviesGridActivity.lastPosition < n2) {
                            moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition, 0);
                        }
                        else if (moviesGridActivity.lastPosition <= 5) {
                            moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition);
                        }
                        else if (!moviesGridActivity.isSmallLayout) {
                            moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition, 255);
                        }
                        else {
                            moviesGridActivity.movieGrid.setSelectedPosition(moviesGridActivity.lastPosition);
                        }
                    }
                    // For "Right", inContent is set and movieGrid takes focus. Otherwise the
                    // search box is enabled, made focusable and focused.
                    if (this.direction.equals("Right")) {
                        ((MoviesGridActivity)this.activity).inContent = true;
                        MoviesGridActivity activity2 = (MoviesGridActivity)this.activity;
                        activity2.movieGrid.requestFocus();
                    }
                    else {
                        MoviesGridActivity activity2 = (MoviesGridActivity)this.activity;
                        activity2.searchEdit.setEnabled(true);
                        activity2 = (MoviesGridActivity)this.activity;
                        activity2.searchEdit.setFocusable(true);
                        activity2 = (MoviesGridActivity)this.activity;
                        activity2.searchEdit.requestFocus();
                    }
                    ((MoviesGridActivity)this.activity).isFirstPage = false;
                    // isFirstPage has just been cleared. The category list is then disabled and
                    // hidden, and menuAnimating, set by onAnimationStart for this type, is cleared
                    // last.
                    moviesGridActivity = (MoviesGridActivity)this.activity;
                    moviesGridActivity.categoryList.setEnabled(false);
                    ((MoviesGridActivity)this.activity).categoryList.setVisibility(View.GONE);
                    ((MoviesGridActivity)this.activity).menuAnimating = false;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // MoviesOneActivity uses contentAdapter, savedPosition and channelList, with
            // largeScreen choosing offset 0 over 255. Its busy flag is categoryListShown:
            // onAnimationStart sets it true and this case sets it false at the end.
            case 3:
                try {
                    ((MoviesOneActivity)this.activity).gradientImage.setVisibility(View.GONE);
                    n = ((MoviesOneActivity) this.activity).contentAdapter.a() % 6;
                    if (n == 0) {
                        n = 6;
                    }
                    final MoviesOneActivity moviesOneActivity = (MoviesOneActivity)this.activity;
                    if (moviesOneActivity.savedPosition > moviesOneActivity.contentAdapter.a() || moviesOneActivity.contentAdapter.a() - 1 - moviesOneActivity.savedPosition >= n) {
                        if (moviesOneActivity.savedPosition <= 5) {
                            moviesOneActivity.channelList.setSelectedPosition(moviesOneActivity.savedPosition);
                        } else {
                            if (moviesOneActivity.largeScreen) {
                                moviesOneActivity.channelList.setSelectedPosition(moviesOneActivity.savedPosition, 0);
                            } else {
                                moviesOneActivity.channelList.setSelectedPosition(moviesOneActivity.savedPosition, 255);
                            }
                        }
                    }
                    else {
                        moviesOneActivity.channelList.setSelectedPosition(moviesOneActivity.savedPosition, 0);
                    }
                    // For "Right", searchActive is set and channelList takes focus.
                    if (this.direction.equals("Right")) {
                        ((MoviesOneActivity)this.activity).searchActive = true;
                        MoviesOneActivity activity2 = (MoviesOneActivity)this.activity;
                        activity2.channelList.requestFocus();
                    }
                    else {
                        MoviesOneActivity activity2 = (MoviesOneActivity)this.activity;
                        activity2.searchEdit.setEnabled(true);
                        activity2.searchEdit.setFocusable(true);
                        activity2.searchEdit.requestFocus();
                    }
                    final MoviesOneActivity activity3 = (MoviesOneActivity)this.activity;
                    activity3.categoryList.setEnabled(false);
                    ((MoviesOneActivity)this.activity).categoryList.setVisibility(View.GONE);
                    ((MoviesOneActivity)this.activity).categoryListShown = false;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // TvSeriesGridActivity reads channelAdapter when viewLevel is 1 or 2, and
            // episodeAdapter for 0, values above 2 or negative values. This is the opposite split
            // from case 2's categoryIndex test. Both branches use indexToSelect and
            // channelGridView.
            case 4:
                try {
                    ((TvSeriesGridActivity)this.activity).gradientImage.setVisibility(View.GONE);
                    int n2;
                    final TvSeriesGridActivity tvSeriesGridActivity;
                    if (((TvSeriesGridActivity)this.activity).viewLevel != 0 && ((TvSeriesGridActivity)this.activity).viewLevel <= 2) {
                        n = ((TvSeriesGridActivity) this.activity).channelAdapter.a() % 6;
                        n2 = n;
                        if (n == 0) {
                            n2 = 6;
                        }
                        tvSeriesGridActivity = (TvSeriesGridActivity)this.activity;
                        if (tvSeriesGridActivity.indexToSelect > tvSeriesGridActivity.channelAdapter.a() || tvSeriesGridActivity.channelAdapter.a() - 1 - tvSeriesGridActivity.indexToSelect >= n2) {
                            // Indices up to 5 use the one-argument call. From 6 up, outside the
                            // remainder, an unset isNarrowScreen gives offset 255 and a set one
                            // gives 0.
                            if (tvSeriesGridActivity.indexToSelect <= 5) {
                                tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect);
                            }
                            else if (!tvSeriesGridActivity.isNarrowScreen) {
                                tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 255);
                            }
                            else {
                                tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 0);
                            }
                        }
                        else {
                            tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 0);
                        }
                    }
                    else {
                        // If episodeAdapter.a() returns 13, the remainder is 1. Only indexToSelect
                        // 12 or 13 then take the first branch below with offset 0.
                        final int n3 = ((TvSeriesGridActivity) this.activity).episodeAdapter.a() % 6;
                        n2 = n3;
                        if (n3 == 0) {
                            n2 = 6;
                        }
                        tvSeriesGridActivity = (TvSeriesGridActivity)this.activity;
                        if (tvSeriesGridActivity.indexToSelect <= tvSeriesGridActivity.episodeAdapter.a() && tvSeriesGridActivity.episodeAdapter.a() - 1 - tvSeriesGridActivity.indexToSelect < n2) {
                            tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 0);
                        }
                        else if (tvSeriesGridActivity.indexToSelect <= 5) {
                            tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect);
                        }
                        else if (!tvSeriesGridActivity.isNarrowScreen) {
                            tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 255);
                        }
                        else {
                            tvSeriesGridActivity.channelGridView.setSelectedPosition(tvSeriesGridActivity.indexToSelect, 0);
                        }
                    }
                    // For "Right", isGridMode is set and channelGridView takes focus. Otherwise
                    // the search box is enabled, made focusable and focused.
                    if (this.direction.equals("Right")) {
                        ((TvSeriesGridActivity)this.activity).isGridMode = true;
                        TvSeriesGridActivity activity4 = (TvSeriesGridActivity)this.activity;
                        activity4.channelGridView.requestFocus();
                    }
                    else {
                        TvSeriesGridActivity activity4 = (TvSeriesGridActivity)this.activity;
                        activity4.searchEdit.setEnabled(true);
                        activity4 = (TvSeriesGridActivity)this.activity;
                        activity4.searchEdit.setFocusable(true);
                        activity4 = (TvSeriesGridActivity)this.activity;
                        activity4.searchEdit.requestFocus();
                    }
                    ((TvSeriesGridActivity)this.activity).isFullList = false;
                    // isFullList has been cleared. The category list is then disabled and hidden,
                    // and isMenuAnimating is cleared last.
                    final TvSeriesGridActivity activity4 = (TvSeriesGridActivity)this.activity;
                    activity4.categoryListView.setEnabled(false);
                    ((TvSeriesGridActivity)this.activity).categoryListView.setVisibility(View.GONE);
                    ((TvSeriesGridActivity)this.activity).isMenuAnimating = false;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                // Any type value outside 0 to 4 is handled as TvSeriesOneActivity.
                this.resetFocusState();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    /**
     * Sets the busy flag that onAnimationEnd clears, and sets the search box's enabled state from
     * direction. There is no try block here, so a type that does not match the activity's class,
     * or a null direction, throws out of this callback.
     */
    @Override
    public final void onAnimationStart(Animator animation) {
        // The busy flag differs by type: isAnimating for 0 and 1, menuAnimating for 2,
        // categoryListShown for 3, isMenuAnimating for 4, and transitionRunning for any other
        // value.
        switch (type) {
            case 0: {
                final CMMRwqs87 rwqs87 = (CMMRwqs87) this.activity;
                rwqs87.isAnimating = true;
                // The break inside the if skips the enable call, so "Right" leaves the search box
                // disabled and every other direction enables it.
                if (this.direction.equals("Right")) {
                    rwqs87.searchEdit.setEnabled(false);
                    break;
                }
                rwqs87.searchEdit.setEnabled(true);
                break;
            }
            case 1: {
                final CSMRlox23 rlox23 = (CSMRlox23) this.activity;
                rlox23.isAnimating = true;
                if (this.direction.equals("Right")) {
                    rlox23.searchEdit.setEnabled(false);
                    break;
                }
                rlox23.searchEdit.setEnabled(true);
                break;
            }
            case 2: {
                final MoviesGridActivity moviesGridActivity = (MoviesGridActivity) this.activity;
                moviesGridActivity.menuAnimating = true;
                if (this.direction.equals("Right")) {
                    moviesGridActivity.searchEdit.setEnabled(false);
                    break;
                }
                moviesGridActivity.searchEdit.setEnabled(true);
                break;
            }
            case 3: {
                final MoviesOneActivity moviesOneActivity = (MoviesOneActivity) this.activity;
                moviesOneActivity.categoryListShown = true;
                if (this.direction.equals("Right")) {
                    moviesOneActivity.searchEdit.setEnabled(false);
                    break;
                }
                moviesOneActivity.searchEdit.setEnabled(true);
                break;
            }
            case 4: {
                final TvSeriesGridActivity tvSeriesGridActivity = (TvSeriesGridActivity) this.activity;
                tvSeriesGridActivity.isMenuAnimating = true;
                if (this.direction.equals("Right")) {
                    tvSeriesGridActivity.searchEdit.setEnabled(false);
                    break;
                }
                tvSeriesGridActivity.searchEdit.setEnabled(true);
                break;
            }
            default: {
                final TvSeriesOneActivity tvSeriesOneActivity = (TvSeriesOneActivity) this.activity;
                tvSeriesOneActivity.transitionRunning = true;
                if (this.direction.equals("Right")) {
                    tvSeriesOneActivity.searchEdit.setEnabled(false);
                    break;
                }
                tvSeriesOneActivity.searchEdit.setEnabled(true);
            }
        }
    }
}
