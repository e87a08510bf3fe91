/*
 * Parcelable that crosses processes as a binder. The first write wraps this object in a
 * ReceiverStub. Reading wraps the received binder as a ReceiverInterface.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
  /**
   * Null until a parcel supplies one or the first write creates a stub.
   */
  public ReceiverInterface mReceiver;

  public ResultReceiver(Parcel in) {
    IBinder binder = in.readStrongBinder();
    int transactionCode = ReceiverStub.TRANSACTION_CODE;
    ReceiverInterface receiver;
    if (binder == null) {
      receiver = null;
    } else {
      // queryLocalInterface returns the local object only when the binder lives in this process
      // under that descriptor; otherwise a ReceiverProxy forwards calls over the binder.
      IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
      receiver = local instanceof ReceiverInterface ? (ReceiverInterface) local : new ReceiverProxy(binder);
    }
    mReceiver = receiver;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Does nothing by default; subclasses override it to handle results.
   */
  public void onReceiveResult(int resultCode, Bundle resultData) {}

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Synchronized so concurrent writes create a single stub and all send the same binder.
    synchronized (this) {
      if (mReceiver == null) {
        mReceiver = new ReceiverStub(this);
      }
      out.writeStrongBinder(mReceiver.asBinder());
    }
  }

  public static final Parcelable.Creator<ResultReceiver> CREATOR = new ParcelCreator(4);
}
