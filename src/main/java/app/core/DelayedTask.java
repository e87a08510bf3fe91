package app.core;

import android.widget.EditText;

/**
 * Jobs posted to run a little later. A MainController target is a PIN check that failed: its PIN
 * field is cleared so the PIN can be typed again (the dialog stays open). Otherwise kind picks
 * the job: 15 reloads the settings screen in the language just chosen, 23 refreshes the series
 * screen's menu once its categories are set up.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            if (target instanceof MainController) {
                ((EditText) ((MainController) target).target).setText("");
                return;
            }
            switch (kind) {
                case 15:
                    ((FavoriteStore) target).getHostActivity().recreate();
                    return;
                case 23: {
                    PlaybackController controller = ((JsonFetchTask) target).activity.playbackController;
                    if (controller != null) {
                        controller.update();
                    }
                    return;
                }
                default:
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
