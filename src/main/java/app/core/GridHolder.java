package app.core;

import com.torlarex.f2classic.TvSeriesGridActivity;

/** Carries the series grid screen to TaskRunnable kind 2, which selects the last watched episode. */
public final class GridHolder {
    public final TvSeriesGridActivity host;

    public GridHolder(TvSeriesGridActivity host) {
        this.host = host;
    }
}
