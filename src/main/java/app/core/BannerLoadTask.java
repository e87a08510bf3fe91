package app.core;

import com.torlarex.f2classic.VlcNewMoviesPlayerActivity;

/** Carries the VLC movie player to TaskRunnable kind 13, which loads its banner image. */
public final class BannerLoadTask {
    public final VlcNewMoviesPlayerActivity owner;

    public BannerLoadTask(VlcNewMoviesPlayerActivity owner) {
        this.owner = owner;
    }
}
