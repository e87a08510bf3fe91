/*
 * Handles D-pad and back keys for views of a CMMRwqs87 screen, and kind picks which branch runs.
 * Each branch acts only on key-down events, where action is 0. Returning true consumes the key,
 * while false lets the view's default handling run as well. So the slide on Right and finishing on
 * Back do their work but still return false.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.torlarex.f2classic.CMMRwqs87;

public final class TvKeyHandler implements View.OnKeyListener {
    public final int kind;
    public final CMMRwqs87 owner;

    public TvKeyHandler(CMMRwqs87 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int currentKind = kind;
        boolean handled = false;
        CMMRwqs87 owner = this.owner;
        switch (currentKind) {
            case 0:
                // The slide is blocked while an animation runs or the detail layout is visible. It
                // is also blocked when the grid exists and is empty while the search text is empty
                // too. In these cases control falls through to the final return true, which
                // consumes the key.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    try {
                        if (!owner.isAnimating && owner.detailLayout.getVisibility() != View.VISIBLE) {
                            ViewGroup container = owner.channelGrid;
                            if (container == null || container.getChildCount() != 0 || !owner.searchEdit.getText().toString().isEmpty()) {
                                ViewGroup container2 = owner.channelGrid;
                                // direction is "" only when the grid exists with no children but
                                // the search field has text. Otherwise it is "Right", and it is
                                // passed to the AnimationEndListener.
                                String direction = container2 != null && container2.getChildCount() == 0 && !owner.searchEdit.getText().toString().isEmpty() ? "" : "Right";
                                try {
                                    // The slide also needs isFirstSelection false, the info layout
                                    // gone, and the main menu and detail layout not visible. It
                                    // further needs either no loading-detail and no filtered mode,
                                    // or a non-empty visibleItems. The shift is -340 on wide
                                    // screens and -502 otherwise, over 360 ms.
                                    if ((!owner.isLoadingDetail && !owner.isFilteredMode || !owner.visibleItems.isEmpty()) && !owner.isFirstSelection && owner.infoLayout.getVisibility() == View.GONE && owner.mainMenu.getVisibility() != View.VISIBLE && owner.detailLayout.getVisibility() != View.VISIBLE) {
                                        int offset = owner.isWideScreen ? -340 : -502;
                                        owner.fullLayout.animate().translationX(offset).setDuration(360L).setListener(new AnimationEndListener(owner, direction, 0));
                                    }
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
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == 0) {
                    try {
                        // Up is consumed only when position 0 is selected. Any other position, or
                        // a null list, returns false.
                        AdapterView list = owner.categoryListView;
                        if (list == null) {
                            return false;
                        }
                        if (list.getSelectedItemPosition() != 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    try {
                        // Down is consumed only on the last category. For example, with 5 names,
                        // position 4 gives 4 + 1 == 5, which returns true.
                        AdapterView list2 = owner.categoryListView;
                        if (list2 == null) {
                            return false;
                        }
                        if (list2.getSelectedItemPosition() + 1 != owner.categoryNames.size()) {
                            return false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else {
                    // Back finishes the activity on key-down but still returns false.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        int action = event.getAction();
                        try {
                            if (action == 0) {
                                owner.finish();
                            }
                            return false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                    return false;
                }
                return true;
            case 1:
                // Down moves focus into the grid when it has children and makes the search field
                // unfocusable. Up is swallowed without any action, and both return true even when
                // nothing changed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == 0) {
                    ViewGroup container3 = owner.channelGrid;
                    if (container3 != null && container3.getChildCount() > 0) {
                        owner.channelGrid.requestFocus();
                        owner.searchEdit.setEnabled(false);
                        owner.searchEdit.setFocusable(false);
                    }
                } else if (keyCode != KeyEvent.KEYCODE_DPAD_UP || event.getAction() != 0) {
                    return false;
                }
                return true;
            default:
                // Right selects and focuses the first cast entry when there are pending ids and
                // the cast list has children. The key is consumed in every case.
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == 0) {
                    if (!owner.pendingIds.isEmpty() && owner.castList.getChildCount() > 0) {
                        owner.castList.setSelectedPosition(0);
                        owner.castList.requestFocus();
                    }
                    return true;
                }
                return false;
        }
    }
}
