package app.core;

import android.app.Dialog;
import android.view.View;

import com.torlarex.f2classic.CatchupNewPlayerActivity;
import com.torlarex.f2classic.ExoM3uMoviesPlayerActivity;
import com.torlarex.f2classic.ExoMoviesPlayerActivity;
import com.torlarex.f2classic.ExoNewMoviesPlayerActivity;
import com.torlarex.f2classic.ExoTvSeriesPlayerActivity;
import com.torlarex.f2classic.ExoVivaMoviesPlayerActivity;
import com.torlarex.f2classic.NsM3u.M3uExoMoviePlayerActivity;
import com.torlarex.f2classic.R;

/**
 * The resume button of the player's resume dialog: seeks the screen's player to the saved
 * position, plays, hides the resume controls and closes the dialog. screen picks the player
 * screen: 0 catch-up, 1 M3U movies, 2 movies, 3 new movies, 4 series, 5 Viva movies, 7 M3U movie.
 */
public final class ResumeClickListener implements View.OnClickListener {
    public final PlayerDialogHolder handler;
    /** The saved position in ms. */
    public final long position;
    public final Dialog dialog;
    public final int screen;

    public ResumeClickListener(PlayerDialogHolder handler, long position, Dialog dialog, int screen) {
        this.handler = handler;
        this.position = position;
        this.dialog = dialog;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (screen) {
                case 0: {
                    CatchupNewPlayerActivity a = (CatchupNewPlayerActivity) handler.activity;
                    a.pausedForResume = false;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.onPlaybackResumed();
                    break;
                }
                case 1: {
                    ExoM3uMoviesPlayerActivity a = (ExoM3uMoviesPlayerActivity) handler.activity;
                    a.pausedForResume = false;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.onPlaybackResumed();
                    break;
                }
                case 2: {
                    ExoMoviesPlayerActivity a = (ExoMoviesPlayerActivity) handler.activity;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.resumeButtons.setVisibility(View.GONE);
                    a.playPauseButton.setImageResource(R.drawable.pauseplay);
                    a.resetControls();
                    a.onPlaybackResumed();
                    break;
                }
                case 3: {
                    ExoNewMoviesPlayerActivity a = (ExoNewMoviesPlayerActivity) handler.activity;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.onPlaybackResumed();
                    break;
                }
                case 4: {
                    ExoTvSeriesPlayerActivity a = (ExoTvSeriesPlayerActivity) handler.activity;
                    a.isResumeDialogShown = false;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.onPlaybackResumed();
                    break;
                }
                case 5: {
                    ExoVivaMoviesPlayerActivity a = (ExoVivaMoviesPlayerActivity) handler.activity;
                    a.isResumeDialogShown = false;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.onPlaybackResumed();
                    break;
                }
                default: {
                    M3uExoMoviePlayerActivity a = (M3uExoMoviePlayerActivity) handler.activity;
                    a.pausedForResume = false;
                    a.player.seekTo(position);
                    a.player.d(true);
                    a.resumeLayout.setVisibility(View.GONE);
                    a.playPauseButton.setBackgroundResource(R.drawable.pause_back);
                    a.startProgressUpdates();
                    break;
                }
            }
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
