package app.core;

import com.torlarex.f2classic.XExoPlayerActivity;

/** Owner of the XExoPlayerActivity action menu: the player its entries act on. */
public final class PlayerOwner {
    public final XExoPlayerActivity activity;

    public PlayerOwner(XExoPlayerActivity activity) {
        this.activity = activity;
    }
}
