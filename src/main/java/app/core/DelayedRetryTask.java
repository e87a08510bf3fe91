package app.core;

import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;

/**
 * A movie player's retry after a playback error, posted 900 ms later: releases the player and
 * plays the screen's streamUrl again. screen: 0 M3U movies, 2 new movies, 6 Viva movies.
 */
public final class DelayedRetryTask implements Runnable {
    public final int screen;
    public final PlayerDialogHolder handler;

    public DelayedRetryTask(int screen, PlayerDialogHolder handler) {
        this.screen = screen;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            switch (screen) {
                case 0: {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) handler.activity;
                    a.releasePlayer();
                    a.playStream(a.streamUrl, false);
                    break;
                }
                case 2: {
                    ExoNewMoviesPlayerActivity a = (ExoNewMoviesPlayerActivity) handler.activity;
                    a.releasePlayer();
                    a.playStream(a.streamUrl, false);
                    break;
                }
                default: {
                    ExoVivaMoviesPlayerActivity a = (ExoVivaMoviesPlayerActivity) handler.activity;
                    a.releasePlayer();
                    a.playStream(a.streamUrl, false);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
