package app.core;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/** Owner of the XExoPlayerM3UActivity action menu: the player its entries act on. */
public final class M3uPlayerOwner {
    public final XExoPlayerM3UActivity activity;

    public M3uPlayerOwner(XExoPlayerM3UActivity activity) {
        this.activity = activity;
    }
}
