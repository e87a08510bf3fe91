package app.core;

import android.view.KeyEvent;
import android.view.View;

import com.torlarex.f2classic.TvSeriesGridActivity;

/**
 * Keys of the series grid. Mode 0 is the search field (DPAD_DOWN goes to the grid), mode 1 the
 * seasons list (DPAD_RIGHT goes to its episodes), mode 2 the episodes grid (DPAD_LEFT in the first
 * column goes back to the seasons), mode 3 the category list (DPAD_RIGHT slides the panel away and
 * hands focus to the grid; up and down stop at the ends; BACK closes the screen).
 */
public final class ActivityKeyListener implements View.OnKeyListener {
    public final TvSeriesGridActivity activity;
    public final int mode;

    public ActivityKeyListener(TvSeriesGridActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        TvSeriesGridActivity activity = this.activity;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        try {
            switch (mode) {
                case 0:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        if (activity.channelGridView != null && activity.channelGridView.getChildCount() > 0) {
                            activity.channelGridView.requestFocus();
                            activity.searchEdit.setEnabled(false);
                            activity.searchEdit.setFocusable(false);
                        }
                        return true;
                    }
                    return keyCode == KeyEvent.KEYCODE_DPAD_UP;
                case 1:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && activity.episodesGridView.getCount() > 0) {
                        activity.episodesGridView.requestFocus();
                        return true;
                    }
                    return false;
                case 2:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                            && activity.episodesGridView.getSelectedItemPosition() % activity.episodesGridView.getNumColumns() == 0) {
                        activity.seasonsListView.requestFocus();
                        return true;
                    }
                    return false;
                default:
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (activity.isMenuAnimating || activity.detailLayout.getVisibility() == View.VISIBLE
                                || activity.infoLayout.getVisibility() == View.VISIBLE) {
                            return true;
                        }
                        boolean emptySearch = activity.channelGridView != null && activity.channelGridView.getChildCount() == 0
                                && !activity.searchEdit.getText().toString().isEmpty();
                        if (activity.channelGridView != null && activity.channelGridView.getChildCount() == 0 && !emptySearch) {
                            return true;
                        }
                        activity.isMenuAnimating = true;
                        int offset = -340;
                        if (!activity.isNarrowScreen && (AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 160)) {
                            offset = (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 213)
                                    ? (!AppConstants.isLargeScreen || activity.displayMetrics.densityDpi != 640) ? -502 : -990 : -330;
                        }
                        activity.fullLayout.animate().translationX((float) offset).setDuration(360)
                                .setListener(new AnimationEndListener(activity, emptySearch ? "" : "Right", 4));
                        return false;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return activity.categoryListView.getSelectedItemPosition() == 0;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return activity.categoryListView.getSelectedItemPosition() + 1 == activity.categoryListView.getCount();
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
