/*
 * Service side of the certificate data interface: it maps incoming transaction codes to the
 * concrete certificate implementation and writes each result into the reply parcel.
 */
package app.connection;

import android.os.Parcel;

import certs.CertDataImpl;
import dynamic.WrappedObject;
import ipc.ParcelHelper;

public abstract class CertDataStub extends ipc.BinderStub implements ICertData {
    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static final int DESCRIPTOR_VERSION = 0;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            switch (code) {
                case 2: {
                    CertDataImpl certDataImpl = (CertDataImpl) this;
                    reply.writeNoException();
                    reply.writeInt(certDataImpl.version);
                    break;
                }
                default: {
                    return false;
                }
            }
        } else {
            CertDataImpl certDataImpl = (CertDataImpl) this;
            WrappedObject objectWrapper = certDataImpl.getCertificate();
            reply.writeNoException();
            ParcelHelper.writeObject(reply, objectWrapper);
        }
        return true;
    }
}
