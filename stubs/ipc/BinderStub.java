// Stands in for the binder stub base of Google Play services (not served by Maven Central): the
// service side of a remote interface, which checks a call's token and hands the call to
// onTransact(code, data, reply).
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
    public final String descriptor;

    public BinderStub(String descriptor) {
        this.descriptor = descriptor;
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes past the user range are the system's own (ping, dump, interface).
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(this.descriptor);
        return onTransact(code, data, reply);
    }

    /** Answers one call; false for a code that the interface does not have. */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply) throws RemoteException;
}
