package app.core;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Points at the player screen whose picture size the aspect-ratio list sets (ItemClickListener2
 * kind 16).
 */
public final class PlayerHolder {
    public final XExoPlayerM3UActivity host;

    public PlayerHolder(XExoPlayerM3UActivity host) {
        this.host = host;
    }
}
