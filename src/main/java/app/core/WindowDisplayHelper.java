/*
 * Display listener that, when asked to apply, reads the window manager's default display and
 * passes it to the holder's refresh-rate update; release is empty.
 */
package app.core;

import android.view.Display;
import android.view.WindowManager;

public final class WindowDisplayHelper implements DisplayListener {


    public final WindowManager windowManager;

    public WindowDisplayHelper(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void applyDisplay(DispatchHolder dispatchHolder) {
        // The default display is looked up again on each call rather than cached.
        Display display = this.windowManager.getDefaultDisplay();
        dispatchHolder.updateRefreshRate(display);
    }

}
