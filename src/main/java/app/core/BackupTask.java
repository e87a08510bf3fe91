package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Posted after a restore has finished. Mode 4 relaunches the app in a fresh task and exits the
 * process, so the restored settings are read again from the start.
 */
public final class BackupTask implements Runnable {
    public final BackupFragment fragment;
    public final int mode;

    public BackupTask(BackupFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                try {
                    Context context = fragment.getHostActivity().getApplicationContext();
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                    ComponentName component = intent.getComponent();
                    context.startActivity(Intent.makeRestartActivityTask(component));
                    Runtime.getRuntime().exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
