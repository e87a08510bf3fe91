package app.core;

import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;

/**
 * Points at the player screen whose status text and cover VisibilityController shows once the image is ready.
 */
public final class PlayerStatusHolder {
    public final ExoNewMoviesPlayerActivity owner;

    public PlayerStatusHolder(ExoNewMoviesPlayerActivity owner) {
        this.owner = owner;
    }
}
