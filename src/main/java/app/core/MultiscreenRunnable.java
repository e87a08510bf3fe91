package app.core;

import android.widget.Adapter;
import android.widget.BaseAdapter;

import com.torlarex.f2classic.m3u_multiscreen;

/**
 * Posted to the UI thread after TaskDispatcher loaded the short EPG of one channel of the M3U
 * multiscreen (mode 6): redraws the channel list so the channel shows its current programme.
 */
public final class MultiscreenRunnable implements Runnable {
    public final int mode;
    public final TaskDispatcher task;

    public MultiscreenRunnable(int mode, TaskDispatcher task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            Adapter adapter = ((m3u_multiscreen) task.target).channelListView.getAdapter();
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
