/*
 * Handles D-pad and back keys for a CSMRlox23 activity, with the type set at construction choosing
 * between two behaviours. Type 0 serves the search field: pressing down moves focus into the
 * channel grid. Any other type serves the category list: right may slide the layout aside, up and
 * down are swallowed at the list's ends, and back closes the activity. Returning true consumes the
 * key; false lets normal focus handling go on.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.CSMRlox23;

final public class KeyHandler2 implements View.OnKeyListener
{
  final public int type;
  final public CSMRlox23 activity;

  public KeyHandler2(final CSMRlox23 activity, final int i) {
    super();
    this.type = i;
    this.activity = activity;
  }

  @Override
  public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
    switch (this.type) {
      case 0:
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          // Down is consumed even when the grid is empty, and then focus does not move; when the
          // grid has children, focus moves to it and the search field is made unfocusable.
          if (activity.channelGrid != null && activity.channelGrid.getChildCount() > 0) {
            activity.channelGrid.requestFocus();
            activity.searchEdit.setEnabled(false);
            activity.searchEdit.setFocusable(false);
          }
          return true;
        }
        // Up on key down is consumed too, so focus cannot leave the field upward.
        return keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
      default:
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          try {
            // While animating, while the detail layout shows, or with an empty grid and empty
            // search text, nothing moves and the key is consumed at the end.
            if (!activity.isAnimating && activity.detailLayout.getVisibility() != View.VISIBLE) {
              if (activity.channelGrid == null || activity.channelGrid.getChildCount() != 0 || !activity.searchEdit.getText().toString().isEmpty()) {
                String s = "Right";
                // s is cleared when the grid is empty but there is search text; s is handed to
                // AnimationEndListener.
                if (activity.channelGrid != null && activity.channelGrid.getChildCount() == 0 && !activity.searchEdit.getText().toString().isEmpty()) {
                  s = "";
                }
                try {
                  if ((!activity.isFiltering && !activity.isFavouriteMode || !activity.visibleSeries.isEmpty()) && !activity.searchMode
                      && activity.fullInfoSeriesDetailRL.getVisibility() == View.GONE && activity.mainMenu.getVisibility() != View.VISIBLE
                      && activity.detailLayout.getVisibility() != View.VISIBLE) {
                    // Slides fullLayout left by 340 on large screens or by 502 otherwise, over 360
                    // ms; the key is still not consumed.
                    activity.fullLayout.animate().translationX((float)(activity.isLargeScreen ? (-340) : (-502))).setDuration(360L).setListener(new AnimationEndListener(activity, s, 1));
                  }
                }
                catch (Exception ex) {
                  ex.printStackTrace();
                }
                return false;
              }
            }
          }
          catch (Exception ex2) {
            ex2.printStackTrace();
            return false;
          }
          return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          try {
            if (activity.categoryList == null || activity.categoryList.getSelectedItemPosition() != 0) {
              return false;
            }
          }
          catch (Exception ex3) {
            ex3.printStackTrace();
            return false;
          }
          return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
          try {
            // Down is consumed only on the last category, e.g. at position 4 of 5 entries, since 4
            // + 1 == 5.
            if (activity.categoryList == null || activity.categoryList.getSelectedItemPosition() + 1 != activity.categoryNames.size()) {
              return false;
            }
          }
          catch (Exception ex4) {
            ex4.printStackTrace();
            return false;
          }
          return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
          int action = keyEvent.getAction();
          try {
            if (action == KeyEvent.ACTION_DOWN) {
              // Back finishes the activity on key down only, yet the method always returns false
              // here.
              activity.finish();
            }
          }
          catch (Exception ex5) {
            ex5.printStackTrace();
          }
          return false;
        }
        return false;
    }
  }
}
