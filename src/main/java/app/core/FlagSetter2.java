/*
 * Runnable that sets AppConfig.stateFlag to true for mode 0 and to false for any other mode.
 */
package app.core;

public final class FlagSetter2 implements Runnable {
    public final int mode;

    public FlagSetter2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: AppConfig.stateFlag = true;
                break;
            default: AppConfig.stateFlag = false;
        }
    }
}
