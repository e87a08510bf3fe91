package app.core;

import com.torlarex.f2classic.VlcTvSeriesPlayerActivity;

/** Carries the VLC series player to TaskRunnable kind 16, which loads its thumbnail image. */
public final class ThumbLoadTask {
    public final VlcTvSeriesPlayerActivity owner;

    public ThumbLoadTask(VlcTvSeriesPlayerActivity owner) {
        this.owner = owner;
    }
}
