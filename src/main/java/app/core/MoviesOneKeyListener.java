/*
 * Handles keys for MoviesOneActivity by mode: mode 1 moves focus into the cast list on right, mode
 * 0 moves focus from the search box into the channel list on down, and any other mode handles
 * right, up, down and back around the category list. Only key-down events (action 0) act, and
 * returning true consumes the event.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlarex.f2classic.MoviesOneActivity;

public final class MoviesOneKeyListener implements View.OnKeyListener
{
    public final int mode;
    public final MoviesOneActivity activity;

    public MoviesOneKeyListener(MoviesOneActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        MoviesOneActivity activity = this.activity;
        if (mode != 1) {
            if (mode != 0) {
                // Right is consumed (the true at the end of this branch) only when the category
                // list is shown, a detail or info panel is visible, or the channel list is empty
                // with an empty search; otherwise the panel may slide, and false lets the key
                // through.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    try {
                        if (!activity.categoryListShown && activity.detailLayout.getVisibility() != View.VISIBLE && activity.infoLayout.getVisibility() != View.VISIBLE) {
                            ViewGroup viewGroup = activity.channelList;
                            if (viewGroup == null || viewGroup.getChildCount() != 0 || !activity.searchEdit.getText().toString().isEmpty()) {
                                ViewGroup viewGroup2 = activity.channelList;
                                // Empty when the channel list has no rows but a search is typed,
                                // else "Right"; it is passed to the end-of-animation listener with
                                // code 3.
                                String str = viewGroup2 != null && viewGroup2.getChildCount() == 0
                                        && !activity.searchEdit.getText().toString().isEmpty() ? "" : "Right";
                                try {
                                    if ((!activity.loadingMovies && !activity.favouritesMode || !activity.movieList.isEmpty()) && !activity.displayFlag && activity.mainMenu.getVisibility() == View.GONE && activity.detailLayout.getVisibility() != View.VISIBLE && activity.infoLayout.getVisibility() != View.VISIBLE) {
                                        int i = -340;
                                        // Offset trace: largeScreen false, isLargeScreen false and
                                        // densityDpi 240 give -502; with isLargeScreen true, 213
                                        // gives -330 and 640 gives -990; largeScreen true, or
                                        // isLargeScreen false at 160, keeps -340.
                                        if (!activity.largeScreen && (AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 160)) {
                                            i = (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 213) ? (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 640) ? -502 : -990 : -330;
                                        }
                                        activity.fullLayout.animate().translationX((float) i).setDuration(360).setListener(new AnimationEndListener(activity, str, 3));
                                    }
                                    return false;
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    return false;
                                }
                            }
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    try {
                        AdapterView spinner = activity.categoryList;
                        // Up is consumed only at the first category, so the key goes no further
                        // there; a missing list or any other position lets it through.
                        if (spinner == null || spinner.getSelectedItemPosition() != 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    try {
                        AdapterView spinner = activity.categoryList;
                        // Down is consumed only on the last category, where position + 1 equals
                        // the count of display names, e.g. 4 + 1 == 5.
                        if (spinner == null || spinner.getSelectedItemPosition() + 1 != activity.categoryDisplayNames.size()) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        int action = event.getAction();
                        try {
                            if (action == 0) {
                                // Back finishes the activity on key down but returns false, so the
                                // event still propagates.
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }
                return true;
            } else {
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    ViewGroup viewGroup3 = activity.channelList;
                    // Focus moves only when the channel list has rows, after which the search box
                    // is disabled and made unfocusable; down and up key-downs are consumed either
                    // way.
                    if (viewGroup3 != null && viewGroup3.getChildCount() > 0) {
                        activity.channelList.requestFocus();
                        activity.searchEdit.setEnabled(false);
                        activity.searchEdit.setFocusable(false);
                    }
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                    return false;
                }
                return true;
            }
        } else {
            if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT || event.getAction() != 0) {
                return false;
            }
            // The right key-down is consumed even when cachedIds or the cast list is empty.
            if (!activity.cachedIds.isEmpty() && activity.castList.getChildCount() > 0) {
                activity.castList.setSelectedPosition(0);
                activity.castList.requestFocus();
            }
        }
        return true;
    }
}
