package app.core;

import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;

/**
 * Points at the player screen whose progress text and thumbnail VisibilityController shows once the image is ready.
 */
public final class PlayerProgressHolder {
    public final ExoVivaMoviesPlayerActivity owner;

    public PlayerProgressHolder(ExoVivaMoviesPlayerActivity owner) {
        this.owner = owner;
    }
}
