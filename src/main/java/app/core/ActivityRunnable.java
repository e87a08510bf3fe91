package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.torlarex.f2classic.NsM3u.M3uClassicTvPlayerActivity;
import com.torlarex.f2classic.XtreamMoviesDetailActivity;

import java.util.Calendar;

/**
 * Timed work of two screens, picked by the activity and code. M3uClassicTvPlayerActivity: 0
 * refreshes the clocks every 20 s, 1 hides the channel banner 5 s after it was last shown, 7 and 8
 * hide the playing-sample and next/previous images 3 s after they were last shown (each re-posts
 * itself every 100 ms until then; 8 then plays the channel shown last), 2, 4 and 9 show the current channel again (resume, retry,
 * channel switch), 3 clears pendingReload, 5 gives the player the focus after the menu closed, 6
 * hides the banner, 10 does nothing. XtreamMoviesDetailActivity: 0 gives the content the focus
 * after the menu closed, 1 refreshes the clock every 20 s.
 */
public final class ActivityRunnable implements Runnable {
    public final Object activity;
    public final int code;

    public ActivityRunnable(Object activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void run() {
        try {
            if (activity instanceof XtreamMoviesDetailActivity) {
                runDetail((XtreamMoviesDetailActivity) activity);
            } else {
                runClassic((M3uClassicTvPlayerActivity) activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runClassic(M3uClassicTvPlayerActivity a) {
        long now = SystemClock.uptimeMillis();
        switch (code) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                a.vodDayText.setText(a.dayFormat.format(calendar.getTime()));
                a.vodDateText.setText(a.dateFormat.format(calendar.getTime()));
                a.vodTimeText.setText(a.timeFormat.format(calendar.getTime()));
                a.vodDay1Text.setText(a.dayFormat.format(calendar.getTime()));
                a.vodDate1Text.setText(a.dateFormat.format(calendar.getTime()));
                a.vodTime1Text.setText(a.timeFormat.format(calendar.getTime()));
                new Handler().postDelayed(this, 20000L);
                break;
            }
            case 1:
                if (a.infoAutoHide) {
                    break;
                }
                if (now - a.infoShownAt >= 5000L) {
                    a.hideChannelInfo();
                } else {
                    new Handler().postDelayed(this, 1000L);
                }
                break;
            case 2:
            case 4:
            case 9:
                if (a.currentChannel != null) {
                    a.showChannel(a.currentChannel);
                }
                break;
            case 3:
                a.pendingReload = false;
                break;
            case 5:
                a.playerView.requestFocus();
                break;
            case 6:
                a.hideChannelInfo();
                break;
            case 7:
                if (a.epgHidePending) {
                    break;
                }
                if (now - a.playingSampleShownAt >= 3000L) {
                    a.playingSampleImage.setVisibility(View.GONE);
                } else {
                    new Handler().postDelayed(this, 100L);
                }
                break;
            case 8:
                if (a.sampleHidePending) {
                    break;
                }
                if (now - a.sampleShownAt >= 3000L) {
                    a.sampleNextPrevImage.setVisibility(View.GONE);
                    // The channel picked last plays: its address is checked for a redirect off the
                    // UI thread (TaskDispatcher 8), which hands it to the player (FocusDelayRunnable 19).
                    if (a.currentChannel != null) {
                        new Thread(new TaskDispatcher(8, a, a, a.currentChannel.streamId)).start();
                    }
                } else {
                    new Handler().postDelayed(this, 100L);
                }
                break;
            default:
                break;
        }
    }

    private void runDetail(XtreamMoviesDetailActivity a) {
        if (code == 0) {
            a.getWindow().getDecorView().requestFocus();
            return;
        }
        Calendar calendar = Calendar.getInstance();
        a.radioDay.setText(new java.text.SimpleDateFormat("EEEE").format(calendar.getTime()));
        a.radioDate.setText(new java.text.SimpleDateFormat("dd.MMMM yyyy").format(calendar.getTime()));
        a.radioTime.setText(new java.text.SimpleDateFormat("HH:mm").format(calendar.getTime()));
        new Handler().postDelayed(this, 20000L);
    }
}
