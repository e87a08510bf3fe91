package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.Mobile.MoviesMobileActivity;
import com.torlarex.f2classic.Mobile.SeriesMobileActivity;

/**
 * Search box watcher shared by the list screens. mode picks the screen: each text change runs
 * that screen's search step, which reads the screen back from {@link #activity}.
 * 0 radio, 1 CMMRwqs87, 2 CSMRlox23, 3 CUPSMwax43, 4 ExoMobileChannelsActivity,
 * 5 MoviesMobileActivity, 6 SeriesMobileActivity, 7 MoviesGridActivity, 8 MoviesOneActivity,
 * 10 TvSeriesGridActivity, 11 TvSeriesOneActivity, 12 XExoPlayerM3UActivity.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    /** The screen that owns the search box; each search step casts it to its own screen. */
    public final Object activity;

    public SearchTextWatcher(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        try {
            switch (mode) {
                case 0:
                    new DeferredAction(11, this).run();
                    return;
                case 1:
                    new DeferredAction2(15, this).run();
                    return;
                case 2:
                    new DeferredAction2(20, this).run();
                    return;
                case 3:
                    new DeferredAction2(24, this).run();
                    return;
                case 4:
                    // Empty text is ignored by the filter, so the list stays as it is.
                    ExoMobileChannelsActivity.filterChannels((ExoMobileChannelsActivity) activity, s.toString());
                    return;
                case 5:
                    MoviesMobileActivity.filterItems((MoviesMobileActivity) activity, s.toString());
                    return;
                case 6:
                    SeriesMobileActivity.searchSeries((SeriesMobileActivity) activity, s.toString());
                    return;
                case 7:
                    new DeferredAction3(14, this).run();
                    return;
                case 8:
                    new DeferredAction3(22, this).run();
                    return;
                case 10:
                    new TaskRunnable(1, this).run();
                    return;
                case 11:
                    new TaskRunnable(7, this).run();
                    return;
                case 12:
                    // TaskRunnable's search filter is its default kind.
                    new TaskRunnable(29, this).run();
                    return;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
