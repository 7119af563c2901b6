/*
 * Binder contract for certificate data: a wrapped certificate object and an integer version.
 */
package app.connection;

import android.os.IInterface;
import android.os.RemoteException;

import dynamic.WrappedObject;

public interface ICertData extends IInterface {

    WrappedObject getCertificate() throws RemoteException;

    int getVersion() throws RemoteException;
}
