package app.core;

import com.torlarex.f2classic.XExoPlayerM3UActivity;

/**
 * Follow-up step posted by a task or listener once its own work is done. mode picks the step and
 * the class source is cast to: 0 TaskDispatcher (plays the resolved URL in XExoPlayerM3UActivity),
 * 16 ItemClickListener2 on the network settings (re-reads the network state), 20 and 21
 * ResponseHandler6 after an Xtream login (loads the live streams), 28 DetailsFetchTask after a
 * playlist load (gives the playlist form its focus back).
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final Object source;

    public DelayedRunnable(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    TaskDispatcher task = (TaskDispatcher) source;
                    ((XExoPlayerM3UActivity) task.target).startPlayback((String) task.extra);
                    return;
                }
                case 16:
                    ((NetworkSettingsFragment) ((ItemClickListener2) source).target).updateNetworkStatus();
                    return;
                case 20:
                case 21:
                    M3uFiiDirectFragment.loadLiveStreams(((ResponseHandler6) source).screen);
                    return;
                case 28:
                    ((M3uPlaylistFragment) ((DetailsFetchTask) source).target).setControlsFocusable(true);
                    return;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
