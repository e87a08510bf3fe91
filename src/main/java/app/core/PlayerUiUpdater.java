/*
 * Runs one of several UI jobs on the channel player activity, chosen by type, by reading and
 * writing that activity's public fields. Types 2 and 3 keep themselves going while playerReady is
 * true: the clock reposts the activity's clockUpdater every 20 s, and the progress job reposts
 * itself on uiHandler every 500 ms. Type 4 reposts time_playpause_runnable a limited number of
 * times. The default type polls a held seek key through mSearchAction. Exceptions in the timed
 * jobs are caught and logged, so they never reach the looper.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlarex.f2classic.Mobile.ExoMobileChannelsActivity;
import com.torlarex.f2classic.R;
import com.warkiz.widget.IndicatorSeekBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PlayerUiUpdater implements Runnable {

    /**
     * Selects the job that run() performs. Values 0 to 4 are explicit, and any other value runs
     * the held-key seek handler.
     */
    public final int type;
    public final ExoMobileChannelsActivity player;

    public PlayerUiUpdater(ExoMobileChannelsActivity player, int type) {
        this.type = type;
        this.player = player;
    }

    @Override
    public final void run() {
        ExoMobileChannelsActivity player = this.player;
        switch (type) {
            case 0: {
                player.overlayView.setVisibility(View.GONE);
            }
            break;
            case 1: {
                ImageView sampleImg = (ImageView) player.findViewById(R.id.sample100_img);
                sampleImg.setVisibility(View.GONE);
            }
            break;
            case 2: {// time
                try {
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat dfForTime = new SimpleDateFormat("HH:mm");
                    DateFormat day = new SimpleDateFormat("EEEE, dd. MMMM yyyy");
                    TextView currentTimeTextView = player.timeTextView;
                    if (currentTimeTextView != null) {
                        currentTimeTextView.setText(dfForTime.format(c.getTime()) + " | " + day.format(c.getTime()));
                    }
                    // Reschedules only while the player is ready. Once playerReady is false, the
                    // clock stops until something posts clockUpdater again, and an exception
                    // before this line also ends the cycle.
                    if (player.playerReady) {
                        new Handler().postDelayed(player.clockUpdater, 20000);
                    }
                } catch (Exception e) {
                    Log.d("Alex", "Exception in setTime");
                }
            }
            break;
            case 3: {
                try {
                    // Time text and the progress bar are refreshed only while the mobile
                    // controller is hidden. The 500 ms repost below still happens while it is
                    // shown.
                    if (player.mobileController.getVisibility() != View.VISIBLE) {

                        long m_dur = player.player.getDuration();
                        long m_pos = player.player.getCurrentPosition();

                        // A negative duration is treated as 0, so the total text shows zero and
                        // the percentage is computed against a zero total.
                        if (player.player.getDuration() < 0) {
                            m_dur = 0;
                        }

                        player.current_pos = player.timeProgressCalculator.formatTime(m_pos);

                        player.max_dur = player.timeProgressCalculator.formatTime(m_dur);
                        player.mediaDurationTextView.setText("" + player.max_dur);

                        // Caps the shown position at the total. For example, a position of 65 s
                        // with a duration of 60 s displays the duration text.
                        if (m_pos > m_dur) {
                            player.tvGchannelCurrentPosition.setText("" + player.max_dur);
                        } else {
                            player.tvGchannelCurrentPosition.setText("" + player.current_pos);
                        }

                        try {
                            if (player.player.getCurrentPosition() != 0) {
                                player.player.getCurrentPosition();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The percentage comes from the raw long position and duration, not from
                        // the formatted strings.
                        int seek = player.timeProgressCalculator.progressPercent(m_pos, m_dur);

                        player.movie_progressBar.setProgress(seek);

                        player.movie_progressBar.setIndicatorTextFormat("${PROGRESS}" + player.current_pos);
                    }
                    // Reposts this same runnable, so one instance drives the loop. The repost sits
                    // inside the try, so an exception above stops the updates.
                    if (player.playerReady) {
                        player.uiHandler.postDelayed(this, 500);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case 4: {
                IndicatorSeekBar movie_progressBar = player.movie_progressBar;
                if (movie_progressBar != null) {
                    movie_progressBar.getIndicator().l.setVisibility(View.INVISIBLE);
                }
                // The count is checked before it is incremented. Starting from 0, reposts happen
                // on counts 0 to 4, five in all; after that delay_count keeps growing without
                // reposting.
                if (player.delay_count < 5) {
                    new Handler().postDelayed(player.time_playpause_runnable, 50);
                }
                player.delay_count++;
            }
            break;

            default: {// onkey move seek if we hold the key
                try {
                    // Seeking happens only after the key has been held for more than 1000 ms since
                    // startms. Shorter holds fall through to the polling branch.
                    if (SystemClock.uptimeMillis() - player.startms > 1000) {
                        player.isSearching = true;
                        if (player.playerView != null) {

                            if (player.isForward) {
                                VideoPlayer mexoPlayer = player.player;
                                if (mexoPlayer != null) {
                                    long currentduration = mexoPlayer.getCurrentPosition();
                                    if (currentduration + player.longForward <= player.player.getDuration()) {
                                        player.longForward = player.longForward * 1000;
                                        player.player.seek(5, currentduration + player.longForward);
                                    } else {
                                        player.player.seek(5, player.player.getDuration());
                                    }
                                }
                            }
                            if (player.isBackword) {
                                VideoPlayer mexoPlayer = player.player;
                                if (mexoPlayer != null) {
                                    long currentduration = mexoPlayer.getCurrentPosition();
                                    if (currentduration + player.longBackword <= player.player.getDuration()) {
                                        player.longBackword = player.longBackword * 1000;
                                        player.player.seek(5, currentduration + player.longBackword);
                                    } else {
                                        player.player.seek(5, player.player.getDuration());
                                    }
                                }
                            }
                            // Step sizes and direction flags are cleared after every seek, so the
                            // next hold starts from zero. isSearching stays true here.
                            player.longForward = 0;
                            player.longBackword = 0;
                            player.isForward = false;
                            player.isBackword = false;
                            player.mobileController.setVisibility(View.GONE);
                            IndicatorSeekBar movie_progressBar = player.movie_progressBar;
                            if (movie_progressBar != null) {
                                movie_progressBar.getIndicator().l.setVisibility(View.INVISIBLE);
                            }
                            player.mobileRewind();
                            player.timebarlayout();
                        }

                    } else if (!player.isSearching) {
                        // Polls again in 100 ms through mSearchAction until the hold passes the
                        // threshold. Once isSearching is set, no further polls are posted.
                        new Handler().postDelayed(player.mSearchAction, 100);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
