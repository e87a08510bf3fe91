package app.core;

import com.torlarex.f2classic.ExoMoviesPlayerActivity;

/**
 * Points at the player screen whose loading text and poster VisibilityController shows once the image is ready.
 */
public final class PlayerLogoHolder {
    public final ExoMoviesPlayerActivity owner;

    public PlayerLogoHolder(ExoMoviesPlayerActivity owner) {
        this.owner = owner;
    }
}
