package app.core;

import android.util.Log;

/**
 * Listener of the setup task's activation report (mode 1 its reply, mode 2 its failure) and of
 * the failure of its configuration request (mode 0). The report needs no answer, so the reply and
 * both failures are only logged; nothing here changes what the configuration check decides.
 */
public final class SetupListener implements StringCallback, ErrorListener {
    public final SetupTask task;
    public final int mode;

    public SetupListener(SetupTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void onResult(String response) {
        Log.d("SetupTask", "activation reported");
    }

    @Override
    public final void onError(RequestError error) {
        Log.d("SetupTask", mode == 0 ? "configuration request failed" : "activation report failed");
    }
}
