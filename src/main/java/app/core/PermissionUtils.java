/*
 * Static helpers for runtime permissions and themed resources. checkSelfPermission checks a
 * permission for this process's pid and uid and returns the platform's grant result.
 * requestPermissionsSafely validates every entry before calling Activity.requestPermissions, whose
 * answer comes back through the activity's permission callback with the same request code.
 * getColor and getFocusBorderDrawable delegate to ContextColors and DrawableUtils. LOCK and
 * sharedLock refer to one object, so synchronizing on either one excludes holders of the other.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;

import com.torlarex.f2classic.R;

import java.util.Arrays;

public abstract class PermissionUtils {

    public static final Object LOCK = new Object();
    /** The same lock under the name the M3U live player reads. */
    public static final Object sharedLock = LOCK;

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Resolves a color resource against the context's theme (FocusColorChanger reads it here). */
    public static int getColor(Context context, int colorRes) {
        return ContextColors.getColor(context, colorRes);
    }

    public static Drawable getFocusBorderDrawable(Activity activity) {
        return DrawableUtils.loadDrawable(activity, R.drawable.poster_border_on_focus_classic);
    }

    public static void requestPermissionsSafely(int requestCode,
                                               Activity activity,
                                               String[] permissions) {
        // One null or empty entry rejects the whole request before anything is sent, and the
        // message lists the full array.
        for (String permission : permissions) {
            if (TextUtils.isEmpty(permission)) {
                throw new IllegalArgumentException(
                        "Permission request for permissions " +
                                Arrays.toString(permissions) +
                                " must not contain null or empty values");
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }
}
