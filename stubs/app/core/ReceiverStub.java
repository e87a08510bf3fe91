// Stands in for the missing IResultReceiver stub: the local binder that hands results to its ResultReceiver.
package app.core;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class ReceiverStub extends Binder implements ReceiverInterface {
    public static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;
    public final ResultReceiver owner;

    public ReceiverStub(ResultReceiver owner) {
        this.owner = owner;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public void send(int resultCode, Bundle resultData) {
        this.owner.onReceiveResult(resultCode, resultData);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_CODE) {
            data.enforceInterface(DESCRIPTOR);
            int resultCode = data.readInt();
            Bundle resultData = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            send(resultCode, resultData);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
