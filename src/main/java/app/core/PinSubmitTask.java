package app.core;

import com.torlarex.f2classic.SettingActivity;

/**
 * Hands a PIN typed in the settings screen to its Stalker servers page, if that page is shown
 * (MainController kind 19, "stalker").
 */
public final class PinSubmitTask implements Runnable {
    public final SettingActivity activity;
    public final String pin;
    public final int kind;

    public PinSubmitTask(SettingActivity activity, String pin, int kind) {
        this.activity = activity;
        this.pin = pin;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ServersFragment fragment = (ServersFragment) activity.getSupportFragmentManager().findFragmentByTag("ServersFragment");
            if (fragment != null) {
                fragment.applyPin(pin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
