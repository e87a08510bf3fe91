/*
 * On a view's first window attach, unregisters itself and hands the view to cu2.c; detach events
 * are ignored.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

import app.core.cu2;
import app.core.qu2;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {

    public AttachInsetsListener() {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Unregistering first makes it run once per registration.
        v.removeOnAttachStateChangeListener(this);
        WeakHashMap viewMap = qu2.a;
        cu2.c(v);
    }
}
