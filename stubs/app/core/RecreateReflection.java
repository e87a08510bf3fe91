// Stand-in for appcompat's ActivityRecreator reflection handles (internal, not public).
package app.core;

import android.os.IBinder;

import java.lang.reflect.Method;

/** ActivityThread's performStopActivity, with the reason string where the platform has it. */
public final class RecreateReflection {
    public static final Method performStopWithReason = find(IBinder.class, Boolean.TYPE, String.class);
    public static final Method performStop = find(IBinder.class, Boolean.TYPE);

    private RecreateReflection() {
    }

    private static Method find(Class... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
