// Stand-in for androidx.room.MultiInstanceInvalidationService (Room is not on the class path).
package androidx.room;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

/** Service that keeps the names of its clients by id; it binds nothing. */
public class MultiInstanceInvalidationService extends Service {
    public final HashMap<Integer, String> mClientNames = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
