/*
 * Runnable that sets the static AppConfig.active flag: built with 0 it sets true, and built with
 * any other value it sets false.
 */
package app.core;

public final class FlagSetter implements Runnable {
    public final int value;

    public FlagSetter(int target) {
        this.value = target;
    }

    @Override
    public final void run() {
        switch (value) {
            default: {
                AppConfig.active = false;
                return;
            }
            case 0: {
                AppConfig.active = true;
                return;
            }
        }
    }
}
