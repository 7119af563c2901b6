/*
 * Client side of the certificate data binder interface: each call obtains a request parcel, sends
 * it with a fixed transaction code and reads the reply before recycling it. Code 1 returns the
 * certificate as a wrapped object and code 2 an int version; these codes must match the stub's
 * dispatch.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.WrappedObject;
import dynamic.WrappedObjectStub;

public final class CertDataProxy extends ipc.BinderProxy implements ICertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData", 0);
    }

    @Override
    public final WrappedObject getCertificate() throws RemoteException {
        Parcel parcel1 = this.obtainParcel();
        Parcel parcel2 = this.transact(parcel1, 1);
        WrappedObject objectWrapper = WrappedObjectStub.asInterface(parcel2.readStrongBinder());
        parcel2.recycle();
        return objectWrapper;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcel1 = this.obtainParcel();
        Parcel parcel2 = this.transact(parcel1, 2);
        int version = parcel2.readInt();
        parcel2.recycle();
        return version;
    }
}
