package app.core;

import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;

/**
 * Points at the player screen whose status text and artwork VisibilityController shows once the image is ready.
 */
public final class PlayerArtworkHolder {
    public final ExoM3uMoviesPlayerActivity owner;

    public PlayerArtworkHolder(ExoM3uMoviesPlayerActivity owner) {
        this.owner = owner;
    }
}
