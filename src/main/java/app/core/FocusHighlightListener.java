/*
 * Makes whichever of the four multiscreen tiles gains focus the audible one and marks it with a
 * highlight background. The mode picks the tile: 0 the first player, 1 the second, 2 the third,
 * and any other value the fourth. When the tile gains focus, that player is set to volume 1 and
 * the other three to 0, skipping any player field that is null. When it loses focus only the
 * background is cleared, and the volumes stay as they are until another tile gains focus.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torlarex.f2classic.M3uNsMultiscreenActivity;
import com.torlarex.f2classic.R;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final M3uNsMultiscreenActivity activity;
    /**
     * Selects which player to unmute; any value above 2 behaves like 3 and selects the fourth
     * player.
     */
    public final int mode;

    public FocusHighlightListener(M3uNsMultiscreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Players are read from the activity on every focus change rather than stored here, so players
     * created or replaced after this listener was attached are still used.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        Drawable drawable;
        switch (this.mode) {
            case 0: {
                if (hasFocus) {
                    MediaPlayerWrapper secondPlayer = this.activity.secondPlayer;
                    if (secondPlayer != null) {
                        secondPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper thirdPlayer = this.activity.thirdPlayer;
                    if (thirdPlayer != null) {
                        thirdPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper fourthPlayer = this.activity.fourthPlayer;
                    if (fourthPlayer != null) {
                        fourthPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper firstPlayer = this.activity.firstPlayer;
                    if (firstPlayer != null) {
                        firstPlayer.setVolume(1.0f);
                    }
                    // The highlight goes on the view that gained focus. Setting null on focus loss
                    // removes any background, including one set in the layout.
                    drawable = this.activity.getResources().getDrawable(R.drawable.highlight);
                } else {
                    drawable = null;
                }
                view.setBackground(drawable);
                return;
            }
            // For the second tile, the third, fourth and first players are muted and the second
            // unmuted, so at most one non-null player is left at full volume.
            case 1: {
                if (hasFocus) {
                    MediaPlayerWrapper thirdPlayer = this.activity.thirdPlayer;
                    if (thirdPlayer != null) {
                        thirdPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper fourthPlayer = this.activity.fourthPlayer;
                    if (fourthPlayer != null) {
                        fourthPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper firstPlayer = this.activity.firstPlayer;
                    if (firstPlayer != null) {
                        firstPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper secondPlayer = this.activity.secondPlayer;
                    if (secondPlayer != null) {
                        secondPlayer.setVolume(1.0f);
                    }
                    drawable = this.activity.getResources().getDrawable(R.drawable.highlight);
                } else {
                    drawable = null;
                }
                view.setBackground(drawable);
                return;
            }
            case 2: {
                if (hasFocus) {
                    MediaPlayerWrapper secondPlayer = this.activity.secondPlayer;
                    if (secondPlayer != null) {
                        secondPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper fourthPlayer = this.activity.fourthPlayer;
                    if (fourthPlayer != null) {
                        fourthPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper firstPlayer = this.activity.firstPlayer;
                    if (firstPlayer != null) {
                        firstPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper thirdPlayer = this.activity.thirdPlayer;
                    if (thirdPlayer != null) {
                        thirdPlayer.setVolume(1.0f);
                    }
                    drawable = this.activity.getResources().getDrawable(R.drawable.highlight);
                } else {
                    drawable = null;
                }
                view.setBackground(drawable);
                return;
            }
            // Any mode other than 0, 1 or 2 lands here and unmutes the fourth player. The calls
            // come in a different order, but the resulting volumes follow the same pattern as the
            // other branches.
            default: {
                if (hasFocus) {
                    MediaPlayerWrapper secondPlayer = this.activity.secondPlayer;
                    if (secondPlayer != null) {
                        secondPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper thirdPlayer = this.activity.thirdPlayer;
                    if (thirdPlayer != null) {
                        thirdPlayer.setVolume(0.0f);
                    }
                    MediaPlayerWrapper fourthPlayer = this.activity.fourthPlayer;
                    if (fourthPlayer != null) {
                        fourthPlayer.setVolume(1.0f);
                    }
                    MediaPlayerWrapper firstPlayer = this.activity.firstPlayer;
                    if (firstPlayer != null) {
                        firstPlayer.setVolume(0.0f);
                    }
                    drawable = this.activity.getResources().getDrawable(R.drawable.highlight);
                } else {
                    drawable = null;
                }
                view.setBackground(drawable);
                return;
            }
        }
    }
}
