/*
 * Wraps a view's WindowId so that views in the same window compare equal and hash alike.
 */
package app.core;

import android.view.View;
import android.view.WindowId;

public final class WindowIdWrapper implements WindowKey {
    public final WindowId windowId;

    public WindowIdWrapper(View view) {
        super();
        windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WindowIdWrapper) && ((WindowIdWrapper) other).windowId.equals(windowId);
    }

    @Override
    public final int hashCode() {
        return windowId.hashCode();
    }
}
