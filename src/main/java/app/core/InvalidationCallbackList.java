/*
 * Keeps the remote callbacks of a Room multi-instance invalidation service, and when a callback's
 * process dies, removes the entry for its Integer cookie from the service's mClientNames.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
  public final MultiInstanceInvalidationService service;

  public InvalidationCallbackList(MultiInstanceInvalidationService service) {
    super();
    this.service = service;
  }

  @Override
  public void onCallbackDied(IInterface callback, Object cookie) {
    this.service.mClientNames.remove((Integer) cookie);
  }
}
