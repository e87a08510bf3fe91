package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.MoviesGridActivity;

/**
 * Keys of the movies grid. Mode 0 is the star button (DPAD_RIGHT goes to the cast row), mode 1 the
 * search field (DPAD_DOWN goes to the grid), mode 2 the category list (DPAD_RIGHT slides the panel
 * away and hands focus to the grid; up and down stop at the ends; BACK closes the screen).
 */
public final class MoviesGridKeyListener implements View.OnKeyListener {
    public final MoviesGridActivity activity;
    public final int mode;

    public MoviesGridKeyListener(MoviesGridActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        MoviesGridActivity activity = this.activity;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        try {
            switch (mode) {
                case 0:
                    if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return false;
                    }
                    if (!activity.creditItems.isEmpty() && activity.castGrid.getChildCount() > 0) {
                        activity.castGrid.setSelectedPosition(0);
                        activity.castGrid.requestFocus();
                    }
                    return true;
                case 1:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (activity.movieGrid != null && activity.movieGrid.getChildCount() > 0) {
                            activity.movieGrid.requestFocus();
                            activity.searchEdit.setEnabled(false);
                            activity.searchEdit.setFocusable(false);
                        }
                        return true;
                    }
                    return keyCode == KeyEvent.KEYCODE_DPAD_UP;
                default:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (activity.menuAnimating || activity.detailLayout.getVisibility() == View.VISIBLE
                                || activity.infoLayout.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        boolean emptySearch = activity.movieGrid != null && activity.movieGrid.getChildCount() == 0
                                && !activity.searchEdit.getText().toString().isEmpty();
                        if (activity.movieGrid != null && activity.movieGrid.getChildCount() == 0 && !emptySearch) {
                            return true;
                        }
                        if ((!activity.loading && !activity.favouritesMode || !activity.favouriteMovies.isEmpty())
                                && activity.mainMenuLayout.getVisibility() == View.GONE) {
                            activity.menuAnimating = true;
                            int offset = -340;
                            if (!activity.isSmallLayout && (AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 160)) {
                                offset = (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 213)
                                        ? (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 640) ? -502 : -990 : -330;
                            }
                            activity.fullLayout.animate().translationX((float) offset).setDuration(360)
                                    .setListener(new AnimationEndListener(activity, emptySearch ? "" : "Right", 2));
                        }
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return activity.categoryList.getSelectedItemPosition() == 0;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return activity.categoryList.getSelectedItemPosition() + 1 == activity.categoryList.getCount();
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        activity.finish();
                    }
                    return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
