/*
 * A single Runnable class carries several timed tasks of the guide screen, chosen by taskType.
 * Type 0 waits for a second with no key press, then shows the header and centres the selected row.
 * Type 1 updates the day, date and clock text and posts the clock task again every 20 seconds.
 * Type 2 does nothing. Any other type waits for half a second with no channel key, then loads the
 * chosen channel's programs. Each task reads and updates the activity's timestamps, flags and
 * stored runnables.
 */
package app.core;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.torlarex.f2classic.R;
import com.torlarex.f2classic.TvGuideActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TvGuideUpdater implements Runnable {
    public final int taskType;
    public final TvGuideActivity activity;
    public TvGuideUpdater(TvGuideActivity tvGuideActivity, int taskType) {
        this.taskType = taskType;
        this.activity = tvGuideActivity;
    }

    @Override
    public final void run() {
        TvGuideActivity activity = this.activity;
        switch (this.taskType) {
            case 0:
                try {
                    long now = SystemClock.uptimeMillis();
                    // Elapsed ms since the last key press, measured on the uptime clock, which
                    // wall-clock changes do not move.
                    long waitCount = now - activity.lastKeyTime;
                    Handler handler = activity.focusHandler;
                    Runnable focusTask = activity.focusTask;
                    // Under 1000 ms, the check is posted again 200 ms later on the activity's
                    // handler, so it repeats until keys have been quiet for a second.
                    if (waitCount > 1000) {
                        try {
                            if (activity.programList.hasFocus()) {
                                if (activity.headerView != null) {
                                    activity.headerView.setVisibility(View.VISIBLE);
                                }
                                try {
                                    Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slidedown);
                                    activity.headerView.startAnimation(slideDown);
                                } catch (Exception animException) {
                                    animException.printStackTrace();
                                }

                            }
                            // Removes any still-queued copy of the focus task so it does not fire
                            // again after this pass.
                            handler.removeCallbacks(focusTask);
							final int selectedItem;
                            // Only rows 5 to 9 are moved, to sit half the list height from the
                            // top; other rows keep their position. Example: a 600 px list puts row
                            // 7 at 300 px.
                            if (activity.programList != null && activity.programList.hasFocus() && ((selectedItem = activity.programList.getSelectedItemPosition()) == 5 || selectedItem == 6 || selectedItem == 7 || selectedItem == 8 || selectedItem == 9)) {
                                activity.programList.setSelectionFromTop(selectedItem, activity.programList.getHeight() / 2);
                            }


                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                    } else {
                        handler.postDelayed(focusTask, 200);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
            case 1:

                try {
                    Calendar calendar = Calendar.getInstance();
                    // These formats use the device's default locale, so day and month names follow
                    // its language; the time is 24-hour.
                    String day = new SimpleDateFormat("EEEE").format(calendar.getTime());
                    String date = new SimpleDateFormat("dd.MMMM yyyy").format(calendar.getTime());
                    String time = new SimpleDateFormat("HH:mm").format(calendar.getTime());

                    activity.dayText.setText(day);
                    activity.dateText.setText(date);
                    activity.timeText.setText(time);

                    // Setting clockStopped ends the cycle because no further update is posted. A
                    // new Handler binds to the current thread's looper, so this must run on a
                    // thread that has one.
                    if (!activity.clockStopped) {
                        new Handler().postDelayed(activity.clockTask, 20000);
                    }

                } catch (Exception e) {
                    // Any failure is only logged, and the next update is then not posted.
                    Log.d("Robin", "Exception in setTime");
                }
                break;
            case 2:
                break;
            default:
                try {
                    long now = SystemClock.uptimeMillis();
                    // The same debounce as type 0, but for channel keys, with a 500 ms window and
                    // 100 ms retries.
                    long waitCount = now - activity.lastChannelKeyTime;
                    if (waitCount > 500) {
                        // Once channelLoaded is true, the else branch below posts no more retries.
                        activity.channelLoaded = true;
                        activity.channelOverlay.setVisibility(View.GONE);
						ChannelEntry selectedChannel;

                        try {
                            // Paging resets to page 1, index 0. The channel id and an id_name key
                            // are stored, the list is emptied, and a fetch task starts with the
                            // arguments 0 and the date parameter.
                            selectedChannel = (ChannelEntry) activity.channels.get(activity.channelIndex);
                            activity.currentPage = 1;
                            activity.currentIndex = 0;
                            activity.channelId = selectedChannel.id;
                            activity.reloadRequested = true;
                            activity.channelKey = selectedChannel.id + "_" + selectedChannel.name;

                            // Clearing the adapter removes the previous channel's programs while
                            // the new ones load.
                            activity.programList.setAdapter(null);

                            DetailsFetchTask loadData = new DetailsFetchTask(activity);
                            String[] params = {
                                    "0",
                                    activity.dateParam
                            };
                            loadData.execute(params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (!activity.channelLoaded) {
                        new Handler().postDelayed(activity.channelTask, 100);
                    }

                } catch (Exception e2) {
                    e2.printStackTrace();
                }

        }
    }
}
