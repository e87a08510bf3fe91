package app.core;

import android.util.Log;

import com.torlarex.f2classic.R;

/**
 * Posted by ChannelSwitchTask after it started one screen of the multiscreen channel list: starts
 * the next screen of that switch. Steps 1 to 3 follow a switch that started the first screen and
 * start the second; step 4 follows the second and starts the third. An empty screen is skipped.
 */
public final class DelayedChannelTask implements Runnable {
    public final ChannelSwitchTask task;
    public final int step;

    public DelayedChannelTask(ChannelSwitchTask task, int step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public final void run() {
        try {
            if (step == 4) {
                if (task.activity.thirdChannel != null) {
                    start(task.activity.thirdChannel.url, task.activity.thirdChannel.tempUrl, R.string.change_channel_third);
                }
            } else if (task.activity.secondChannel != null) {
                start(task.activity.secondChannel.url, task.activity.secondChannel.tempUrl, R.string.change_channel_second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starts source on the screen named by screen, resolving it first when needed. */
    private void start(String source, boolean needsResolve, int screen) {
        Log.e("condition", "next screen");
        // The part before the first space is a prefix, as in ChannelSwitchTask.
        int space = source.indexOf(" ");
        if (space > 0) {
            source = source.substring(space + 1);
        }
        if (!needsResolve) {
            ChannelUtils.startChannel(task.activity, screen, task.activity, source);
        } else {
            new Thread(new ChannelChangeTask(task.activity, task.activity, source, task.activity.getResources().getString(screen))).start();
        }
    }
}
