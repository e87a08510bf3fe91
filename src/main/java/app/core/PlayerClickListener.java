package app.core;

import android.view.View;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;

/**
 * An action of 0 runs handlePrimaryClick, 2 (the subtitle icon) showTrackDialog, 3 (the aspect
 * icon) nextResizeMode, and any other value runs handleSecondaryClick. An
 * exception from either is printed and swallowed, so a failed click never reaches the view.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int action;
    public final ExoMobileChannelsActivity player;

    public PlayerClickListener(ExoMobileChannelsActivity m3uExoMoviesMobilePlayer, int i) {
        this.action = i;
        this.player = m3uExoMoviesMobilePlayer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    this.player.handlePrimaryClick();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    this.player.showTrackDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3:
                try {
                    this.player.nextResizeMode();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                try {
                    this.player.handleSecondaryClick();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
